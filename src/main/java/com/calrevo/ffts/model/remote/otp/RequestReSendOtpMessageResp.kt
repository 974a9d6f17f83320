/*
 * Holds the server's reply to an OTP resend request. Its helpers turn second counts, which arrive
 * as strings, into milliseconds or whole minutes.
 */
package com.calrevo.ffts.model.remote.otp

import app.log.Logger
import com.calrevo.ffts.model.remote.BaseResponse

class RequestReSendOtpMessageResp(
    var otp_valid_second: String?,
    var otp_expire_time: String?,
    var otp_resend_second: String?,
) : BaseResponse() {

    fun getOTPResendMillisecond(): Long? {
        return try {
            // A missing or non-numeric value gives 0 rather than null. For example, "45" gives
            // 45000.
            otp_resend_second?.toLongOrNull()?.times(1000) ?: 0
        } catch (ex: Exception) {
            Logger.root.error(ex)
            return null
        }
    }

    fun getOTPValidMinutes(): Int? {
        return try {
            // Integer division truncates. "90" gives 1, and "59" gives 0, the same result as a
            // missing value.
            otp_valid_second?.toIntOrNull()?.div(60) ?: 0
        } catch (ex: Exception) {
            Logger.root.error(ex)
            return null
        }
    }

    // Falls back to 60000 when the valid seconds are missing or not a number
    val validSecondToMinutes: Int get() {
        val second = try {
            otp_valid_second?.toIntOrNull()
        } catch (ex: Exception) {
            Logger.root.error(ex)
            null
        }
        return if (second == null) 60000
        else second.div(60)
    }
}
