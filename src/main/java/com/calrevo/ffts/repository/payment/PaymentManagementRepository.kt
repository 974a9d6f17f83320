/*
 * Fetches and updates a customer's payment methods and batch payment setting through
 * PaymentManagementService, signing every request. Each network method builds a request model from
 * an account id and a key exchange payload made by a new SessionCipher. It then copies that
 * model's fields by reflection into a map, sorts the map by key, and passes it with an operation
 * name to SecureHeaderFactory to get the signature and timestamp sent with the model. Calls are
 * wrapped in either performAfterLoginGetOperation or DataSilentAccessStrategy.getWithSessionToken,
 * and the two session-token variants also write the fetched list into AutoPaymentMeansConfig
 * storage. The repository's only state is the service; account data and stored payment methods
 * come from MainApplication.application.
 */
package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.payment.management.BatchPaymentRequest
import com.calrevo.ffts.payment.model.remote.autopay.AutoPaymentData
import com.calrevo.ffts.payment.model.remote.autopay.AutoPaymentMeansConfig
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.model.remote.autopay.BatchPaymentSetting
import com.calrevo.ffts.payment.model.remote.autopay.BatchPaymentType
import com.calrevo.ffts.payment.model.remote.autopay.BatchPaymentTypeDeserializer
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.payment.PaymentManagementService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.model.remote.payment.transaction.RetrievePaymentMethodResponse
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import app.log.Logger

class PaymentManagementRepository(
    private val service: PaymentManagementService
) {

    // -----------------------------------------------------------------------------------------
    // Local storage helpers
    fun loadSavedPaymentMethods(): ArrayList<ElmeLinPaymentMethodRemoteData> {
        // Returns the last list saved in shared preferences, or a new empty list when no config is
        // stored or its dataList is null, so callers never get null.
        return AutoPaymentMeansConfig.getLastDataFromSharedPreference(MainApplication.application)
            ?.dataList
            ?: arrayListOf()
    }

    // IWAX043 Retrieve payment method
    fun retrievePaymentMethod() = performAfterLoginGetOperation({
        // A new SessionCipher is made on each call, so the ak payload is built separately for each
        // request.
        val sessionCipher = SessionCipher()
        // With no saved AccountConfig, the request goes out with an empty account_id, and that
        // empty value is signed like any other.
        val accountNumber = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()

        val requestModel = CommonRequest(
            account_id = accountNumber,
            ak = keyExchangePayload
        )

        // Request fields by name, sorted by key, for signing
        val fieldMap = LinkedHashMap<String, String?>()
        // getDeclaredFields returns fields in no guaranteed order, which is why the map is sorted
        // before signing instead of relying on insertion order.
        for (field in CommonRequest::class.java.declaredFields) {
            // Kotlin properties are backed by private fields, so access has to be opened before
            // get can read them.
            field.isAccessible = true
            val value = field.get(requestModel)
            // A null field value is stored as a null entry rather than dropped, so its key still
            // reaches the signer.
            fieldMap[field.name] = value?.toString()
        }
        // Keys are sorted in natural String order, so account_id comes before ak.
        val paramMap = fieldMap.toSortedMap()
        val hmacHelper = SecureHeaderFactory()
        // The sorted map and the operation name are the only inputs here; the resulting signature
        // and timestamp are sent next to the unchanged requestModel.
        val headers = hmacHelper.createHeaderFromSortedMap(
            paramMap,
            "iwax043_retrieve_payment_method"
        )
        // This calls the non-v2 service method and does no local sync; the result is whatever
        // performAfterLoginGetOperation makes of this lambda.
        service.iwax043_retrieve_payment_method(
            signature = headers.signature,
            timestamp = headers.timestamp,
            params = requestModel
        )
    })

    // IWAX043 Retrieve payment method and batch payment setting
    fun retrievePaymentMethodAndPaymentReference(accountNum: String?): AutoPaymentData? {
        // networkCall signs and sends the v2 request, getCallResult turns the raw response into
        // AutoPaymentData, and the value returned by getWithSessionToken is then cast to
        // AutoPaymentData?.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val sessionCipher = SessionCipher()
                val accountNumber = accountNum ?: ""
                val keyExchangePayload = sessionCipher.buildKeyExchangePayload()
                val requestModel = CommonRequest(
                    account_id = accountNumber,
                    ak = keyExchangePayload
                )

                // Request fields by name, sorted by key, for signing
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(requestModel)
                    fieldMap[field.name] = value?.toString()
                }
                val paramMap = fieldMap.toSortedMap()
                val hmacHelper = SecureHeaderFactory()
                val headers = hmacHelper.createHeaderFromSortedMap(
                    paramMap,
                    "iwax043_retrieve_payment_method"
                )
                service.iwax043_retrieve_payment_method_v2(
                    signature = headers.signature,
                    timestamp = headers.timestamp,
                    params = requestModel
                )
            },
            getCallResult = { result ->
                val response = result as RetrievePaymentMethodResponse?
                val list: ArrayList<ElmeLinPaymentMethodRemoteData> = try {
                    // A null response or a missing token list falls back to "[]", which Gson
                    // parses into an empty list; malformed JSON throws and is handled by the catch
                    // below.
                    val autoPaymentTokenListStr =
                        response?.auto_payment_token_list ?: "[]"
                    val type = object : TypeToken<ArrayList<ElmeLinPaymentMethodRemoteData>>() {}.type
                    // The TypeToken keeps the element type, which erasure would otherwise lose.
                    // Without it the items would not be read as ElmeLinPaymentMethodRemoteData.
                    Gson().fromJson<ArrayList<ElmeLinPaymentMethodRemoteData>>(autoPaymentTokenListStr, type)
                } catch (e: Exception) {
                    // A parse failure is logged and yields an empty list, so the storage sync and
                    // the returned data below still run.
                    Logger.error(e)
                    // This empty list is also what the sync below stores. That sync only happens
                    // when a config was already saved, because both of its steps use safe calls.
                    arrayListOf<ElmeLinPaymentMethodRemoteData>()
                }

                // Sync with local storage
                val localPaymentConfigObj = AutoPaymentMeansConfig.getLastDataFromSharedPreference(
                    MainApplication.application
                )
                localPaymentConfigObj?.dataList = list
                localPaymentConfigObj?.save(list)

                // Batch payment setting
                var batchPaymentSetting: BatchPaymentSetting? = null
                try {
                    // Registering BatchPaymentTypeDeserializer makes Gson read any
                    // BatchPaymentType value inside the setting JSON through that deserializer.
                    val gson =
                        GsonBuilder().registerTypeAdapter(
                            BatchPaymentType::class.java,
                            BatchPaymentTypeDeserializer()
                        ).create()
                    // Three cases leave batchPaymentSetting null, each with the same info log: a
                    // null response, a missing batch_payment_setting, and JSON that parses to
                    // null.
                    if (response == null) {
                        Logger.info("no content and data for batchPaymentSetting")
                    }
                    else if (response.batch_payment_setting == null) {
                        Logger.info("no content and data for batchPaymentSetting")
                    }
                    else {
                        val bpSettingType = object : TypeToken<BatchPaymentSetting>() {}.type
                        batchPaymentSetting = gson.fromJson<BatchPaymentSetting>(
                            response.batch_payment_setting,
                            bpSettingType
                        )
                        // fromJson can return null, for example for an empty string, and this
                        // branch covers that case.
                        if (batchPaymentSetting == null) {
                            Logger.info("no content and data for batchPaymentSetting")
                        }
                    }
                }catch (e: Exception) {
                    // A setting parse error is only logged at info level; the payment list is
                    // still returned, paired with a null setting.
                    Logger.info("batchPaymentSetting Exception : $e")
                }
                AutoPaymentData(list, batchPaymentSetting)
            }
        ) as AutoPaymentData?
    }

    // IWAX043 Retrieve payment method V2
    fun retrievePaymentMethodV2(accountNum: String?): ArrayList<ElmeLinPaymentMethodRemoteData> {
        // A null result from getWithSessionToken becomes an empty list, so this method never
        // returns null.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val sessionCipher = SessionCipher()
                val accountNumber = accountNum ?: ""
                val keyExchangePayload = sessionCipher.buildKeyExchangePayload()
                val requestModel = CommonRequest(
                    account_id = accountNumber,
                    ak = keyExchangePayload
                )

                // Request fields by name, sorted by key, for signing
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(requestModel)
                    fieldMap[field.name] = value?.toString()
                }
                val paramMap = fieldMap.toSortedMap()
                val hmacHelper = SecureHeaderFactory()
                val headers = hmacHelper.createHeaderFromSortedMap(
                    paramMap,
                    "iwax043_retrieve_payment_method"
                )
                service.iwax043_retrieve_payment_method_v2(
                    signature = headers.signature,
                    timestamp = headers.timestamp,
                    params = requestModel
                )
            },
            getCallResult = { result ->
                val response = result as RetrievePaymentMethodResponse?
                val list: ArrayList<ElmeLinPaymentMethodRemoteData> = try {
                    // The parsing, fallbacks and storage sync match
                    // retrievePaymentMethodAndPaymentReference, but any batch_payment_setting in
                    // the response is ignored.
                    val autoPaymentTokenListStr =
                        response?.auto_payment_token_list ?: "[]"
                    val type = object : TypeToken<ArrayList<ElmeLinPaymentMethodRemoteData>>() {}.type
                    Gson().fromJson<ArrayList<ElmeLinPaymentMethodRemoteData>>(autoPaymentTokenListStr, type)
                } catch (e: Exception) {
                    Logger.error(e)
                    arrayListOf<ElmeLinPaymentMethodRemoteData>()
                }

                // Sync with local storage
                val localPaymentConfigObj = AutoPaymentMeansConfig.getLastDataFromSharedPreference(
                    MainApplication.application
                )
                localPaymentConfigObj?.dataList = list
                localPaymentConfigObj?.save(list)

                list
            }
        ) as ArrayList<ElmeLinPaymentMethodRemoteData>? ?: arrayListOf()
    }

    /**
     * Sends the chosen batch payment type for the stored account, signed under the
     * iwax203_update_batch_payment_type operation name.
     */
    fun updateBatchPayment(batchPaymentType: BatchPaymentType) = performAfterLoginGetOperation({
        val sessionCipher = SessionCipher()
        // As in retrievePaymentMethod, a missing AccountConfig leaves accountId empty.
        val accountNumber = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()

        // The request carries batchPaymentType.value rather than the type itself, so the signed
        // map holds that value's toString.
        val requestModel = BatchPaymentRequest(
            accountId = accountNumber,
            ak = keyExchangePayload,
            batchPaymentType = batchPaymentType.value
        )

        // Request fields by serialized name (or field name), sorted by key, for signing
        val fieldMap = LinkedHashMap<String, String?>()
        for (field in BatchPaymentRequest::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(requestModel)
            // Keys come from SerializedName when it is present and from the field name otherwise.
            // For example, with no annotations, accountId, ak and batchPaymentType would sort in
            // that order: 'c' comes before 'k', and 'a' comes before 'b'.
            val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
            fieldMap[key] = value?.toString()
        }
        val paramMap = fieldMap.toSortedMap()
        val hmacHelper = SecureHeaderFactory()
        val headers = hmacHelper.createHeaderFromSortedMap(
            paramMap,
            "iwax203_update_batch_payment_type"
        )
        // The signature covers requestModel's field values as they were read above, so the model
        // has to reach this call unchanged.
        service.updateBatchPayment(
            signature = headers.signature,
            timestamp = headers.timestamp,
            params = requestModel
        )
    })
}
