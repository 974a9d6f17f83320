/*
 * Declares the Retrofit endpoints for account summary, password and PIN, approval, sub-login and
 * vehicle calls. Every method POSTs a body and sends signature and timestamp headers. Methods come
 * in two forms: suspend functions that return Response for coroutine callers, and plain functions
 * that return Call, which suit DataSilentAccessStrategy's networkCall lambda. Several paths are
 * declared once in each form. Bodies are a CommonRequest, a SortedMap with nullable or non-null
 * values, or a typed request object, and the converter serializes whichever is given.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.GetAcctTypeResp
import com.calrevo.ffts.model.remote.account.RetrieveAccountDataResp
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.model.remote.account.approval.EditAprvOptionReqV2
import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedDetailResp
import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedListResp
import com.calrevo.ffts.model.remote.account.approval.RetrievePendingAccountApprovalListResp
import com.calrevo.ffts.model.remote.account.approval.driver.RetrievePendingDriverApprovedListResp
import com.calrevo.ffts.model.remote.account.calrevo.CalrevoStatusResponse
import com.calrevo.ffts.model.remote.account.sublogin.AddSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.DeleteSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.EditSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.SubLoginAccountActivationReq
import com.calrevo.ffts.model.remote.account.sublogin.respond.RetrieveSubLoginAccountListResp
import com.calrevo.ffts.model.remote.account.sublogin.respond.SubLoginAccountActivationResp
import com.calrevo.ffts.model.remote.rvolumpsum.OutstandingVrmResponse
import java.util.SortedMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. Each relative path resolves against
 * the base URL set on the Retrofit builder.
 */
interface AccountService {

    /**
     *  Retrieve account summary
     *
     * @return [RetrieveAccountSummaryResp]
     */
    @POST("AMGT/iwax009b_retrieve_account_summary_decimal_with_num_of_special_billing")
    fun iwax009_retrieve_account_summary_v2(
        @Header("signature")signature: String,
        @Header("timestamp")timestamp: String,
        @Body params: CommonRequest
    ): Call<RetrieveAccountSummaryResp>

    /**
     * Same path and response type as the Call-based iwax009_retrieve_account_summary_v2. In this
     * suspend form an HTTP error arrives as an unsuccessful Response with a null body, while a
     * network failure is thrown from the call.
     */
    @POST("AMGT/iwax009b_retrieve_account_summary_decimal_with_num_of_special_billing")
    suspend fun iwax009_retrieve_account_summary_decimal(
        @Header("signature")signature: String,
        @Header("timestamp")timestamp: String,
        @Body params: CommonRequest
    ): Response<RetrieveAccountSummaryResp>

    /**
     * Map values are non-null String, so callers cannot put a null field in; the iwax010a variant
     * below accepts String? and posts to its own path.
     */
    @POST("AMGT/iwax010_update_account_password")
    suspend fun updateAccountPassword(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String>
    ): Response<BaseResponse>

    @POST("AMGT/iwax010a_update_account_password")
    suspend fun updateAccountPasswordEncrypted(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Response<BaseResponse>

    /**
     * The PIN pair mirrors the password pair: iwax011 takes non-null values, iwax011a nullable
     * ones.
     */
    @POST("AMGT/iwax011_update_account_pin")
    suspend fun updateAccountPin(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String>
    ): Response<BaseResponse>

    @POST("AMGT/iwax011a_update_account_pin")
    suspend fun updateAccountPinEncrypted(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Response<BaseResponse>

    /**
     * The body comes before the timestamp header here. Retrofit places each argument by its
     * annotation, so this order does not change the request, but positional callers must follow
     * it.
     */
    @POST("AMGT/iwax029_account_approval_request")
    suspend fun makeAccountApprovalRequest(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * Suspend twin of iwax031_retrieve_pending_driver_approval_listV2; both post to iwax031 and
     * parse the same response type.
     */
    @POST("AMGT/iwax031_retrieve_pending_driver_approval_list")
    suspend fun iwax031_retrieve_pending_driver_approval_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Response<RetrievePendingDriverApprovedListResp>

    /**
     * A Retrofit Call can be executed only once, so a networkCall lambda wrapping this method
     * should create a new Call each time it runs.
     */
    @POST("AMGT/iwax031_retrieve_pending_driver_approval_list")
    fun iwax031_retrieve_pending_driver_approval_listV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Call<RetrievePendingDriverApprovedListResp>

    /**
     * Requires non-null map values, unlike its Call twin for the same iwax026 path, which accepts
     * nullable ones.
     */
    @POST("AMGT/iwax026_retrieve_pending_account_approval_list")
    suspend fun iwax026_retrieve_pending_account_approval_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String>
    ): Response<RetrievePendingAccountApprovalListResp>

    @POST("AMGT/iwax026_retrieve_pending_account_approval_list")
    fun iwax026_retrieve_pending_account_approval_list_v2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Call<RetrievePendingAccountApprovalListResp>

    @POST("AMGT/iwax030_cancel_account_approval_request")
    suspend fun cancelAccountApprovalRequest(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    @POST("AMGT/iwax034_add_driver_approval_detail")
    suspend fun iwax034_add_driver_approval_detail(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Response<BaseResponse>

    /**
     * The two retrieveDriverApprovedList overloads share a name. Kotlin tells them apart by
     * parameter types in order: a map in second position selects this suspend form, and two
     * strings first select the Call form.
     */
    @POST("AMGT/iwax032_retrieve_driver_approval_list")
    suspend fun retrieveDriverApprovedList(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<RetrieveAccountApprovedListResp>


    /**
     * Call form of the iwax032 request. Pass arguments as signature, timestamp, map to reach this
     * overload.
     */
    @POST("AMGT/iwax032_retrieve_driver_approval_list")
    fun retrieveDriverApprovedList(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Call<RetrieveAccountApprovedListResp>

    /**
     * iwax033 exists only as a Call and reuses RetrieveAccountApprovedDetailResp, the same type
     * the suspend iwax028 call returns.
     */
    @POST("AMGT/iwax033_retrieve_detail_of_driver_approval")
    fun retrieveDriverApprovalDetail(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Call<RetrieveAccountApprovedDetailResp>

    /**
     * iwax096, iwax175 and iwax095 are separate delete paths with the same nullable-map shape and
     * a plain BaseResponse. Which record is removed depends only on the path and the map entries.
     */
    @POST("AMGT/iwax096_delete_driver_approval")
    suspend fun deleteDriverApproval(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    @POST("AMGT/iwax175_delete_driver_approval_by_driver")
    suspend fun iwax175_delete_driver_approval_by_driver(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    @POST("AMGT/iwax095_delete_driver_approval_detail")
    suspend fun deleteDriverApprovalDetail(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * Takes non-null map values and returns a typed detail instead of BaseResponse, unlike the
     * neighbouring driver calls.
     */
    @POST("AMGT/iwax028_retrieve_account_approval_approved_detail")
    suspend fun retrieveAccountApprovalApprovedDetail(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<RetrieveAccountApprovedDetailResp>


    /**
     * Reject and accept have identical signatures and differ only in path, so calling the wrong
     * one compiles and produces the opposite outcome.
     */
    @POST("AMGT/iwax035_reject_driver_approval_request")
    suspend fun rejectDriverApprovalRequest(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    @POST("AMGT/iwax098_accept_driver_approval_request")
    suspend fun acceptDriverApprovalRequest(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * Suspend and Call forms of iwax058 share the path, body shape and response type; choose by
     * the caller's threading model.
     */
    @POST("AMGT/iwax058_retrieve_account_data")
    suspend fun iwax058_retrieve_account_data(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Response<RetrieveAccountDataResp>

    @POST("AMGT/iwax058_retrieve_account_data")
    fun iwax058_retrieve_account_data_v2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Call<RetrieveAccountDataResp>

    /**
     * iwax059 requires non-null values, while iwax059a at its own path accepts nullable ones.
     */
    @POST("AMGT/iwax059_update_account_data")
    suspend fun iwax059_update_account_data(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String>
    ): Response<BaseResponse>

    @POST("AMGT/iwax059a_update_account_data")
    suspend fun iwax059a_update_account_data(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Response<BaseResponse>


    /**
     * Takes a CommonRequest body instead of a SortedMap, like the summary and calrevo calls.
     */
    @POST("AMGT/iwax072_retrieve_sub_login_account_list")
    suspend fun iwax072_retrieve_sub_login_account_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Response<RetrieveSubLoginAccountListResp>

    /**
     * The suspend form takes non-null values; the Call form of the same iwax103 path accepts
     * nullable ones.
     */
    @POST("AMGT/iwax103_get_acct_type")
    suspend fun iwax103_get_acct_type(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String>
    ): Response<GetAcctTypeResp>

    @POST("AMGT/iwax103_get_acct_type")
    fun iwax103_get_acct_type_v2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Call<GetAcctTypeResp>

    /**
     * Both iwax155 methods post to the same path. The v2 form sends the typed EditAprvOptionReqV2
     * instead of a map, so the JSON field names come from that class.
     */
    @POST("AMGT/iwax155_edit_aprv_option")
    suspend fun iwax155_edit_aprv_option(
        @Header("signature") signature: String,
        @Body params: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    @POST("AMGT/iwax155_edit_aprv_option")
    suspend fun iwax155_edit_aprv_option_v2(
        @Header("signature") signature: String,
        @Body params: EditAprvOptionReqV2,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * The sub-login add, edit and delete calls each take their own typed request, so a wrong body
     * type fails at compile time instead of on the server.
     */
    @POST("AMGT/iwax073_add_sub_login_account")
    suspend fun iwax073_add_sub_login_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: AddSubLoginAccountReq
    ): Response<BaseResponse>

    @POST("AMGT/iwax074_edit_sub_login_account")
    suspend fun iwax074_edit_sub_login_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: EditSubLoginAccountReq
    ): Response<BaseResponse>

    @POST("AMGT/iwax075_delete_sub_login_account")
    suspend fun iwax075_delete_sub_login_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: DeleteSubLoginAccountReq
    ): Response<BaseResponse>

    /**
     * Unlike the other sub-login calls, activation parses into SubLoginAccountActivationResp
     * rather than BaseResponse.
     */
    @POST("AMGT/iwax076_sub_login_account_activation")
    suspend fun iwax076_sub_login_account_activation(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SubLoginAccountActivationReq
    ): Response<SubLoginAccountActivationResp>


    /**
     * The only path here under TSP rather than AMGT; it still resolves against the same base URL.
     */
    @POST("TSP/awax367_get_atl_linkup_status")
    fun retrieveCalrevoStatus(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Call<CalrevoStatusResponse>

    /**
     * Call-only request with a CommonRequest body, usable as a networkCall in
     * DataSilentAccessStrategy.
     */
    @POST("AMGT/iwax211_get_associated_vehicle_with_outstanding")
    fun getOutstandingVrmList(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: CommonRequest
    ): Call<OutstandingVrmResponse>

    /**
     * Suspend call with a nullable-value map that returns only BaseResponse, so callers learn only
     * whether the disassociation succeeded.
     */
    @POST("AMGT/iwax172_rvo_disassociate_vehicle")
    suspend fun iwax172_rvo_disassociate_vehicle(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body params: SortedMap<String, String?>
    ): Response<BaseResponse>
}
