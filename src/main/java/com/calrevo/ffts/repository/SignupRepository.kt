/*
 * Builds signed requests for the signup and OTP endpoints and sends each one through
 * beforeLoginService. Every method reads the request object's declared fields into a map of string
 * values, sorts that map by key, and passes it with an API name to a new SecureHeaderFactory to
 * get a signature and timestamp, which go out with the call. The verify-login-name and OTP calls
 * are wrapped in performGetOperation at AuthenticationLevel.L2_AccessToken. The two
 * account-creation calls use performBeforeLoginGetOperation, and their getCallResult stores the
 * returned login data and session tokens. The class keeps no state between calls.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import android.annotation.SuppressLint
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.model.remote.signup.CreateGovAccountReq
import com.calrevo.ffts.model.remote.signup.CreateTempCustomerAccountReq
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameReq
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.remote.performBeforeLoginGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.google.gson.annotations.SerializedName

class SignupRepository(
    private val apiService: ApiService,
    private val beforeLoginService: BeforeLoginService

    ){

    /**
     * Signs the request's fields but sends the request object itself to the service, whereas the
     * other methods send the sorted params map.
     */
    fun verifyAccountLoginNameV2(request: VerifyLoginNameReq) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            // every request field, keyed by field name and sorted, is signed together with the API name
            val fields = LinkedHashMap<String, String?>()
            for (field in VerifyLoginNameReq::class.java.declaredFields) {
                // Kotlin properties are backed by private fields, so without this field.get throws
                // IllegalAccessException.
                field.isAccessible = true
                val value = field.get(request)
                // A null property stays as a null entry instead of being dropped, so its key is
                // still part of the signed map.
                fields[field.name] = value?.toString()
            }
            // toSortedMap uses case-sensitive natural String order: for fields phone and
            // countryCode the signed order is countryCode, phone, and any key starting with an
            // uppercase letter comes before all lowercase ones.
            val params = fields.toSortedMap()
            // The API name passed here is signed with the params, so it must stay paired with the
            // endpoint called below.
            val secheader = SecureHeaderFactory().createHeaderFromSortedMap(params, "iwax092_verify_account_login_name")
            val signature = secheader.signature
            val timestamp = secheader.timestamp
            beforeLoginService.iwax092_verify_account_login_name(signature, timestamp, request)
        })

    fun createGovAccount(request: CreateGovAccountReq) =
        performBeforeLoginGetOperation(
            networkCall = {
                // every request field, keyed by field name and sorted, is signed together with the API name
                val fields = LinkedHashMap<String, String?>()
                for (field in CreateGovAccountReq::class.java.declaredFields) {
                    // Same reflection step as above; the map keys are the Kotlin field names, not
                    // any serialized names.
                    field.isAccessible = true
                    val value = field.get(request)
                    fields[field.name] = value?.toString()
                }
                val params = fields.toSortedMap()
                val secheader = SecureHeaderFactory().createHeaderFromSortedMap(params, "iwax004a_create_government_account")
                val signature = secheader.signature
                val timestamp = secheader.timestamp
                beforeLoginService.iwax004a_create_government_account(
                    signature,
                    timestamp,
                    params
                )

            },
            getCallResult = {
                val context = MainApplication.application
                val accountConfig = AccountConfig.load(context)
                if (it != null) {
                    // Login data is saved only when a result came back and AccountConfig.load
                    // returned a config, but the token record below is saved in every case, with
                    // all three values null when the result is null.
                    accountConfig?.saveLoginData(it)
                }
                SessionAccessTokenData(
                    it?.access_token,
                    it?.access_token_exipry_datetime,
                    it?.refresh_token,
                ).save(context)
            }
        )

    fun createTemporaryCustomerAccount(request: CreateTempCustomerAccountReq) =
        performBeforeLoginGetOperation(
            networkCall = {
                // fields are keyed by their serialized name, falling back to the field name
                val fields = LinkedHashMap<String, String?>()
                for (field in CreateTempCustomerAccountReq::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    // A field's SerializedName value, when present, replaces its Kotlin name as
                    // the key; if two fields shared a serialized name, only the later field's
                    // value would remain in the map.
                    val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    fields[key] = value?.toString()
                }
                val params = fields.toSortedMap()
                val secheader = SecureHeaderFactory().createHeaderFromSortedMap(
                    params,
                    "iwax001c_create_temporary_customer_account_with_dalletro"
                )
                val signature = secheader.signature
                val time = secheader.timestamp
                beforeLoginService.iwax001c_create_temporary_customer_account_with_dalletro(
                    signature,
                    time,
                    params
                )
            },
            getCallResult = {

                val context = MainApplication.application
                val accountConfig = AccountConfig.load(context)
                if (it != null) {
                    // Same storage rule as in createGovAccount: the saved login data depends on a
                    // non-null result, while the token record is always written.
                    accountConfig?.saveLoginData(it)
                }
                SessionAccessTokenData(
                    it?.access_token,
                    it?.access_token_exipry_datetime,
                    it?.refresh_token,
                ).save(context)
            }
        )

    /**
     * The lint suppression covers the deeper indent of the service call below; that call is still
     * the lambda's last expression and so its result.
     */
    @SuppressLint("SuspiciousIndentation")
    fun requestResendOtpMessage(request: RequestResendOtpMessageReq) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            val fields = LinkedHashMap<String, String?>()
            for (field in RequestResendOtpMessageReq::class.java.declaredFields) {
                field.isAccessible = true
                val value = field.get(request)
                fields[field.name] = value?.toString()
            }
            val params = fields.toSortedMap()
            val secheader = SecureHeaderFactory().createHeaderFromSortedMap(params, "iwax070a_request_resend_otp_message")
            val signature = secheader.signature
            val timestamp = secheader.timestamp

                // Arguments go in the order signature, params, timestamp here, unlike the
                // account-creation calls, which pass the timestamp second.
                beforeLoginService.requestResendOtpMessageV2(signature, params,timestamp)

        })

    @SuppressLint("SuspiciousIndentation")
    fun requestSendOtpMessage(request: RequestSendOtpMessageReq) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            val fields = LinkedHashMap<String, String?>()
            for (field in RequestSendOtpMessageReq::class.java.declaredFields) {
                field.isAccessible = true
                val value = field.get(request)
                fields[field.name] = value?.toString()
            }
            val params = fields.toSortedMap()
            val secheader = SecureHeaderFactory().createHeaderFromSortedMap(params, "iwax069a_request_send_otp_message")
            val signature = secheader.signature
            val timestamp = secheader.timestamp

                // Uses the same argument order as the resend call: signature, params, then
                // timestamp.
                beforeLoginService.requestSendOtpMessageV2(signature, params,timestamp)

        })

    @SuppressLint("SuspiciousIndentation")
    fun validateOtp(request: ValidateOtpReq) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            val fields = LinkedHashMap<String, String?>()
            for (field in ValidateOtpReq::class.java.declaredFields) {
                field.isAccessible = true
                val value = field.get(request)
                fields[field.name] = value?.toString()
            }
            val params = fields.toSortedMap()
            // The signed API name for validation differs from the send and resend names, so each
            // OTP step gets its own signature even for identical fields.
            val secheader = SecureHeaderFactory().createHeaderFromSortedMap(params, "iwax071a_validate_otp")
            val signature = secheader.signature
            val timestamp = secheader.timestamp


                beforeLoginService.validateOtpV2(signature, params,timestamp)

        })
}
