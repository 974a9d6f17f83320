/*
 * Lists the two OTP display modes that OtpConfig.otpType can hold.
 */
package com.calrevo.ffts.model.local.otp

enum class OtpType {
    EDITTEXT,
    TEXTVIEW
}
