/*
 * Same fields as the password request, but it carries a new PIN instead.
 */
package com.calrevo.ffts.model.remote.account

data class UpdatePinReq(
    var account_id: String = "",
    var ak: String = "",
    var otp_ref_id: String? = "",
    var otp_code: String? = "",
    var pin_new: String = "",
)
