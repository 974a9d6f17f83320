/*
 * Enumerates the two OTP contact kinds: a mobile number or an email address.
 */
package com.calrevo.ffts.model.local.verification

enum class OtpContactType {
        /** 手机号 */
        TYPE_MOBILE,
        /** Email地址 */
        TYPE_EMAIL
}
