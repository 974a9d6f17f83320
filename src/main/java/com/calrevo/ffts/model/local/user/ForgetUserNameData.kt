/*
 * Serializable holder of optional email, mobile and account id with a required, non-null OTP
 * purpose.
 */
package com.calrevo.ffts.model.local.user

import com.calrevo.ffts.model.constant.OtpPurposeEnum
import java.io.Serializable

data class ForgetUserNameData(
    var email: String?,
    var mobile: String?,
    var accountId: String?,
    var purposeCode: OtpPurposeEnum
) : Serializable
