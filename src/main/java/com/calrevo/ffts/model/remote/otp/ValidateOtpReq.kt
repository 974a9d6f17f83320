/*
 * Request body that carries an OTP code and ref_id for checking. It is Serializable, so Java
 * serialization can carry it.
 */
package com.calrevo.ffts.model.remote.otp

import java.io.Serializable

data class ValidateOtpReq(
   var client_id: String = "WMM01",
   var account_id: String = "",
   var ak: String = "",
   var purpose_code: String = "",
   var otp_verification_code: String = "",
   var ref_id: String = "",
) : Serializable
