/*
 * Declares the Retrofit endpoints for payment, statement, transaction, toll-domain, lump-sum and
 * special-billing calls; Retrofit builds the implementation, so each method becomes one HTTP POST.
 * Every call sends the caller's signature and timestamp as headers and the given request object or
 * map as the converted body, so callers produce both header values for that body before calling.
 * Suspend methods run the request when awaited and hand back the raw Response. Methods returning
 * Call send nothing until the caller invokes execute or enqueue.
 */
package com.calrevo.ffts.service.remote.api.payment

import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.payment.GetBankNameListResp
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingResponse
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingTollRequest
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingTollResponse
import com.calrevo.ffts.model.remote.payment.transaction.MakePaymentResponse
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnDetailResp
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnListResp
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnPagingListResp
import com.calrevo.ffts.model.remote.rvolumpsum.LumpSumResponse
import com.calrevo.ffts.model.remote.statement.RetrieveStatementDetailResp
import com.calrevo.ffts.model.remote.statement.RetrieveStatementResp
import com.calrevo.ffts.model.remote.transaction.RetrieveFilterOptionResp
import com.calrevo.ffts.model.remote.transaction.tolldomain.RetrieveTollDomainListResp
import com.calrevo.ffts.payment.model.remote.PayAllResponse
import com.calrevo.ffts.payment.model.remote.RetrievePayAll
import com.calrevo.ffts.payment.model.remote.RetrievePaymentResult
import com.calrevo.ffts.payment.model.remote.manual_payment.RetrieveAvailablePaymentArrearMethodReq
import com.calrevo.ffts.payment.model.remote.manual_payment.RetrieveAvailablePaymentArrearMethodResp
import com.calrevo.ffts.payment.model.remote.manual_payment.RetrieveManualPaymentToken

import java.util.LinkedHashMap
import java.util.SortedMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path. All of
 * them sit under PAYMENT/ except get_bank_name_list, which uses TSP/.
 */
interface PaymentService {
    /**
     * The body is a SortedMap, so its entries are iterated in ascending key order whatever order
     * the caller inserted them in.
     */
    @POST("PAYMENT/iwax048a_retrieve_transaction_list")
    fun iwax048a_retrieve_transaction_list_v2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getTxnListPostBody: SortedMap<String, String>
    ): Call<RetrieveTxnListResp>

    /**
     * Returns the same response type as the list call above but uses a different path, and this
     * body's map allows null values where the one above does not.
     */
    @POST("PAYMENT/iwax048b_retrieve_transaction_list_decimal_processing_status")
    fun iwax048b_retrieve_transaction_list_decimal_processing_status_v2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getTxnListPostBody: SortedMap<String, String?>
    ): Call<RetrieveTxnListResp>

    /**
     * Unlike the two list calls above, this returns RetrieveTxnPagingListResp, so callers read the
     * paged response shape rather than RetrieveTxnListResp.
     */
    @POST("PAYMENT/iwax048h_retrieve_transaction_list_add_payment_no_filter_decimal")
    fun iwax048h_retrieve_transaction_list_add_payment_no_filter_decimal(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getTxnListPostBody: SortedMap<String, String?>
    ): Call<RetrieveTxnPagingListResp>


    /**
     * As a suspend function returning Response, a non-2xx status comes back as an unsuccessful
     * Response rather than an exception, while network failures are thrown to the awaiting
     * coroutine.
     */
    @POST("PAYMENT/iwax049_retrieve_transaction_detail_decimal_processing_status")
    suspend fun iwax049_retrieve_transaction_detail_decimal_processing_status(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getTxnDetailPostBody: SortedMap<String, String?>
    ): Response<RetrieveTxnDetailResp>

    /**
     * The statement list and the detail call below both take non-null String maps and return a raw
     * Response, so callers check isSuccessful and body() themselves.
     */
    @POST("PAYMENT/iwax060_retrieve_statement_list")
    suspend fun iwax060_retrieve_statement_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getStatementListPostBody: SortedMap<String, String>
    ): Response<RetrieveStatementResp>

    @POST("PAYMENT/iwax061_retrieve_statement_detail")
    suspend fun iwax061_retrieve_statement_detail(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body retrieveStatementDetailRequest: SortedMap<String, String>
    ): Response<RetrieveStatementDetailResp>

    /**
     * Shares MakePaymentResponse with makeSpecialBillingPayment and makeLumpSumPaymentRequest;
     * only the path differs, so one response handler can serve all three.
     */
    @POST("PAYMENT/iwax090_make_payment_request")
    suspend fun iwax090_make_payment_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body makePaymentBody: SortedMap<String, String>
    ): Response<MakePaymentResponse>

    /**
     * The body is a typed request object, so its properties, not map keys, become the body's field
     * names.
     */
    @POST("PAYMENT/iwax124c_retrieve_available_payment_arrear_method_decimal_warning_msg")
    fun iwax124c_retrieve_available_payment_arrear_method_decimal_warning_msg(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body arrears: RetrieveAvailablePaymentArrearMethodReq
    ): Call<RetrieveAvailablePaymentArrearMethodResp>

    /**
     * This and iwax112_retrieve_toll_domain_listV2 post the same CommonRequest to the same path.
     * Use this form inside coroutines and the Call form for execute or enqueue callers.
     */
    @POST("PAYMENT/iwax112_retrieve_toll_domain_list")
    suspend fun iwax112_retrieve_toll_domain_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body commonRequest: CommonRequest
    ): Response<RetrieveTollDomainListResp>

    @POST("PAYMENT/iwax112_retrieve_toll_domain_list")
    fun iwax112_retrieve_toll_domain_listV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body commonRequest: CommonRequest
    ): Call<RetrieveTollDomainListResp>

    @POST("PAYMENT/iwax130_retrieve_payment_result")
    suspend fun iwax130_retrieve_payment_result(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getPaymentResultPostBody: SortedMap<String, String>
    ): Response<RetrievePaymentResult>

    /**
     * Posts to the same path and body as iwax131_retrieve_manual_payment_token_V2 below; the two
     * differ only in suspend-with-Response versus a Call the caller must run.
     */
    @POST("PAYMENT/iwax131_retrieve_manual_payment_token")
    suspend fun iwax131_retrieve_manual_payment_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getAppTokenPostBody: CommonRequest
    ): Response<RetrieveManualPaymentToken>

    @POST("PAYMENT/iwax131_retrieve_manual_payment_token")
    fun iwax131_retrieve_manual_payment_token_V2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getAppTokenPostBody: CommonRequest
    ): Call<RetrieveManualPaymentToken>

    /**
     * No request is made until the returned Call is executed or enqueued, and a Retrofit Call can
     * run only once, so a retry needs clone().
     */
    @POST("PAYMENT/iwax184_get_transaction_list_filter_option")
    fun iwax184_get_transaction_list_filter_option(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getTxnListFilterOptionPostBody: SortedMap<String, String>
    ): Call<RetrieveFilterOptionResp>

    /**
     * This is the only TSP/ endpoint and the only one with a LinkedHashMap body, so its entries go
     * out in insertion order rather than sorted by key.
     */
    @POST("TSP/awax319_get_bank_name_list")
    suspend fun get_bank_name_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Response<GetBankNameListResp>

    /**
     * This lump-sum list takes CommonRequest, while makeLumpSumPaymentRequest and
     * payallOutstandingConfirmationWithLumpSum take sorted String maps.
     */
    @POST("PAYMENT/iwax209_get_lump_sum_order_list")
    fun getLumpSumList(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body commonRequest: CommonRequest
    ): Call<LumpSumResponse>

    /**
     * The parameter is named commonRequest but its type is a SortedMap, so callers build key-value
     * pairs, not a CommonRequest.
     */
    @POST("PAYMENT/iwax205_get_special_billing_decimal")
    suspend fun getSpecialBilling(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body commonRequest: SortedMap<String, String>
    ): Response<SpecialBillingResponse>

    /**
     * Takes a typed SpecialBillingTollRequest and returns a Call, unlike getSpecialBilling, which
     * is a suspend call with a map body.
     */
    @POST("PAYMENT/iwax206_get_special_billing_toll_decimal")
    fun getSpecialBillingTollList(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body specialBillingTollRequest: SpecialBillingTollRequest
    ): Call<SpecialBillingTollResponse>

    /**
     * Uses the same sorted String map body and MakePaymentResponse as
     * iwax090_make_payment_request, on its own path.
     */
    @POST("PAYMENT/iwax090d_make_special_payment_request")
    suspend fun makeSpecialBillingPayment(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body makePaymentBody: SortedMap<String, String>
    ): Response<MakePaymentResponse>

    @POST("PAYMENT/iwax213_make_lump_sum_payment_request")
    suspend fun makeLumpSumPaymentRequest(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body makePaymentBody: SortedMap<String, String>
    ): Response<MakePaymentResponse>

    /**
     * The lump-sum variant below posts the same kind of body but parses into PayAllResponse
     * instead of RetrievePayAll.
     */
    @POST("PAYMENT/iwax193_payall_outstanding_confirmation_decimal")
    suspend fun iwax193_payall_outstanding_confirmation_decimal(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getStatementListPostBody: SortedMap<String, String>
    ): Response<RetrievePayAll>

    @POST("PAYMENT/iwax193b_payall_outstanding_confirmation_with_lump_sum")
    suspend fun payallOutstandingConfirmationWithLumpSum(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body getStatementListPostBody: SortedMap<String, String>
    ): Response<PayAllResponse>
}
