/*
 * Pairs a nullable OTP display mode with mutable text-view and edit-text settings.
 */
package com.calrevo.ffts.model.local.otp

data class OtpConfig(
    var otpType: OtpType?,
    var otpTextViewConfig: OtpTextviewConfig = OtpTextviewConfig(),
    var otpEditTextConfig: OtpEdittextConfig = OtpEdittextConfig()
)
