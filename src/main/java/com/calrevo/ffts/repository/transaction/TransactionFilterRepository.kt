package com.calrevo.ffts.repository.transaction

import androidx.lifecycle.LiveData
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.ChargedTo
import com.calrevo.ffts.model.remote.account.Payer
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveFilterOption
import com.calrevo.ffts.model.remote.transaction.RetrieveFilterOptionResp
import com.calrevo.ffts.model.remote.transaction.filter.VehicleFilterData
import com.calrevo.ffts.model.remote.transaction.tolldomain.RetrieveTollDomainListResp
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ui.NavigationHelper

/**
 * Builds signed requests for the transaction filter options and toll domain list. Each call
 * creates its own header and request, and nothing is cached between calls.
 */
class TransactionFilterRepository(
    private val paymentService: PaymentService
) {

    /**
     * Retrieves the list of charged-to accounts based on the provided filter option request.
     *
     * @param request       The [RetrieveFilterOption] containing the filter criteria.
     * @param sessionCipher    The [SessionCipher] used for decrypting the response.
     * @return An [ArrayList] of [ChargedTo], or an empty list if no data is retrieved.
     */
    fun retrieveChargedTo(
        request: RetrieveFilterOption,
        sessionCipher: SessionCipher
    ): ArrayList<ChargedTo> {
        // The three filter methods send the same request to the same endpoint. Each keeps only one
        // field of the response, so loading all three options makes three round trips.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                // Step 1: Collect request fields into a sorted map and create secure headers
                val fieldValues = LinkedHashMap<String, String?>()
                for (field in RetrieveFilterOption::class.java.declaredFields) {
                    // Kotlin properties are backed by private fields, so reading them by
                    // reflection throws IllegalAccessException unless access is opened first.
                    field.isAccessible = true
                    // A null property is stored as a null value rather than being dropped, so its
                    // key still counts toward the signed map.
                    fieldValues[field.name] = field.get(request)?.toString()
                }
                val params = fieldValues.toSortedMap()
                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    params, "iwax184_get_transaction_list_filter_option"
                )

                // Step 2: Call Retrofit API function
                paymentService.iwax184_get_transaction_list_filter_option(
                    header.signature,
                    header.timestamp,
                    params.mapValues { it.value.orEmpty() }.toSortedMap()
                )
            },
            getCallResult = { result ->
                val body = result as RetrieveFilterOptionResp?
                // Step 3: Decrypt charged_to_options and map to ChargedTo list
                try {
                    // When the body is missing, the literal "[]" still goes through decryption.
                    // Any exception thrown there ends in the catch below, which returns an empty
                    // list.
                    val encrypted = body?.charged_to_options ?: "[]"
                    val json = CryptoUtils.decryptAes(
                        encrypted,
                        sessionCipher.key,
                        sessionCipher.iv
                    )
                    // This date pattern only applies to Date fields in ChargedTo. A value in any
                    // other format throws and is caught below.
                    GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<ArrayList<ChargedTo>>(
                            json ?: "[]",
                            object : TypeToken<ArrayList<ChargedTo>>() {}.type
                        ) ?: ArrayList()
                } catch (e: Exception) {
                    // Failures are logged and swallowed, so callers cannot tell a failed
                    // decryption from an empty list.
                    Logger.error(e)
                    ArrayList()
                }
            }
        ) as ArrayList<ChargedTo>? ?: ArrayList()
    }

    /**
     * Retrieves the list of payers based on the provided filter option request.
     *
     * @param request       The [RetrieveFilterOption] containing the filter criteria.
     * @param sessionCipher    The [SessionCipher] used for decrypting the response.
     * @return An [ArrayList] of [Payer], or an empty list if no data is retrieved.
     */
    fun retrievePayer(
        request: RetrieveFilterOption,
        sessionCipher: SessionCipher
    ): ArrayList<Payer> {
        // This method repeats the charged-to flow but reads payer_options instead.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                // Step 1: Collect request fields into a sorted map and create secure headers
                val fieldValues = LinkedHashMap<String, String?>()
                for (field in RetrieveFilterOption::class.java.declaredFields) {
                    // The field values must be readable, or the signed map cannot be built.
                    field.isAccessible = true
                    fieldValues[field.name] = field.get(request)?.toString()
                }
                val params = fieldValues.toSortedMap()
                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    params, "iwax184_get_transaction_list_filter_option"
                )

                // Step 2: Call Retrofit API function
                paymentService.iwax184_get_transaction_list_filter_option(
                    header.signature,
                    header.timestamp,
                    params.mapValues { it.value.orEmpty() }.toSortedMap()
                )
            },
            getCallResult = { result ->
                val body = result as RetrieveFilterOptionResp?
                // Step 3: Decrypt payer_options and map to Payer list
                try {
                    // A missing body falls back to "[]" before decryption, just as in
                    // retrieveChargedTo.
                    val encryptedJson =
                        body?.payer_options ?: "[]"
                    val result = CryptoUtils.decryptAes(
                        encryptedJson,
                        sessionCipher.key,
                        sessionCipher.iv
                    )
                    GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<ArrayList<Payer>>(
                            result ?: "[]",
                            object : TypeToken<ArrayList<Payer>>() {}.type
                        ) ?: ArrayList()
                } catch (e: Exception) {
                    Logger.error(e)
                    ArrayList()
                }
            }
        ) as ArrayList<Payer>? ?: ArrayList()
    }


    /**
     * Retrieves the list of toll domains.
     *
     * @return A [LiveData] object containing [RetrieveTollDomainListResp].
     */
    fun retrieveTollDomainList(sessionCipher: SessionCipher): LiveData<Resource<RetrieveTollDomainListResp>> {
        // The key exchange payload is built inside the fetch, so every fetch sends a new payload
        // from the same cipher.
        return performAfterLoginGetOperation(
            networkCall = {

                // Step 1：Get account_id safely
                val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

                // Step 2：Generate KeyExchangePayload for key exchange
                val encryptionKeyExchange = sessionCipher.buildKeyExchangePayload()

                // Step 3：Build request body
                val request = CommonRequest(accountId, encryptionKeyExchange)

                // Step 4：Collect request fields into a sorted map
                val fieldValues = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // The reflected field names become the keys of the signed map.
                    field.isAccessible = true
                    fieldValues[field.name] = field.get(request)?.toString()
                }
                val params = fieldValues.toSortedMap()

                // Step 5：Generate secure headers
                val headers = SecureHeaderFactory().createHeaderFromSortedMap(
                    params,
                    "iwax112_retrieve_toll_domain_list"
                )

                // Step 6：Call the API with generated headers
                paymentService.iwax112_retrieve_toll_domain_list(
                    headers.signature,
                    headers.timestamp,
                    request
                )
            },
            getCallResult = {
                // No local DB operation needed
            }
        )
    }

    /**
     * Retrieves the list of vehicle filter data based on the provided filter option request.
     *
     * @param request       The [RetrieveFilterOption] containing the filter criteria.
     * @param sessionCipher    The [SessionCipher] used for encrypting/decrypting the response.
     * @return An [ArrayList] of [VehicleFilterData], or an empty list if no data is retrieved.
     */
    fun retrieveVehicleFilter(
        request: RetrieveFilterOption,
        sessionCipher: SessionCipher
    ): ArrayList<VehicleFilterData> {
        // This method sends the same filter-option request as the two above and reads vrm_options.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                // Step 1: Collect request fields into a sorted map and create secure headers
                val fieldValues = LinkedHashMap<String, String?>()
                for (field in RetrieveFilterOption::class.java.declaredFields) {
                    field.isAccessible = true
                    fieldValues[field.name] = field.get(request)?.toString()
                }
                val params = fieldValues.toSortedMap()

                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    params, "iwax184_get_transaction_list_filter_option"
                )

                // Step 2: Call Retrofit API function
                paymentService.iwax184_get_transaction_list_filter_option(
                    header.signature,
                    header.timestamp,
                    params.mapValues { it.value.orEmpty() }.toSortedMap()
                )
            },
            getCallResult = {
                val it = it as RetrieveFilterOptionResp?
                // Step 3: Convert vrm_options with the session cipher and map to VehicleFilterData list
                try {
                    // The same cipher instance passed in by the caller is used here.
                    val encryptedVrm = it?.vrm_options ?: "[]"
                    val json = sessionCipher.decrypt(encryptedVrm)
                    // This uses the shared Gson from NavigationHelper rather than the
                    // date-formatted builder used above.
                    NavigationHelper.gson().fromJson<ArrayList<VehicleFilterData>>(
                        json ?: "[]",
                        object : TypeToken<ArrayList<VehicleFilterData>>() {}.type
                    ) ?: ArrayList()
                } catch (e: Exception) {
                    Logger.error(e)
                    ArrayList()
                }
            }
        ) as ArrayList<VehicleFilterData>? ?: ArrayList()
    }
}
