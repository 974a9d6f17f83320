/*
 * Fields start empty, with ref_id at zero, until the caller sets them.
 */
package com.calrevo.ffts.model.remote.account.approval

data class RetrieveAccountApprovedDetailReq constructor(
        var account_id: String = "",
        var ak: String = "",
        var ref_id : Long = 0
)
