/*
 * Builds and sends the three OTP requests (send, resend, validate) through ApiService, all in the
 * same way. Each method reads the request object's declared fields by reflection into a key-sorted
 * map of strings. It then gets a signature and timestamp for that map and an action name from a
 * new SecureHeaderFactory, and passes them with the same map to the matching ApiService call.
 * Every call runs inside performGetOperation with AuthenticationLevel.L2_AccessToken, and no state
 * is kept between calls.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

class OtpRepository(private val apiService: ApiService) {

    fun requestSendOtpMessage(request: RequestSendOtpMessageReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Field name to string value of every declared field, sorted by name
        val map = LinkedHashMap<String, String?>()
        for (field in RequestSendOtpMessageReq::class.java.declaredFields) {
            // Kotlin properties are backed by private fields, so without this get() would throw
            // IllegalAccessException.
            field.isAccessible = true
            val value = field.get(request)
            // A null field is kept as a null value under its key rather than dropped.
            map[field.name] = value?.toString()
        }
        // Sorting by key gives an order that does not depend on reflection order: fields b then a
        // become a, b, and the header is computed over this order.
        val body = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = body,
            actionName = "iwax069a_request_send_otp_message"
        )
        // The map that was signed is the one sent, so the signature and the body come from the
        // same content.
        apiService.requestSendOtpMessageV2(
            signature = header.signature,
            request = body,
            timestamp = header.timestamp,
        )
    })

    fun requestResendOtpMessage(request: RequestResendOtpMessageReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Field name to string value of every declared field, sorted by name
        val map = LinkedHashMap<String, String?>()
        for (field in RequestResendOtpMessageReq::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(request)
            map[field.name] = value?.toString()
        }
        val body = map.toSortedMap()
        // Only the action name and the request type differ among the three methods.
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = body,
            actionName = "iwax070a_request_resend_otp_message"
        )
        apiService.requestResendOtpMessageV2(
            signature = header.signature,
            request = body,
            timestamp = header.timestamp,
        )
    })

    fun validateOtp(request: ValidateOtpReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Field name to string value of every declared field, sorted by name
        val map = LinkedHashMap<String, String?>()
        for (field in ValidateOtpReq::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(request)
            map[field.name] = value?.toString()
        }
        val body = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = body,
            actionName = "iwax071a_validate_otp"
        )
        // The same sorted map is passed here as was signed above.
        apiService.validateOtpV2(
            signature = header.signature,
            request = body,
            timestamp = header.timestamp
        )
    })
}
