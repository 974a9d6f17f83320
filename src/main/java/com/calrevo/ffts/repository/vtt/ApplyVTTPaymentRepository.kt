/*
 * Sends signed payment-related requests for the VTT service through VTTService. Every method takes
 * the same path: it reflects over a request object's declared fields, sorts their string values by
 * field name, has SecureHeaderFactory turn that map and an endpoint name into a signature and
 * timestamp, and passes those with the request to the matching apiService call. All of this runs
 * inside a lambda handed to performGetOperation, or to fetchLiveDataWithFallback for the receipt,
 * at AuthenticationLevel.L2_AccessToken. Two methods build their own request object, adding a key
 * exchange payload from a SessionCipher and fixed client values.
 */
package com.calrevo.ffts.repository.vtt

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentReceiptResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentReciptReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentResultReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentDetailReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentMethodListReq
import com.calrevo.ffts.model.remote.vtt.payment.SendReceiptToEmailReq
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.remote.fetchLiveDataWithFallback
import com.calrevo.ffts.service.remote.api.VTTService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Keeps no state of its own besides apiService, and every call creates its own
 * SecureHeaderFactory.
 */
class ApplyVTTPaymentRepository(private val apiService: VTTService) {

    /**
     * The header is built inside networkCall, so its timestamp is taken when performGetOperation runs
     * the call, not when this method is called.
     */
    fun requestVttPaymentDetail(request: RequestVTTPaymentDetailReq) =
        performGetOperation(
            authenticationLevel = AuthenticationLevel.L2_AccessToken,
            networkCall = {
                // The request's field values, sorted by field name, are signed into the header
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in RequestVTTPaymentDetailReq::class.java.declaredFields) {
                    // Kotlin backing fields are private, so without this Field.get would throw
                    // IllegalAccessException.
                    field.isAccessible = true
                    // A null property is kept as a key with a null value rather than dropped, so
                    // the key still appears in the sorted map passed to the factory.
                    fieldMap[field.name] = field.get(request)?.toString()
                }
                val header = SecureHeaderFactory().createHeaderFromSortedMap(fieldMap.toSortedMap(), "awax301_request_vtt_payment_detail_decimal")
                apiService.awax301_request_vtt_payment_detail_decimal(
                    signature = header.signature,
                    timestamp = header.timestamp,
                    request = request
                )
            }
        )

    /**
     * Uses the caller's SessionCipher for the key exchange payload, whereas requestPaymentResult
     * creates a new SessionCipher inside its call; in both, the payload is built when the network
     * call runs.
     */
    fun requestVttPaymentMethodList(sessionCipher: SessionCipher) =
        performGetOperation(
            authenticationLevel = AuthenticationLevel.L2_AccessToken,
            networkCall = {
                val encryptedKeyPack = sessionCipher.buildKeyExchangePayload()
                val req = RequestVTTPaymentMethodListReq(
                    ak = encryptedKeyPack,
                    channel = "app",
                    client_id = "WMM01"
                )
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in RequestVTTPaymentMethodListReq::class.java.declaredFields) {
                    field.isAccessible = true
                    // After sorting, these keys come in String order: ak, channel, client_id,
                    // followed or preceded by any other declared fields of the request type.
                    fieldMap[field.name] = field.get(req)?.toString()
                }
                val header = SecureHeaderFactory().createHeaderFromSortedMap(fieldMap.toSortedMap(), "awax302a_request_vtt_payment_method_list_warning_msg")
                apiService.awax302a_request_vtt_payment_method_list_warning_msg(
                    signature = header.signature,
                    timestamp = header.timestamp,
                    request = req
                )
            }
        )


    /**
     * Signs the caller's CreateVTTPaymentReq as given; unlike the two methods that build their own
     * request, it adds nothing to it.
     */
    fun createVttPayment(request: CreateVTTPaymentReq) =
        performGetOperation(
            authenticationLevel = AuthenticationLevel.L2_AccessToken,
            networkCall = {
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CreateVTTPaymentReq::class.java.declaredFields) {
                    field.isAccessible = true
                    // Values come from toString, so the signed map holds each property's text
                    // form, not its typed value.
                    fieldMap[field.name] = field.get(request)?.toString()
                }
                val header = SecureHeaderFactory().createHeaderFromSortedMap(fieldMap.toSortedMap(), "awax303_create_vtt_payment")
                apiService.awax303_create_vtt_payment(
                    signature = header.signature,
                    timestamp = header.timestamp,
                    request = request
                )
            }
        )


    /**
     * A null paymentInfo is sent as an empty request_payment_id rather than failing, so the call
     * is still made and signed.
     */
    fun requestPaymentResult(paymentInfo: String?) =
        performGetOperation(
            authenticationLevel = AuthenticationLevel.L2_AccessToken,
            networkCall = {
                val encryptedKeyPack = SessionCipher().buildKeyExchangePayload()
                val req = RequestPaymentResultReq(
                    client_id = "WMM01",
                    ak = encryptedKeyPack,
                    request_payment_id = paymentInfo ?: ""
                )
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in RequestPaymentResultReq::class.java.declaredFields) {
                    field.isAccessible = true
                    // For client_id, ak and request_payment_id, toSortedMap yields ak, client_id,
                    // request_payment_id, whatever order declaredFields returns, which the JVM
                    // does not fix.
                    fieldMap[field.name] = field.get(req)?.toString()
                }
                val header = SecureHeaderFactory().createHeaderFromSortedMap(fieldMap.toSortedMap(), "awax304_request_payment_result_decimal")
                apiService.awax304_request_payment_result_decimal(
                    signature = header.signature,
                    timestamp = header.timestamp,
                    request = req
                )
            }
        )


    /**
     * Unlike the other methods, this goes through fetchLiveDataWithFallback with serviceCall and
     * fallback lambdas instead of performGetOperation.
     */
    fun requestPaymentReceipt(request: RequestPaymentReciptReq) =
        fetchLiveDataWithFallback(
            authenticationLevel = AuthenticationLevel.L2_AccessToken,
            serviceCall = {
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in RequestPaymentReciptReq::class.java.declaredFields) {
                    field.isAccessible = true
                    fieldMap[field.name] = field.get(request)?.toString()
                }
                val header = SecureHeaderFactory().createHeaderFromSortedMap(fieldMap.toSortedMap(), "awax305_request_payment_receipt")
                apiService.awax305_request_payment_receipt(
                    signature = header.signature,
                    timestamp = header.timestamp,
                    request = request
                )
            },
            // The receipt response needs no further handling
            fallback = { _: RequestPaymentReceiptResp -> }
        )


    /**
     * Follows the same reflect, sort and sign steps as createVttPayment, with its own endpoint
     * name passed to the factory.
     */
    fun sendReceiptToEmail(request: SendReceiptToEmailReq) =
        performGetOperation(
            authenticationLevel = AuthenticationLevel.L2_AccessToken,
            networkCall = {
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in SendReceiptToEmailReq::class.java.declaredFields) {
                    field.isAccessible = true
                    // Each method passes the factory the same name as the apiService method it
                    // calls, so keep the two in step when adding an endpoint.
                    fieldMap[field.name] = field.get(request)?.toString()
                }
                val header = SecureHeaderFactory().createHeaderFromSortedMap(fieldMap.toSortedMap(), "awax306_send_receipt_to_email")
                apiService.awax306_send_receipt_to_email(
                    signature = header.signature,
                    timestamp = header.timestamp,
                    request = request
                )
            }
        )

}
