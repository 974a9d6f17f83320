/*
 * Serializable transfer-ownership request; ak, phone_number and email stay mutable after
 * construction.
 */
package com.calrevo.ffts.model.remote.ownership

import java.io.Serializable

data class TransferOwnershipRequestReq(
    val account_id: String,
    val transferee_account_id: String = "",
    var ak: String,
    var phone_number: String,
    var email: String,
) : Serializable
