package com.calrevo.ffts.model.remote.otp

import app.log.Logger
import com.calrevo.ffts.model.remote.BaseResponse

/**
 * ref_id is the same reference field that the resend and validate requests carry.
 */
class RequestSendOtpMessageResp(
    var ref_id: String?,
    var otp_valid_second: String?,
    var otp_expire_time: String?,
    var otp_resend_second: String?,
) : BaseResponse() {

    // Falls back to 60000 when the valid seconds are missing or not a number
    val validSecondToMinutes: Int get() {
        val second = try {
            otp_valid_second?.toIntOrNull()
        } catch (ex: Exception) {
            Logger.root.error(ex)
            null
        }
        // Integer division truncates, so 150 seconds gives 2 minutes.
        return if (second == null) 60000
        else second.div(60)
    }
}
