/*
 * Request of four mutable string fields; any field left unset stays empty.
 */
package com.calrevo.ffts.model.remote.account.approval.designated

data class DesignatedDriverAddDriverReq(
    var account_id: String = "",
    var ak: String = "",
    var driver_id: String = "",
    var remark: String = ""
)
