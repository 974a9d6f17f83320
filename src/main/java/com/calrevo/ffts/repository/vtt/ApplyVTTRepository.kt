/*
 * Builds signed requests for vehicle, application-status, OTP and captcha endpoints and hands each
 * one to performGetOperation along with an authentication level. Every public method follows the
 * same sequence inside its lambda: flatten the request into a name-sorted field map, derive a
 * signature and timestamp from that map plus an endpoint-specific operation name, then call
 * VTTService or ReCaptchaService with the original request and both header values. The class keeps
 * no state beyond the two injected services.
 */
package com.calrevo.ffts.repository.vtt

import androidx.lifecycle.LiveData
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.vtt.CheckApplicationStatusReq
import com.calrevo.ffts.model.remote.vtt.RequestFullInfoByVRMReq
import com.calrevo.ffts.model.remote.vtt.ValidateVttApplicationOtpReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateReq
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.remote.api.ReCaptchaService
import com.calrevo.ffts.service.remote.api.VTTService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import java.util.SortedMap

// Maps every declared field of T to its string value, sorted by field name
private inline fun <reified T : Any> toSortedFieldMap(request: T): SortedMap<String, String?> {
    // Reflection reads only fields declared on the reified static type T, so fields inherited from
    // a superclass, or added by a subclass instance passed as T, are left out of the map.
    val map = LinkedHashMap<String, String?>()
    for (field in T::class.java.declaredFields) {
        // Data-class properties are backed by private fields, which Field.get would reject without
        // this.
        field.isAccessible = true
        // A null property stays a null value under its key rather than being dropped, so the key
        // set is the same for every instance of T.
        map[field.name] = field.get(request)?.toString()
    }
    // Insertion order is discarded; keys end up in natural String order, so fields named timestamp
    // and deviceId come out as deviceId, then timestamp.
    return map.toSortedMap()
}

class ApplyVTTRepository (
    apiService : VTTService,
    reCaptchaService: ReCaptchaService
) {
    /**
     * Every method except the captcha ones and validateCaptcha sends through this service.
     */
    private val vttService = apiService
    private val reCaptchaService = reCaptchaService
    
    // Request Full Info By VRM
    fun awax316_request_full_info_by_vrm(request: RequestFullInfoByVRMReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // The map is built from the same request object that is sent below, so the signed values
        // and the sent values come from one source.
        val payload = toSortedFieldMap(request)
        // A fresh factory per call; the operation name string is specific to this endpoint and
        // differs from the Kotlin method name.
        val header = SecureHeaderFactory().createHeaderFromSortedMap(payload, "awax316b_request_full_info_by_vrm")
        vttService.awax316b_request_full_info_by_vrm(
            request = request,
            signature = header.signature,
            timestamp = header.timestamp
        )
    })
    
    // Check trạng thái hồ sơ (Check Application Status)
    fun checkApplicationStatus(request: CheckApplicationStatusReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val payload = toSortedFieldMap(request)
        val header = SecureHeaderFactory().createHeaderFromSortedMap(payload, "awax300c_check_application_status")
        vttService.awax300c_check_application_status(
            request = request,
            signature = header.signature,
            timestamp = header.timestamp
        )
    })

    /**
     * The captcha image, audio and validation calls use L0_NoToken, while the vehicle, status and
     * OTP calls use L2_AccessToken.
     */
    fun getCaptchaImg(request: BeforeLoginBaseRequest) = performGetOperation(AuthenticationLevel.L0_NoToken, {
        val payload = toSortedFieldMap(request)
        val header = SecureHeaderFactory().createHeaderFromSortedMap(payload, "awax361_get_captcha")
        reCaptchaService.getCaptchaImg(
            request = request,
            signature = header.signature,
            timestamp = header.timestamp
        )
    })
    fun getCaptchaWav(request: GetCaptchaWavReq) = performGetOperation(AuthenticationLevel.L0_NoToken, {
        val payload = toSortedFieldMap(request)
        val header = SecureHeaderFactory().createHeaderFromSortedMap(payload, "awax362_get_captcha_wav")
        reCaptchaService.getCaptchaWav(
            request = request,
            signature = header.signature,
            timestamp = header.timestamp
        )
    })
    /**
     * The header operation name carries an iwax prefix, while the call goes to the V2 resend
     * method on VTTService.
     */
    fun requestResendOtpMessage(request: RequestResendOtpMessageReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val payload = toSortedFieldMap(request)
        val header = SecureHeaderFactory().createHeaderFromSortedMap(payload, "iwax070a_request_resend_otp_message")
        vttService.requestResendOtpMessageV2(
            request = request,
            signature = header.signature,
            timestamp = header.timestamp
        )
    })

    /**
     * Captcha calls go through performGetOperation at L0_NoToken and need no access token level.
     */
    fun validateCaptcha(request: RecaptchaValidateReq) = performGetOperation(AuthenticationLevel.L0_NoToken, {
        val payload = toSortedFieldMap(request)
        val header = SecureHeaderFactory().createHeaderFromSortedMap(payload, "awax363_validate_captcha")
        reCaptchaService.validateCaptcha(
            request = request,
            signature = header.signature,
            timestamp = header.timestamp
        )
    })
    /**
     * Signed under the awax316c operation name, next to awax316b used for the full-info-by-VRM
     * request.
     */
    fun validateOtp(request: ValidateVttApplicationOtpReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val payload = toSortedFieldMap(request)
        val header = SecureHeaderFactory().createHeaderFromSortedMap(payload, "awax316c_validate_vtt_application_otp")
        vttService.awax316c_validate_vtt_application_otp(
            request = request,
            signature = header.signature,
            timestamp = header.timestamp
        )
    })
}
