/*
 * Declares a Retrofit contract of HTTP POST endpoints under the "TSP/" and "PAYMENT/" paths,
 * covering saved payment methods, payment tokens, top-up thresholds, setup results and statements.
 * Retrofit turns each annotated method into a request. The relative path is resolved against the
 * base URL of the Retrofit instance that builds the implementation. The two header parameters
 * become the "signature" and "timestamp" request headers, and the @Body value is serialized by
 * that instance's converter. Suspend methods send when awaited inside a coroutine; non-suspend
 * methods return a Call that sends nothing until execute() or enqueue() is invoked, and several
 * endpoints are declared in both styles.
 */
package com.calrevo.ffts.service.remote.api.payment

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.CommonRequestV2
import com.calrevo.ffts.model.remote.payment.autopay.DeleteManualPaymentTokenReq
import com.calrevo.ffts.model.remote.payment.autopay.DeletePaymentTokenReq
import com.calrevo.ffts.model.remote.payment.autopay.RequestAutomatePaymentSetupMethodListResp
import com.calrevo.ffts.model.remote.payment.autopay.RequestAutomatePaymentSetupResultReq
import com.calrevo.ffts.model.remote.payment.autopay.RequestAutomatePaymentSetupResultResp
import com.calrevo.ffts.model.remote.payment.autopay.RetrieveAvailableDSVATopUpArrearsOptionResp
import com.calrevo.ffts.model.remote.payment.autopay.RetrieveAvailablePaymentArrearsOptionResp
import com.calrevo.ffts.model.remote.payment.autopay.SetupAutomatePaymentReq
import com.calrevo.ffts.model.remote.payment.autopay.SetupAutomatePaymentResp
import com.calrevo.ffts.model.remote.payment.autopay.UpdatePaymentTokenSequencyReq
import com.calrevo.ffts.model.remote.payment.dsva.RetrieveDSVAAutoPaymentMethodResp
import com.calrevo.ffts.model.remote.payment.dsva.RetrieveDSVATopUpPaymentMethodResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.CreateDSVATopUpPaymentReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.GetDSVATopUpSettingResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinSetupResultReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinSetupResultResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RetrieveDsvaOneTimeTopUpLimitResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetDsvaElmeLinThresholdReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetDsvaElmeLinThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.RequestDsvaOneTimeTopUpThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.SetDsvaOneTimeTopUpThresholdReq
import com.calrevo.ffts.model.remote.payment.dsva.statement.DownloadDSVAStatementResp
import com.calrevo.ffts.model.remote.payment.dsva.statement.GetDSVAStatementListResp
import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDSVAAccountReq
import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDsvaTopUpPaymentResponse
import com.calrevo.ffts.model.remote.payment.dsva.topup.RequestDSVATopUpPaymentResultReq
import com.calrevo.ffts.model.remote.payment.dsva.topup.RequestDSVATopUpPaymentResultResp
import com.calrevo.ffts.model.remote.payment.management.BatchPaymentRequest
import com.calrevo.ffts.model.remote.payment.management.RemoveDSVAAutoPaymentMethodReq
import com.calrevo.ffts.model.remote.payment.management.RemoveSavedPaymentMethodReq
import com.calrevo.ffts.model.remote.payment.management.RetrieveSavedPaymentMethodResp
import com.calrevo.ffts.model.remote.payment.management.UpdateDSVAAutoPaymentMethodSequencyReq
import com.calrevo.ffts.model.remote.payment.transaction.RetrievePaymentMethodResponse

import java.util.LinkedHashMap
import java.util.SortedMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Has no implementation of its own; an instance comes from Retrofit.create with this interface.
 * Every method requires the caller to pass both signature and timestamp, because nothing here
 * computes or defaults them. Since results are wrapped in Response or Call rather than returned as
 * bare bodies, a non-2xx status does not throw; callers check isSuccessful and handle a null
 * body(). Network failures still surface as exceptions (IOException) from the awaited suspend call
 * or from Call.execute().
 */
interface PaymentManagementService {
    /**
     * Suspend form of the auto payment method lookup. It shares its path, CommonRequest body and
     * RetrieveDSVAAutoPaymentMethodResp type with the Call variant below, so changing the path
     * here without changing it there splits the two callers onto different endpoints.
     */
    @POST("TSP/awax326_retrieve_dsva_auto_payment_method")
    suspend fun awax326_retrieve_dsva_auto_payment_method(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Response<RetrieveDSVAAutoPaymentMethodResp>

    /**
     * Call-returning twin of the method above. A Call can be executed only once; retrying the same
     * object makes Retrofit throw IllegalStateException, so clone() it before sending again.
     */
    @POST("TSP/awax326_retrieve_dsva_auto_payment_method")
    fun awax326_retrieve_dsva_auto_payment_methodV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Call<RetrieveDSVAAutoPaymentMethodResp>

    /**
     * Sends CommonRequestV2 rather than CommonRequest and is parsed into
     * RetrieveDSVATopUpPaymentMethodResp. That is the same type awax317 returns, so code that
     * reads one list reads the other.
     */
    @POST("TSP/awax327a_request_dsva_topup_payment_method_list_warning_msg")
    fun awax327a_request_dsva_topup_payment_method_list_warning_msg(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequestV2
    ): Call<RetrieveDSVATopUpPaymentMethodResp>

    /**
     * Suspend call with a typed request object, unlike the statement calls that follow, which take
     * raw maps; the Response body is null when the status is unsuccessful.
     */
    @POST("TSP/awax329_request_dsva_topup_payment_result_decimal")
    suspend fun awax329_request_dsva_topup_payment_result_decimal(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : RequestDSVATopUpPaymentResultReq) : Response<RequestDSVATopUpPaymentResultResp>

    /**
     * The body is a SortedMap, so its keys iterate in ascending order whatever order the caller
     * inserted them in. A converter that serializes a map by iterating it writes the fields in
     * that order. Values are nullable; whether a null entry is written or dropped depends on the
     * converter's settings, not on this declaration.
     */
    @POST("TSP/awax330_get_dsva_statement_list")
    fun awax330_get_dsva_statement_list(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : SortedMap<String, String?>) : Call<GetDSVAStatementListResp>

    /**
     * Uses the same SortedMap body convention as the statement list, but as a suspend call
     * returning Response<DownloadDSVAStatementResp> instead of a Call.
     */
    @POST("TSP/awax331_download_dsva_statement")
    suspend fun awax331_download_dsva_statement(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : SortedMap<String, String?>) : Response<DownloadDSVAStatementResp>

    /**
     * Typed DeletePaymentTokenReq body; the reply is a plain BaseResponse, so the outcome is read
     * only from the fields that type carries.
     */
    @POST("PAYMENT/iwax035_delete_payment_token")
    suspend fun iwax035_delete_payment_token(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : DeletePaymentTokenReq): Response<BaseResponse>

    /**
     * The body is a LinkedHashMap, which keeps insertion order, so the order in which the caller
     * puts keys is the order they iterate and, with an iterating converter, the order they are
     * serialized. Nullable values follow the converter's null handling.
     */
    @POST("PAYMENT/iwax046_remove_payment_method")
    suspend fun iwax046_remove_payment_method(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : LinkedHashMap<String, String?>): Response<BaseResponse>

    /**
     * Update counterpart to iwax046, with the same LinkedHashMap body convention and BaseResponse
     * result; keys keep the order the caller inserted them in.
     */
    @POST("PAYMENT/iwax047_update_payment_method")
    suspend fun iwax047_update_payment_method(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : LinkedHashMap<String, String?>): Response<BaseResponse>

    /**
     * The Kotlin name updateBatchPayment does not match the path
     * iwax203_update_batch_payment_type, unlike most methods here; search by the path string when
     * tracing this request.
     */
    @POST("PAYMENT/iwax203_update_batch_payment_type")
    suspend fun updateBatchPayment(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: BatchPaymentRequest): Response<BaseResponse>

    /**
     * Typed RemoveSavedPaymentMethodReq body under the TSP prefix, returning only BaseResponse.
     */
    @POST("TSP/awax332_remove_saved_payment_method")
    suspend fun awax332_remove_saved_payment_method(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : RemoveSavedPaymentMethodReq): Response<BaseResponse>

    /**
     * Removal of an auto payment method through a typed RemoveDSVAAutoPaymentMethodReq; the result
     * is a bare BaseResponse.
     */
    @POST("TSP/awax333_remove_dsva_auto_payment_method")
    suspend fun awax333_remove_dsva_auto_payment_method(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : RemoveDSVAAutoPaymentMethodReq): Response<BaseResponse>

    /**
     * Reorders auto payment methods using UpdateDSVAAutoPaymentMethodSequencyReq. The PAYMENT-side
     * counterpart iwax140 takes a different request type, UpdatePaymentTokenSequencyReq.
     */
    @POST("TSP/awax334_update_dsva_auto_payment_method_sequency")
    suspend fun awax334_update_dsva_auto_payment_method_sequency(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : UpdateDSVAAutoPaymentMethodSequencyReq): Response<BaseResponse>

    /**
     * Suspend form of the top-up setting lookup; the Call variant below shares its path, body type
     * and response type.
     */
    @POST("TSP/awax339_get_dsva_topup_setting_decimal")
    suspend fun awax339_get_dsva_topup_setting_decimal(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : CommonRequest) : Response<GetDSVATopUpSettingResp>

    /**
     * Call-returning twin of awax339. Like every Call here, it is sent only by execute() or
     * enqueue(), and each Call instance can be sent once.
     */
    @POST("TSP/awax339_get_dsva_topup_setting_decimal")
    fun awax339_get_dsva_topup_setting_decimalV2(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : CommonRequest) : Call<GetDSVATopUpSettingResp>

    /**
     * Suspend form of the one-time top-up limit lookup, parsed into
     * RetrieveDsvaOneTimeTopUpLimitResp.
     */
    @POST("TSP/awax345_retrieve_dsva_one_time_topup_limit_decimal")
    suspend fun awax345_retrieve_dsva_one_time_topup_limit_decimal(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params : CommonRequest) : Response<RetrieveDsvaOneTimeTopUpLimitResp>

    /**
     * Call-returning twin of awax345, with the same path, CommonRequest body and response type as
     * the suspend form above.
     */
    @POST("TSP/awax345_retrieve_dsva_one_time_topup_limit_decimal")
    fun awax345_retrieve_dsva_one_time_topup_limit_decimalV2(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params : CommonRequest) : Call<RetrieveDsvaOneTimeTopUpLimitResp>

    // Create virtual account
    @POST("TSP/awax310_create_dsva_account")
    suspend fun awax310_create_dsva_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CreateDSVAAccountReq
    ): Response<BaseResponse>

    // Request DSVA auto top up threshold
    @POST("TSP/awax311_request_dsva_auto_topup_threshold")
    suspend fun awax311_request_dsva_auto_topup_threshold(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Response<RequestDsvaElmeLinThresholdResp>

    /**
     * Call-returning twin of awax311 above. Both parse into RequestDsvaElmeLinThresholdResp, the
     * same type family as the SetDsvaElmeLinThresholdReq used by awax314.
     */
    @POST("TSP/awax311_request_dsva_auto_topup_threshold")
    fun awax311_request_dsva_auto_topup_thresholdV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Call<RequestDsvaElmeLinThresholdResp>

    // Set DSVA one-time top up threshold
    @POST("TSP/awax313_set_dsva_one_time_topup_threshold")
    suspend fun awax313_set_dsva_one_time_topup_threshold(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SetDsvaOneTimeTopUpThresholdReq
    ): Response<BaseResponse>

    // Request DSVA one-time top up threshold
    @POST("TSP/awax312_request_dsva_one_time_topup_threshold")
    suspend fun awax312_request_dsva_one_time_topup_threshold(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Response<RequestDsvaOneTimeTopUpThresholdResp>

    /**
     * Call-returning twin of awax312 above, parsed into RequestDsvaOneTimeTopUpThresholdResp.
     */
    @POST("TSP/awax312_request_dsva_one_time_topup_threshold")
    fun awax312_request_dsva_one_time_topup_thresholdV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Call<RequestDsvaOneTimeTopUpThresholdResp>

    // Set DSVA auto top up threshold
    @POST("TSP/awax314_set_dsva_auto_topup_threshold")
    suspend fun awax314_set_dsva_auto_topup_threshold(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SetDsvaElmeLinThresholdReq
    ): Response<SetDsvaElmeLinThresholdResp>

    // Request DSVA auto top up setup result
    @POST("TSP/awax315_request_dsva_elmelin_setup_result")
    suspend fun awax315_request_dsva_elmelin_setup_result(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: RequestDsvaElmeLinSetupResultReq
    ): Response<RequestDsvaElmeLinSetupResultResp>

    // Setup DSVA automate payment request
    @POST("TSP/awax318_setup_dsva_automate_payment_request")
    suspend fun awax318_setup_dsva_automate_payment_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: SetupDSVAAutomatePaymentReq
    ): Response<SetupDSVAAutomatePaymentResp>

    // Request DSVA automate payment setup method list
    @POST("TSP/awax317_request_dsva_automate_payment_setup_method_list")
    suspend fun awax317_request_dsva_automate_payment_setup_method_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: CommonRequestV2
    ): Response<RetrieveDSVATopUpPaymentMethodResp>

    /**
     * Its request type, CreateDSVATopUpPaymentReq, comes from the elmelin package, while its
     * response type, CreateDsvaTopUpPaymentResponse, comes from the topup package, whose result
     * call awax329 uses the same package. Note the "Response" suffix in place of the "Resp" used
     * elsewhere when searching for the type.
     */
    @POST("TSP/awax328_create_dsva_topup_payment")
    suspend fun awax328_create_dsva_topup_payment(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: CreateDSVATopUpPaymentReq): Response<CreateDsvaTopUpPaymentResponse>


    /**
     * PAYMENT-side automate payment setup. Its request and response types differ from the TSP-side
     * awax318 call, SetupDSVAAutomatePaymentReq and SetupDSVAAutomatePaymentResp, so the two are
     * not interchangeable.
     */
    @POST("PAYMENT/iwax089_make_auto_payment_token")
    suspend fun iwax089_make_auto_payment_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: SetupAutomatePaymentReq): Response<SetupAutomatePaymentResp>

    /**
     * Takes CommonRequestV2 and parses into RequestAutomatePaymentSetupMethodListResp, a different
     * type from the method list returned by awax317.
     */
    @POST("PAYMENT/iwax125_retrieve_available_auto_payment_method_setup")
    suspend fun iwax125_retrieve_available_auto_payment_method_setup(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params: CommonRequestV2): Response<RequestAutomatePaymentSetupMethodListResp>

    /**
     * Shares RequestAutomatePaymentSetupResultReq and RequestAutomatePaymentSetupResultResp with
     * iwax138a below, so switching a caller between the two changes only the path that is posted
     * to.
     */
    @POST("PAYMENT/iwax138_retrieve_setup_payment_result")
    suspend fun iwax138_retrieve_setup_payment_result(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: RequestAutomatePaymentSetupResultReq): Response<RequestAutomatePaymentSetupResultResp>

    /**
     * Same request and response types as iwax138 above; only the path suffix "a" differs.
     */
    @POST("PAYMENT/iwax138a_retrieve_setup_payment_result")
    suspend fun iwax138a_retrieve_setup_payment_result(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params: RequestAutomatePaymentSetupResultReq): Response<RequestAutomatePaymentSetupResultResp>

    /**
     * Suspend lookup of saved payment methods with a CommonRequest body, parsed into
     * RetrieveSavedPaymentMethodResp.
     */
    @POST("PAYMENT/iwax139_retrieve_saved_payment_method")
    suspend fun iwax139_retrieve_saved_payment_method(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: CommonRequest): Response<RetrieveSavedPaymentMethodResp>

    /**
     * Reorders auto payment tokens on the PAYMENT side using UpdatePaymentTokenSequencyReq; the
     * reply is BaseResponse only.
     */
    @POST("PAYMENT/iwax140_update_auto_payment_method_sequency")
    suspend fun iwax140_update_auto_payment_method_sequency(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: UpdatePaymentTokenSequencyReq): Response<BaseResponse>

    /**
     * Typed DeleteManualPaymentTokenReq body, sent as a suspend call.
     */
    @POST("PAYMENT/iwax141_delete_manual_payment_token")
    suspend fun iwax141_delete_manual_payment_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: DeleteManualPaymentTokenReq): Response<RetrieveAvailablePaymentArrearsOptionResp>

    /**
     * Call-based, with a CommonRequestV2 body; nothing is sent until the caller executes or
     * enqueues the returned Call.
     */
    @POST("PAYMENT/iwax142_retrieve_available_payment_arrear_option")
    fun iwax142_retrieve_available_payment_arrear_option(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: CommonRequestV2): Call<RetrieveAvailablePaymentArrearsOptionResp>

    // Enables DSVA auto payment.
    @POST("PAYMENT/iwax143_enable_dsva_auto_payment")
    suspend fun iwax143_enable_dsva_auto_payment(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: CommonRequest): Response<BaseResponse>

    /**
     * Call-based, like iwax142, but parsed into RetrieveAvailableDSVATopUpArrearsOptionResp rather
     * than the general arrears option type.
     */
    @POST("PAYMENT/iwax148_retrieve_dsva_auto_topup_available_payment_arrear_option")
    fun iwax148_retrieve_dsva_auto_topup_available_payment_arrear_option(
            @Header("signature") signature: String,
            @Header("timestamp") timestamp: String,
            @Body
            params: CommonRequestV2): Call<RetrieveAvailableDSVATopUpArrearsOptionResp>

    /**
     * Suspend form of the payment method lookup, parsed into RetrievePaymentMethodResponse.
     */
    @POST("PAYMENT/iwax043_retrieve_payment_method")
    suspend fun iwax043_retrieve_payment_method(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: CommonRequest): Response<RetrievePaymentMethodResponse>

    /**
     * Call-returning twin of iwax043 above. It uses a lowercase "_v2" suffix where the other Call
     * twins use "V2", which matters when searching for callers.
     */
    @POST("PAYMENT/iwax043_retrieve_payment_method")
    fun iwax043_retrieve_payment_method_v2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body
        params: CommonRequest): Call<RetrievePaymentMethodResponse>
}
