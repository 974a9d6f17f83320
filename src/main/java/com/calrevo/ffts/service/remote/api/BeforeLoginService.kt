/*
 * Declares Retrofit POST endpoints for account creation, login and virtual account selection,
 * password and username recovery, OTP send, resend and validation, contact and login-name checks,
 * landing info, version control, push token and log upload. Every method sends a signature and a
 * timestamp header. Most bodies are SortedMaps, which iterate keys in ascending order, and a few
 * are typed request objects. The suspend methods must be called from a coroutine and return
 * Response<T>. The last two return Call<T> and send nothing until execute() or enqueue() is
 * called.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.account.AccountLoginReq
import com.calrevo.ffts.model.remote.account.AccountLoginResponse
import com.calrevo.ffts.model.remote.account.RequestForgotPwdReq
import com.calrevo.ffts.model.remote.account.RequestForgotPwdResp
import com.calrevo.ffts.model.remote.account.VerifyContactResp
import com.calrevo.ffts.model.remote.account.rvo.RVOLoginSelectResponse
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountLoginResponse
import com.calrevo.ffts.model.remote.authentication.SetPushTokenReq
import com.calrevo.ffts.model.remote.landing.AppVersionControlResp
import com.calrevo.ffts.model.remote.landing.GetLandingInfoReq
import com.calrevo.ffts.model.remote.landing.GetLandingInfoResp
import com.calrevo.ffts.model.remote.login.ConfirmResetPasswordReq
import com.calrevo.ffts.model.remote.login.VerifyForgotPwdReq
import com.calrevo.ffts.model.remote.login.VerifyForgotPwdResp
import com.calrevo.ffts.model.remote.otp.RequestReSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.ValidateOtpResp
import com.calrevo.ffts.model.remote.signup.CreateCustomerAccountResp
import com.calrevo.ffts.model.remote.signup.CreateGovAccountResp
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameReq
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameResp
import com.calrevo.ffts.model.remote.tolltag.ActivateTollTagAccountResp
import java.util.SortedMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BeforeLoginService {
    /**
     * The map value type is String?, so keys may map to null. Whether such entries are written
     * into the body or dropped depends on the converter the Retrofit instance is built with.
     */
    @POST("AMGT/iwax001c_create_temporary_customer_account_with_dalletro")
    suspend fun iwax001c_create_temporary_customer_account_with_dalletro(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<CreateCustomerAccountResp>

    @POST("AMGT/iwax004a_create_government_account")
    suspend fun iwax004a_create_government_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<CreateGovAccountResp>

    /**
     * Takes a typed AccountLoginReq instead of a map, so the body's field names come from that
     * class and the converter, not from map key ordering.
     */
    @POST("AMGT/iwax005d_account_login")
    suspend fun iwax005d_account_login(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: AccountLoginReq
    ): Response<AccountLoginResponse>

    @POST("AMGT/iwax007_virtual_account_login")
    suspend fun iwax007_virtual_account_login(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<VirtualAccountLoginResponse>

    /**
     * Body values are non-null String here, while the iwax008a form below takes String?. Kotlin
     * treats the map value type as invariant, so a map built for one cannot be passed to the other
     * without conversion.
     */
    @POST("AMGT/iwax008_virtual_account_login_select_account")
    suspend fun iwax008_virtual_account_login_select_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<RVOLoginSelectResponse>

    @POST("AMGT/iwax008a_virtual_account_login_select_account")
    suspend fun iwax008a_virtual_account_login_select_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<RVOLoginSelectResponse>

    /**
     * As with iwax008 and iwax008a, this method takes non-null values and the iwax010a form below
     * takes nullable ones. Each needs a map typed to match.
     */
    @POST("AMGT/iwax010_update_account_password")
    suspend fun iwax010_update_account_password(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<BaseResponse>

    @POST("AMGT/iwax010a_update_account_password")
    suspend fun iwax010a_update_account_password(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>

    @POST("AMGT/iwax013_toll_tag_id_activation_code_validation")
    suspend fun iwax013_toll_tag_id_activation_code_validation(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>

    @POST("AMGT/iwax014a_activate_toll_tag_account")
    suspend fun iwax014a_activate_toll_tag_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<ActivateTollTagAccountResp>

    /**
     * In the three OTP methods the body parameter comes before the timestamp header. Retrofit
     * binds parameters by annotation, so the HTTP request is the same. However, a call written in
     * the signature, timestamp, body order used elsewhere will not compile here; named arguments
     * avoid this.
     */
    @POST("AMGT/iwax070a_request_resend_otp_message")
    suspend fun requestResendOtpMessageV2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ):Response<RequestReSendOtpMessageResp>

    @POST("AMGT/iwax069a_request_send_otp_message")
    suspend fun requestSendOtpMessageV2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ):Response<RequestSendOtpMessageResp>

    @POST("AMGT/iwax071a_validate_otp")
    suspend fun validateOtpV2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ):Response<ValidateOtpResp>

    @POST("AMGT/iwax115_verify_contact")
    suspend fun verifyContact(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<VerifyContactResp>

    /**
     * Takes the typed RequestForgotPwdReq. The forgot-username call below sends a map but parses
     * into the same RequestForgotPwdResp class.
     */
    @POST("AMGT/iwax117_request_forgot_password")
    suspend fun iwax117_request_forgot_password(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestForgotPwdReq
    ): Response<RequestForgotPwdResp>

    @POST("AMGT/iwax120_confirm_reset_password")
    suspend fun iwax120_confirm_reset_password(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: ConfirmResetPasswordReq
    ): Response<BaseResponse>

    /**
     * Shares RequestForgotPwdResp with the forgot-password call, so any change to that class
     * affects how both responses are read.
     */
    @POST("AMGT/iwax116_request_forgot_username")
    suspend fun iwax116_request_forgot_username(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<RequestForgotPwdResp>

    /**
     * The path is sent exactly as written, including its capital V. URL paths are case-sensitive,
     * so normalising it changes the request.
     */
    @POST("AMGT/iwax118_Verify_forgot_password")
    suspend fun iwax118_Verify_forgot_password(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: VerifyForgotPwdReq
    ): Response<VerifyForgotPwdResp>

    /**
     * Paths are relative, so they resolve against the Retrofit base URL. The TSP/ and AMGT/
     * prefixes therefore select different subpaths under that same base.
     */
    @POST("TSP/awax340_get_landing_info")
    suspend fun awax340_get_landing_info(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: GetLandingInfoReq
    ): Response<GetLandingInfoResp>

    @POST("AMGT/iwax092_verify_account_login_name")
    suspend fun iwax092_verify_account_login_name(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: VerifyLoginNameReq
    ): Response<VerifyLoginNameResp>

    /**
     * Sends BeforeLoginBaseRequest directly as the body. It carries no endpoint-specific fields
     * beyond what that class holds.
     */
    @POST("TSP/awax341_app_version_control")
    suspend fun awax341_app_version_control(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: BeforeLoginBaseRequest
    ): Response<AppVersionControlResp>

    /**
     * Returns a Call instead of suspending. The caller must execute() or enqueue() it, and a Call
     * runs only once, so a retry needs clone().
     */
    @POST("AMGT/iwax126_set_push_token")
    fun iwax126_set_push_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SetPushTokenReq
    ): Call<BaseResponse>

    /**
     * The URL path is just TSP/awax355; the longer method name has no effect on the request. Body
     * values may be null.
     */
    @POST("TSP/awax355")
    fun awax355_send_log_to_backend(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Call<BaseResponse>
}
