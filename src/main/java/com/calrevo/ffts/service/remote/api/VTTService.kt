/*
 * Declares the Retrofit endpoints for the VTT flow: payment detail, method list, payment creation,
 * result, receipt and e-mailed receipt, VRM lookup, OTP validation, status checks and tag
 * association. Every method is a suspend function returning Response, so callers check
 * isSuccessful and read body(), which is null on an error status, or errorBody(). All calls carry
 * signature and timestamp headers. The last three declare the body before the timestamp header.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithConfirmationLinkReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithConfirmationLinkResp
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithUserCredentialReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithUserCredentialResp
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.vtt.CheckApplicationStatusReq
import com.calrevo.ffts.model.remote.vtt.CheckApplicationStatusResp
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusReq
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusResp
import com.calrevo.ffts.model.remote.vtt.RequestFullInfoByVRMReq
import com.calrevo.ffts.model.remote.vtt.RequestFullInfoByVRMResp
import com.calrevo.ffts.model.remote.vtt.ValidateVttApplicationOTPResp
import com.calrevo.ffts.model.remote.vtt.ValidateVttApplicationOtpReq
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentReq
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentReceiptResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentReciptReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentResultReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentResultResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentDetailReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentDetailResp
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentMethodListReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentMethodListResp
import com.calrevo.ffts.model.remote.vtt.payment.SendReceiptToEmailReq

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * All methods come from one Retrofit instance, so the TSP and AMGT prefixes resolve against the
 * same base URL.
 */
interface VTTService {
    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path rather than
     * replacing it; Retrofit also rejects a base URL that does not end in a slash.
     */
    @POST("TSP/awax301_request_vtt_payment_detail_decimal")
    suspend fun awax301_request_vtt_payment_detail_decimal(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestVTTPaymentDetailReq
    ): Response<RequestVTTPaymentDetailResp>

    @POST("TSP/awax302a_request_vtt_payment_method_list_warning_msg")
    suspend fun awax302a_request_vtt_payment_method_list_warning_msg(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestVTTPaymentMethodListReq
    ): Response<RequestVTTPaymentMethodListResp>

    /**
     * A non-2xx reply does not throw; it returns a Response whose body() is null, so callers must
     * check isSuccessful before reading the payment data.
     */
    @POST("TSP/awax303_create_vtt_payment")
    suspend fun awax303_create_vtt_payment(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CreateVTTPaymentReq
    ): Response<CreateVTTPaymentResp>

    @POST("TSP/awax304_request_payment_result_decimal")
    suspend fun awax304_request_payment_result_decimal(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestPaymentResultReq
    ): Response<RequestPaymentResultResp>

    @POST("TSP/awax305_request_payment_receipt")
    suspend fun awax305_request_payment_receipt(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestPaymentReciptReq
    ): Response<RequestPaymentReceiptResp>

    /**
     * The reply is parsed only as BaseResponse, so no receipt content comes back through this
     * call.
     */
    @POST("TSP/awax306_send_receipt_to_email")
    suspend fun awax306_send_receipt_to_email(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SendReceiptToEmailReq
    ): Response<BaseResponse>

    @POST("TSP/awax316b_request_full_info_by_vrm")
    suspend fun awax316b_request_full_info_by_vrm(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestFullInfoByVRMReq
    ): Response<RequestFullInfoByVRMResp>

    @POST("TSP/awax316c_validate_vtt_application_otp")
    suspend fun awax316c_validate_vtt_application_otp(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: ValidateVttApplicationOtpReq
    ): Response<ValidateVttApplicationOTPResp>

    /**
     * Both status checks share the same header pair and differ only in request and response model
     * and path.
     */
    @POST("TSP/awax337_check_vtt_status")
    suspend fun awax337_check_vtt_status(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CheckVTTStatusReq
    ): Response<CheckVTTStatusResp>

    @POST("TSP/awax300c_check_application_status")
    suspend fun awax300c_check_application_status(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CheckApplicationStatusReq
    ): Response<CheckApplicationStatusResp>

    /**
     * Retrofit binds parameters by annotation, so moving the body ahead of the timestamp does not
     * change the request. A Kotlin caller passing positional arguments must still give the request
     * second.
     */
    @POST("AMGT/iwax168_associate_vtt_with_confirmation_link")
    suspend fun iwax168_associate_vtt_with_confirmation_link(
        @Header("signature") signature: String,
        @Body request: AssociateVttWithConfirmationLinkReq,
        @Header("timestamp") timestamp: String
    ): Response<AssociateVttWithConfirmationLinkResp>

    /**
     * Same parameter order as the confirmation-link call: signature, request, then timestamp.
     */
    @POST("AMGT/iwax167_associate_vtt_with_user_credential")
    suspend fun iwax167_associate_vtt_with_user_credential(
        @Header("signature") signature: String,
        @Body request: AssociateVttWithUserCredentialReq,
        @Header("timestamp") timestamp: String
    ): Response<AssociateVttWithUserCredentialResp>

    /**
     * Unlike its neighbours, the Kotlin name does not match the path, so call sites are found by
     * this name and not by the endpoint string. The body again precedes the timestamp.
     */
    @POST("AMGT/iwax070a_request_resend_otp_message")
    suspend fun requestResendOtpMessageV2(
        @Header("signature") signature: String,
        @Body request: RequestResendOtpMessageReq,
        @Header("timestamp") timestamp: String
    ): Response<RequestSendOtpMessageResp>
}
