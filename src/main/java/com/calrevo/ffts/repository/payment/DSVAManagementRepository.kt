/*
 * Wraps the payment management service calls for the account's stored-value account: auto top-up
 * methods and their order, one-time and automatic top-ups, reminder thresholds, statements,
 * account creation and setup results. Every call builds a body from the stored account id and a
 * key-exchange payload from a SessionCipher. It signs a name-sorted map of the body with
 * SecureHeaderFactory under that call's API name and sends the signature and timestamp with the
 * body. Results come back three ways: a parsed value from
 * DataSilentAccessStrategy.getWithSessionToken, a LiveData of Resource from
 * performAfterLoginGetOperation, or the raw retrofit Response from the suspend functions. Some
 * LiveData methods only wrap those suspend functions.
 */
package com.calrevo.ffts.repository.payment

import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.CreateDSVATopUpPaymentReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.GetDSVATopUpSettingResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinSetupResultReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinSetupResultResp
import com.calrevo.ffts.model.remote.payment.dsva.statement.DownloadDSVAStatementReq
import com.calrevo.ffts.model.remote.payment.dsva.statement.DownloadDSVAStatementResp
import com.calrevo.ffts.model.remote.payment.dsva.statement.GetDSVAStatementListResp
import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDSVAAccountReq
import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDSVAAccountResp
import com.calrevo.ffts.model.remote.payment.management.RemoveDSVAAutoPaymentMethodReq
import com.calrevo.ffts.model.remote.statement.StatementData
import com.calrevo.ffts.service.remote.api.payment.PaymentManagementService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import androidx.lifecycle.LiveData
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.CommonRequestV2
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.model.remote.payment.dsva.RetrieveDSVATopUpPaymentMethodResp
import com.calrevo.ffts.model.remote.payment.dsva.topup.RequestDSVATopUpPaymentResultReq
import com.calrevo.ffts.model.remote.payment.dsva.topup.RequestDSVATopUpPaymentResultResp
import com.calrevo.ffts.model.remote.payment.autopay.RetrieveAvailablePaymentArrearsOptionResp
import com.calrevo.ffts.model.remote.payment.dsva.RetrieveDSVAAutoPaymentMethodResp
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RetrieveDsvaOneTimeTopUpLimitResp
import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDsvaTopUpPaymentResponse
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import retrofit2.Response
import com.calrevo.ffts.model.DataUtil
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetDsvaElmeLinThresholdReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetDsvaElmeLinThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentReq
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.RequestDsvaOneTimeTopUpThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.SetDsvaOneTimeTopUpThresholdReq
import com.calrevo.ffts.model.remote.payment.management.UpdateDSVAAutoPaymentMethodSequencyReq
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Holds no state but the service, so calls do not depend on each other's order. Each call makes
 * its own SessionCipher and so sends a fresh key-exchange payload. The one exception is
 * downloadDsvaStatement, whose cipher comes from the caller.
 */
class DSVAManagementRepository(val service: PaymentManagementService) {

    /** awax326: the stored-value account's auto top-up methods, in their order; empty when the call fails. */
    fun retrieveDsvaAutoPaymentMethodV2(): ArrayList<ElmeLinPaymentMethodRemoteData> =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = CommonRequest(
                    AccountConfig.load(MainApplication.application)?.account_id ?: "",
                    SessionCipher().buildKeyExchangePayload()
                )
                val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
                val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax326_retrieve_dsva_auto_payment_method")
                service.awax326_retrieve_dsva_auto_payment_methodV2(headers.signature, headers.timestamp, request)
            },
            getCallResult = { result ->
                val list = (result as RetrieveDSVAAutoPaymentMethodResp?)?.payment_method_list ?: "[]"
                Gson().fromJson<ArrayList<ElmeLinPaymentMethodRemoteData>>(
                    list, object : TypeToken<ArrayList<ElmeLinPaymentMethodRemoteData>>() {}.type
                )
            }
        ) as ArrayList<ElmeLinPaymentMethodRemoteData>? ?: arrayListOf()

    /** awax327a: the methods a one-time top-up may be paid with; empty when the call fails. */
    fun requestDsvaTopUpPaymentMethodList(): ArrayList<AutoPayPaymentMethod> =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = commonRequest()
                val body = CommonRequestV2(request.account_id, request.ak, "app")
                val headers = SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(body), "awax327a_request_dsva_topup_payment_method_list_warning_msg")
                service.awax327a_request_dsva_topup_payment_method_list_warning_msg(headers.signature, headers.timestamp, body)
            },
            getCallResult = { result ->
                Gson().fromJson<ArrayList<AutoPayPaymentMethod>>(
                    (result as RetrieveDSVATopUpPaymentMethodResp?)?.payment_method_list ?: "[]",
                    object : TypeToken<ArrayList<AutoPayPaymentMethod>>() {}.type
                )
            }
        ) as ArrayList<AutoPayPaymentMethod>? ?: arrayListOf()

    /** awax329: the outcome of the top-up [requestPaymentId] and the balance after it. */
    fun requestDsvaTopUpPaymentResult(requestPaymentId: String): LiveData<Resource<RequestDSVATopUpPaymentResultResp>> = performAfterLoginGetOperation({
        // commonRequest supplies the account id and a new key-exchange payload, and the body
        // copies both next to requestPaymentId.
        val request = commonRequest()
        val body = RequestDSVATopUpPaymentResultReq(request.account_id, request.ak, requestPaymentId)
        // The signature covers every field DataUtil.objectToSortedMap takes from the body,
        // requestPaymentId included, so the id sent must be the one signed.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(body), "awax329_request_dsva_topup_payment_result_decimal")
        // The same body object that was signed is the one handed to the service.
        service.awax329_request_dsva_topup_payment_result_decimal(headers.signature, headers.timestamp, body)
    })

    /** iwax142: the auto-payment methods the account may set up, and whether it has outstanding payments. */
    fun retrieveAvailablePaymentArrearOption(): RetrieveAvailablePaymentArrearsOptionResp? =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = CommonRequestV2(
                    AccountConfig.load(MainApplication.application)?.account_id ?: "",
                    SessionCipher().buildKeyExchangePayload(), "app"
                )
                val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak, "channel" to request.channel)
                val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax142_retrieve_available_payment_arrear_option")
                service.iwax142_retrieve_available_payment_arrear_option(headers.signature, headers.timestamp, request)
            },
            getCallResult = { it }
        ) as RetrieveAvailablePaymentArrearsOptionResp?

    /** iwax143: the stored-value account becomes the account's auto-payment method. */
    fun enableDsvaAutoPayment(): LiveData<Resource<BaseResponse>> =
        performAfterLoginGetOperation({
            // With no stored AccountConfig the account id is an empty string, and the request is
            // still built and sent.
            val request = CommonRequest(
                AccountConfig.load(MainApplication.application)?.account_id ?: "",
                SessionCipher().buildKeyExchangePayload()
            )
            // sortedMapOf orders the keys by name, "account_id" before "ak". That is the same map
            // sign() builds for a CommonRequest.
            val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
            // The API name passed here selects the call being signed and matches the service
            // method invoked next.
            val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax143_enable_dsva_auto_payment")
            // The request object is sent as the body, while only its two fields went into the
            // signature.
            service.iwax143_enable_dsva_auto_payment(headers.signature, headers.timestamp, request)
        })

    /** awax345: the one-time top-up limits of the account's stored-value account. */
    fun retrieveDsvaOneTimeTopUpLimit(): LiveData<Resource<RetrieveDsvaOneTimeTopUpLimitResp>> =
        performAfterLoginGetOperation({
            // Builds the same account-id-plus-payload body as commonRequest, with an empty account
            // id when none is stored.
            val request = CommonRequest(
                AccountConfig.load(MainApplication.application)?.account_id ?: "",
                SessionCipher().buildKeyExchangePayload()
            )
            // Only account_id and ak are signed, because the body carries nothing else.
            val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
            val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax345_retrieve_dsva_one_time_topup_limit_decimal")
            // The result reaches the caller wrapped by performAfterLoginGetOperation as a LiveData
            // of Resource.
            service.awax345_retrieve_dsva_one_time_topup_limit_decimal(headers.signature, headers.timestamp, request)
        })

    /** awax328: a top-up payment of [amount] by [paymentMethod], optionally saved for auto-pay. */
    fun createDsvaTopUpPayment(
        amount: String,
        paymentMethod: String,
        saveAsAutoPay: Boolean,
        paymentToken: String?,
        billingNo: String?,
        paymentSuccessURL: String,
    ): LiveData<Resource<CreateDsvaTopUpPaymentResponse>> = performAfterLoginGetOperation({
        // Arguments are positional. saveAsAutoPay true becomes "true" and false becomes an empty
        // string, and a null paymentToken or billingNo becomes an empty string. paymentSuccessURL
        // fills two positions and the slot after paymentMethod is an empty string. For example,
        // saveAsAutoPay = false with paymentToken = null sends both as "".
        val requestData = CreateDSVATopUpPaymentReq(
            AccountConfig.load(MainApplication.application)?.account_id ?: "",
            SessionCipher().buildKeyExchangePayload(),
            amount, "app", "android", paymentMethod, "", paymentSuccessURL, paymentSuccessURL,
            if (saveAsAutoPay) "true" else "", paymentToken ?: "", billingNo ?: ""
        )
        // Collects every declared field of the request by reflection, so a field added to
        // CreateDSVATopUpPaymentReq enters the signature without changes here.
        val fieldMap = LinkedHashMap<String, String?>()
        for (field in CreateDSVATopUpPaymentReq::class.java.declaredFields) {
            // Kotlin properties are backed by private fields, so reflection must open them before
            // reading.
            field.isAccessible = true
            // Each value is signed as its toString text; a null field stays null in the map rather
            // than becoming a string.
            fieldMap[field.name] = field.get(requestData)?.toString()
        }
        // toSortedMap reorders the fields by name, so the signature does not depend on the order
        // the class declares them.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(fieldMap.toSortedMap(), "awax328_create_dsva_topup_payment")
        // The request object itself is sent, so its serialized fields must match the values just
        // signed.
        service.awax328_create_dsva_topup_payment(headers.signature, headers.timestamp, requestData)
    })

    /** The account id and a fresh key exchange, the body of the calls that send nothing else. */
    private fun commonRequest() = CommonRequest(
        AccountConfig.load(MainApplication.application)?.account_id ?: "",
        SessionCipher().buildKeyExchangePayload()
    )

    /**
     * Signs only account_id and ak, which fits the calls whose body is a plain CommonRequest;
     * calls with more fields sign their own maps.
     */
    private fun sign(request: CommonRequest, apiKey: String) = SecureHeaderFactory().createHeaderFromSortedMap(
        sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak), apiKey
    )

    /** awax330: the stored-value account's monthly statements; null when the call fails. */
    fun getDsvaStatementList(): ArrayList<StatementData>? =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = commonRequest()
                val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
                val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax330_get_dsva_statement_list")
                service.awax330_get_dsva_statement_list(headers.signature, headers.timestamp, map)
            },
            getCallResult = { result -> result?.let { StatementListParser.parseStatementList(it as GetDSVAStatementListResp) } }
        ) as ArrayList<StatementData>?

    /** awax339: the auto top-up amount and threshold. */
    fun getDsvaTopUpSetting(): LiveData<Resource<GetDSVATopUpSettingResp>> = performAfterLoginGetOperation({
        // The LiveData form of the top-up setting call; getDsvaTopUpSettingV2 sends the same
        // signed request through the V2 service method.
        val request = commonRequest()
        // The API name is identical to the one the V2 variant signs with.
        val headers = sign(request, "awax339_get_dsva_topup_setting_decimal")
        service.awax339_get_dsva_topup_setting_decimal(headers.signature, headers.timestamp, request)
    })

    /**
     * The blocking variant of awax339, run through getWithSessionToken. The result passes through
     * TopUpSettingMapper, which returns it unchanged, and the cast yields null when
     * getWithSessionToken returns null.
     */
    fun getDsvaTopUpSettingV2(): GetDSVATopUpSettingResp? =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = commonRequest()
                val headers = sign(request, "awax339_get_dsva_topup_setting_decimal")
                service.awax339_get_dsva_topup_setting_decimalV2(headers.signature, headers.timestamp, request)
            },
            getCallResult = { TopUpSettingMapper.mapResponse(it as GetDSVATopUpSettingResp?) }
        ) as GetDSVATopUpSettingResp?

    /** awax312: the range of the low-balance reminder of one-time top-ups. */
    fun requestDsvaOneTimeTopUpThreshold(): LiveData<Resource<RequestDsvaOneTimeTopUpThresholdResp>> = performAfterLoginGetOperation({
        // Builds the account-id-plus-payload body, the only fields this threshold query sends.
        val request = commonRequest()
        // sign() fits here because the body holds just account_id and ak.
        val headers = sign(request, "awax312_request_dsva_one_time_topup_threshold")
        service.awax312_request_dsva_one_time_topup_threshold(headers.signature, headers.timestamp, request)
    })

    /**
     * The getWithSessionToken variant of awax312, with the same signed request. The response is
     * returned as is, or null when getWithSessionToken yields null.
     */
    fun requestDsvaOneTimeTopUpThresholdV2(): RequestDsvaOneTimeTopUpThresholdResp? =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = commonRequest()
                val headers = sign(request, "awax312_request_dsva_one_time_topup_threshold")
                service.awax312_request_dsva_one_time_topup_thresholdV2(headers.signature, headers.timestamp, request)
            },
            getCallResult = { it }
        ) as RequestDsvaOneTimeTopUpThresholdResp?

    /** awax311: the allowed ranges and defaults of the auto top-up threshold and amount. */
    fun requestDsvaElmeLinThreshold(): LiveData<Resource<RequestDsvaElmeLinThresholdResp>> = performAfterLoginGetOperation({
        // The body holds just the account id and key-exchange payload.
        val request = commonRequest()
        // Signed under the auto top-up threshold API name, which the V2 variant reuses.
        val headers = sign(request, "awax311_request_dsva_auto_topup_threshold")
        service.awax311_request_dsva_auto_topup_threshold(headers.signature, headers.timestamp, request)
    })

    /**
     * The getWithSessionToken variant of awax311 with the same body and signature. The response is
     * returned untouched, and the cast gives null when no result comes back.
     */
    fun requestDsvaElmeLinThresholdV2(): RequestDsvaElmeLinThresholdResp? =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = commonRequest()
                val headers = sign(request, "awax311_request_dsva_auto_topup_threshold")
                service.awax311_request_dsva_auto_topup_thresholdV2(headers.signature, headers.timestamp, request)
            },
            getCallResult = { it }
        ) as RequestDsvaElmeLinThresholdResp?

    fun retrieveDsvaOneTimeTopUpLimitV2(): RetrieveDsvaOneTimeTopUpLimitResp? =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = commonRequest()
                val headers = sign(request, "awax345_retrieve_dsva_one_time_topup_limit_decimal")
                service.awax345_retrieve_dsva_one_time_topup_limit_decimalV2(headers.signature, headers.timestamp, request)
            },
            getCallResult = { it }
        ) as RetrieveDsvaOneTimeTopUpLimitResp?

    /** awax313: the balance under which the user is reminded to top up. */
    fun setDsvaOneTimeTopUpThreshold(amount: Int): LiveData<Resource<BaseResponse>> = performAfterLoginGetOperation({
        // The fresh key-exchange payload is copied into the threshold body with the account id.
        val request = commonRequest()
        // amount is an Int here, while the automatic threshold setter takes Long values.
        val body = SetDsvaOneTimeTopUpThresholdReq(request.account_id, request.ak, amount)
        // The signed map comes from the body object, so amount is signed in whatever text form
        // DataUtil.objectToSortedMap gives it.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(body), "awax313_set_dsva_one_time_topup_threshold")
        // The same body is sent that was signed.
        service.awax313_set_dsva_one_time_topup_threshold(headers.signature, headers.timestamp, body)
    })

    /** awax314: top up by [amount] when the balance falls below [threshold]. */
    fun setDsvaElmeLinThreshold(threshold: Long, amount: Long): LiveData<Resource<SetDsvaElmeLinThresholdResp>> = performAfterLoginGetOperation({
        // New account id and key-exchange payload for this call.
        val request = commonRequest()
        // threshold and amount go into the body as Long values in that order; swapping them would
        // set the other field.
        val body = SetDsvaElmeLinThresholdReq(request.account_id, request.ak, threshold, amount)
        // Both numbers are part of the signed map built from the body.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(body), "awax314_set_dsva_auto_topup_threshold")
        // Returns the service's SetDsvaElmeLinThresholdResp inside a LiveData Resource.
        service.awax314_set_dsva_auto_topup_threshold(headers.signature, headers.timestamp, body)
    })

    /** awax318: the payment page that saves [paymentMethod] as an auto top-up method. */
    fun setupDsvaAutomatePayment(paymentMethod: PaymentMethodEnum?, paymentSuccessURL: String): LiveData<Resource<SetupDSVAAutomatePaymentResp>> = performAfterLoginGetOperation({
        // The account id and a fresh key-exchange payload open the setup body.
        val request = commonRequest()
        // A null paymentMethod is sent as an empty method name. paymentSuccessURL fills two
        // positions, after an empty string that follows the method name.
        val body = SetupDSVAAutomatePaymentReq(request.account_id, request.ak, "app", "android",
            paymentMethod?.methodName ?: "", "", paymentSuccessURL, paymentSuccessURL)
        // Every field of the body, the constants "app" and "android" included, is part of the
        // signed map.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(body), "awax318_setup_dsva_automate_payment_request")
        // The body object is passed to the service after signing.
        service.awax318_setup_dsva_automate_payment_request(headers.signature, headers.timestamp, body)
    })

    /** awax334: the auto top-up methods in the order of [sequence]. */
    fun updateDsvaAutoPaymentMethodSequence(sequence: String?): LiveData<Resource<BaseResponse>> = performAfterLoginGetOperation({
        // A fresh key-exchange payload and the account id for the reorder call.
        val request = commonRequest()
        // sequence may be null and is placed in the body unchanged.
        val body = UpdateDSVAAutoPaymentMethodSequencyReq(request.account_id, request.ak, sequence)
        // The sequence value is signed along with account_id and ak through
        // DataUtil.objectToSortedMap.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(body), "awax334_update_dsva_auto_payment_method_sequency")
        // The signed body is sent as is.
        service.awax334_update_dsva_auto_payment_method_sequency(headers.signature, headers.timestamp, body)
    })

    /**
     * Runs the suspend removeDSVAAutoPaymentMethod inside performAfterLoginGetOperation. The id
     * becomes payment_method_id in the request.
     */
    fun removeDsvaAutoPaymentMethod(paymentMethodId: String): LiveData<Resource<BaseResponse>> =
        performAfterLoginGetOperation({ removeDSVAAutoPaymentMethod(paymentMethodId) })

    /**
     * Unlike the other calls, the SessionCipher comes from the caller, so the key-exchange payload
     * sent is built by the cipher the caller keeps.
     */
    fun downloadDsvaStatement(sessionCipher: SessionCipher, statementData: StatementData): LiveData<Resource<DownloadDSVAStatementResp>> =
        performAfterLoginGetOperation({ downloadDSVAStatement(sessionCipher, statementData) })

    /**
     * Maps customerId to name, accountNumber to comp_reg_no and idNumber to id_no, each encrypted
     * with encryptSafe before sending.
     */
    suspend fun createDSVAAccount(customerId: String, accountNumber: String, idNumber: String): Response<BaseResponse> {
        // One cipher instance produces both the key-exchange payload and the three encrypted
        // values, tying them to the same session.
        val sessionCipher = SessionCipher()
        // Missing account configuration leaves the account id as an empty string.
        val acc = AccountConfig.load(MainApplication.application)
        val accountId = acc?.account_id ?: ""
        // The payload is built before the encryptSafe calls below, on the same cipher.
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()

        // Only the encrypted forms of the three personal values go into the request; the plain
        // arguments are not sent.
        val requestData = CreateDSVAAccountReq(
            account_id = accountId,
            ak = keyExchangePayload,
            comp_reg_no = sessionCipher.encryptSafe(accountNumber),
            id_no = sessionCipher.encryptSafe(idNumber),
            name = sessionCipher.encryptSafe(customerId),
        )

        // Field values of the request, sorted by name, used to sign the call
        val fieldMap = LinkedHashMap<String, String?>()
        // Reflection picks up every declared field, so the signature covers the encrypted values
        // exactly as sent.
        for (field in CreateDSVAAccountReq::class.java.declaredFields) {
            field.isAccessible = true
            // Null fields stay null; other values are signed as their toString text.
            fieldMap[field.name] = field.get(requestData)?.toString()
        }
        // Natural String order of the names: account_id, ak, comp_reg_no, id_no, name, whatever the
        // declaration order.
        val map = fieldMap.toSortedMap()
        // Signed under the account-creation API name, which must match the service call below.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax310_create_dsva_account")
        // Returns the raw retrofit Response; checking success and reading the body are left to the
        // caller.
        return service.awax310_create_dsva_account(
            signature = headers.signature,
            timestamp = headers.timestamp,
            params = requestData
        )
    }

    /**
     * A suspend form of the top-up payment call that returns the raw Response. elmeLin decides
     * whether the method is saved for automatic top-up, and savedPaymentMethodId fills the last
     * position.
     */
    suspend fun createDSVATopUpPayment(elmeLin: Boolean,
                                        savedPaymentMethodId: String?,
                                        paymentToken: String?,
                                        amount: String?,
                                        paymentMethod: String?,
                                        paymentSuccessURL: String?): Response<CreateDsvaTopUpPaymentResponse> {
        // A new cipher per call gives this payment request its own key-exchange payload.
        val sessionCipher = SessionCipher()
        val acc = AccountConfig.load(MainApplication.application)
        // The account id falls back to an empty string when nothing is stored.
        val accountId = acc?.account_id ?: ""
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()

        // elmeLin is sent as "true" when set and as an empty string otherwise; a missing token
        // or saved method id is sent as an empty string.
        val requestData = CreateDSVATopUpPaymentReq(
            accountId,
            keyExchangePayload,
            amount,
            "app",
            "android",
            paymentMethod,
            "test remark",
            paymentSuccessURL,
            paymentSuccessURL,
            elmeLin.takeIf { it }?.let { "true" } ?: "",
            paymentToken ?: "",
            savedPaymentMethodId ?: ""
        )

        // Field values of the request, sorted by name, used to sign the call
        val fieldMap = LinkedHashMap<String, String?>()
        // Reads every declared field of the payment request; the nullable amount, paymentMethod
        // and paymentSuccessURL arguments are read as they were passed.
        for (field in CreateDSVATopUpPaymentReq::class.java.declaredFields) {
            field.isAccessible = true
            // A null amount or URL is left as null in the map rather than turned into text.
            fieldMap[field.name] = field.get(requestData)?.toString()
        }
        // Sorting by field name fixes the signing order no matter how the class declares its
        // fields.
        val map = fieldMap.toSortedMap()
        // Uses the same API name as createDsvaTopUpPayment, since both reach the same service
        // method.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax328_create_dsva_topup_payment")
        // The signed request object is sent and the raw Response returned.
        return service.awax328_create_dsva_topup_payment(
            signature = headers.signature,
            timestamp = headers.timestamp,
            params = requestData
        )
    }

    /**
     * A suspend call that requests one statement by its period, using the caller's cipher for the
     * key-exchange payload.
     */
    suspend fun downloadDSVAStatement(sessionCipher: SessionCipher,
                                       statementData: StatementData): Response<DownloadDSVAStatementResp> {
        // When no account is stored the request carries an empty account id.
        val acc = AccountConfig.load(MainApplication.application)
        val accountId = acc?.account_id ?: ""
        // The payload comes from the passed cipher, so a caller reusing one cipher sends payloads
        // from that same instance.
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()

        // A statement without a period is requested with an empty month_period.
        val requestData = DownloadDSVAStatementReq(
            account_id = accountId,
            ak = keyExchangePayload,
            month_period = statementData.period ?: ""
        )

        // Field values of the request, sorted by name; signed and sent as the body
        val fieldMap = LinkedHashMap<String, String?>()
        // Collects account_id, ak and month_period, plus any other declared field, by reflection.
        for (field in DownloadDSVAStatementReq::class.java.declaredFields) {
            field.isAccessible = true
            fieldMap[field.name] = field.get(requestData)?.toString()
        }
        // The sorted map is kept because it is both signed and sent.
        val map = fieldMap.toSortedMap()
        // Signed under the statement download API name.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax331_download_dsva_statement")
        // Unlike the other suspend calls, the service receives the sorted map rather than the
        // request object.
        return service.awax331_download_dsva_statement(
            signature = headers.signature,
            timestamp = headers.timestamp,
            params = map
        )
    }

    /**
     * Removes one saved auto top-up method; savedCardId is sent as payment_method_id.
     */
    suspend fun removeDSVAAutoPaymentMethod(savedCardId: String): Response<BaseResponse> {
        // A fresh cipher gives this removal its own key-exchange payload.
        val sessionCipher = SessionCipher()
        val acc = AccountConfig.load(MainApplication.application)
        // An empty account id is used when no account is stored.
        val accountId = acc?.account_id ?: ""
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()

        // The body carries just the account id, payload and method id.
        val requestData = RemoveDSVAAutoPaymentMethodReq(
            account_id = accountId,
            ak = keyExchangePayload,
            payment_method_id = savedCardId
        )

        // Field values of the request, sorted by name, used to sign the call
        val fieldMap = LinkedHashMap<String, String?>()
        // Each declared field of the removal request is read into the map for signing.
        for (field in RemoveDSVAAutoPaymentMethodReq::class.java.declaredFields) {
            field.isAccessible = true
            // Values are signed as text, and a null stays null.
            fieldMap[field.name] = field.get(requestData)?.toString()
        }
        // Name order puts account_id, ak, payment_method_id in a fixed sequence for the signature.
        val map = fieldMap.toSortedMap()
        // The API name matches the service call that follows.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax333_remove_dsva_auto_payment_method")
        // The raw Response is returned, leaving error handling to the caller.
        return service.awax333_remove_dsva_auto_payment_method(
            signature = headers.signature,
            timestamp = headers.timestamp,
            params = requestData
        )
    }

    /**
     * Asks for the result of an automatic top-up setup. code is sent as request_id.
     */
    suspend fun requestDSVAElmeLinSetupResult(code: String): Response<RequestDsvaElmeLinSetupResultResp> {
        // A new cipher produces the key-exchange payload for this result query.
        val sessionCipher = SessionCipher()
        val acc = AccountConfig.load(MainApplication.application)
        // The account id is empty when no AccountConfig is stored.
        val accountId = acc?.account_id ?: ""
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()

        // The body has three fields: account_id, ak and request_id.
        val requestData = RequestDsvaElmeLinSetupResultReq(
            account_id = accountId,
            ak = keyExchangePayload,
            request_id = code
        )

        // Field values of the request, sorted by name, used to sign the call
        val fieldMap = LinkedHashMap<String, String?>()
        // Reflection reads each declared field into the map that is signed.
        for (field in RequestDsvaElmeLinSetupResultReq::class.java.declaredFields) {
            field.isAccessible = true
            // A null field stays null in the map; other values become their toString text.
            fieldMap[field.name] = field.get(requestData)?.toString()
        }
        // Sorted by field name before signing.
        val map = fieldMap.toSortedMap()
        // Signed under the setup result API name.
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax315_request_dsva_elmelin_setup_result")
        // The request object is sent, and the raw Response is returned.
        return service.awax315_request_dsva_elmelin_setup_result(
            signature = headers.signature,
            timestamp = headers.timestamp,
            params = requestData
        )
    }

    /**
     * Turns the statement list response, whose list arrives as a JSON string, into StatementData
     * objects for getDsvaStatementList.
     */
    private object StatementListParser {
        /**
         * A null response or a null statement_list is parsed as "[]" and yields an empty list.
         */
        fun parseStatementList(getStatement: GetDSVAStatementListResp?): ArrayList<StatementData> {
            // Parsing runs inside a try, so malformed JSON ends in an empty list rather than an
            // exception reaching getWithSessionToken.
            return try {
                val rawString = getStatement?.statement_list ?: "[]"
                // The anonymous TypeToken subclass carries the generic element type, which a plain
                // class reference would lose, so Gson builds StatementData items.
                Gson().fromJson<ArrayList<StatementData>>(
                    rawString,
                    object : TypeToken<ArrayList<StatementData>>() {}.type
                )
            } catch (e: Exception) {
                // The parse failure is logged before falling back.
                Logger.error(e)
                // An empty list on failure, so getDsvaStatementList only returns null when
                // getWithSessionToken itself yields nothing.
                ArrayList()
            }
        }
    }

    /**
     * Used only by getDsvaTopUpSettingV2 as its result step.
     */
    private object TopUpSettingMapper {
        fun mapResponse(resp: GetDSVATopUpSettingResp?): GetDSVATopUpSettingResp? {
            // Returns the response unchanged, null included.
            return resp
        }
    }
}
