/*
 * Holds a nullable text and text size, defaulting to empty and zero.
 */
package com.calrevo.ffts.model.local.otp

data class OtpTextviewConfig(
        var textSize: Int? = 0,
        var text: String? = ""
)
