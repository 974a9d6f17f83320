/*
 * Fetches one transaction's detail and two kinds of transaction list from the payment service.
 * Every call copies its request object's declared fields into a key-sorted string map, signs that
 * map with SecureHeaderFactory under an operation name, and sends the signature, timestamp and map
 * to the matching PaymentService method. The list calls first apply the saved
 * TransactionFilterConfig and encrypt sensitive fields with a SessionCipher created for that call.
 * The response's transaction_list is decrypted with that same cipher and parsed by Gson, so one
 * SessionCipher instance must serve both the request and its response.
 */
package com.calrevo.ffts.repository.transaction

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnDetailReq
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnListReq
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnPagingListReq
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnPagingListResp
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveTxnListResp
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPagination
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPagingData
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.log.Logger

/**
 * Holds only the PaymentService; ciphers and header factories are created per call, so calls share
 * no encryption state.
 */
class TransactionRepository(private val paymentService: PaymentService) {
    
    /**
     * The detail request is sent with its fields as given: no filter is applied and no
     * SessionCipher is involved; the result is whatever performAfterLoginGetOperation yields.
     */
    fun retrieveTransactionDetail(request: RetrieveTxnDetailReq) =
        performAfterLoginGetOperation({
            // Request fields as sorted name/value pairs, used for signing and as the query map
            val fieldMap = LinkedHashMap<String, String?>()
            // Reflection picks up every field declared on the class, including ones still null,
            // which are kept as null entries.
            for (field in RetrieveTxnDetailReq::class.java.declaredFields) {
                // Needed because the fields behind Kotlin properties are private, so get would
                // otherwise throw IllegalAccessException.
                field.isAccessible = true
                val value = field.get(request)
                // Non-string fields are sent as text, for example an Int 0 becomes "0".
                fieldMap[field.name] = value?.toString()
            }
            // Reflection returns fields in no guaranteed order; sorting by name keeps the signed
            // map and the sent map identical, for example keys vrm and ak always go as ak then
            // vrm.
            val params = fieldMap.toSortedMap()
            // The operation name is part of what gets signed, so it has to match the endpoint
            // being called.
            SecureHeaderFactory().createHeaderFromSortedMap(
                params,
                "iwax049_retrieve_transaction_detail_decimal_processing_status"
            ).let { header ->
                paymentService.iwax049_retrieve_transaction_detail_decimal_processing_status(
                    header.signature,
                    header.timestamp,
                    params
                )
            }
        })
    
    /**
     * With showAddPayment true the saved filter is skipped and the request keeps whatever filter
     * values the caller set.
     */
    fun retrieveTransactionPagingList(
        request: RetrieveTxnPagingListReq,
        showAddPayment: Boolean = false
    ): TransactionPagingData {
        Logger.root.info("retrieveTransactionListPaging()")
        // The cipher made here encrypts the outgoing fields and also decrypts the response inside
        // getCallResult.
        val session = SessionCipher()
        request.ak = session.buildKeyExchangePayload()
        // This default vrm is used only when no filter overwrites it below.
        request.vrm = session.encryptSafe("")
        
        // A null snapshot makes the let block below a no-op.
        val querySnapshot = when (showAddPayment) {
            true -> null
            false -> TransactionFilterConfig.load(MainApplication.application)
        }
        
        querySnapshot?.let { snap ->
            request.transaction_period_start_date = snap.getFormattedStartDate().orEmpty()
            request.transaction_period_end_date = snap.getFormattedEndDate().orEmpty()
                .takeIf { it.isNotEmpty() } ?: snap.getFormattedStartDate().orEmpty()
            request.toll_domain = snap.getFormattedLocation()
            // Charged-to and payer values are encrypted with the same session as ak.
            request.charged_to = session.encryptSafe(snap.getFormattedChargedTo())
            request.payer = session.encryptSafe(snap.getFormattedPayer())
            request.vrm = snap.getFormattedVehicleList().let { vrmList ->
                try {
                    // An empty vehicle list is sent as encrypted "[]"; if encryption throws, that
                    // same encrypted "[]" is used as the fallback.
                    if (vrmList.isEmpty()) session.encryptSafe("[]") else session.encryptSafe(vrmList)
                } catch (e: Exception) {
                    Logger.root.error(e)
                    session.encryptSafe("[]")
                }
            }
            request.vehicle_class = snap.getFormattedVehicleType()
            // Sorting is set only on this paging request; the short list request has no sorting
            // step.
            request.sorting = snap.getSorting()
        }
        
        // The networkCall lambda reads the request fields only when it runs, so it sees every
        // change made above; if the strategy returns null, an empty result with a default
        // TransactionPagination is returned.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                // Request fields as sorted name/value pairs, used for signing and as the query map
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in RetrieveTxnPagingListReq::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    fieldMap[field.name] = value?.toString()
                }
                val params = fieldMap.toSortedMap()
                SecureHeaderFactory().createHeaderFromSortedMap(
                    params,
                    "iwax048h_retrieve_transaction_list_add_payment_no_filter_decimal"
                ).let { header ->
                    paymentService.iwax048h_retrieve_transaction_list_add_payment_no_filter_decimal(
                        header.signature,
                        header.timestamp,
                        params
                    )
                }
            },
            getCallResult = { result ->
                val resp = result as RetrieveTxnPagingListResp?
                val txnListDecrypted = try {
                    // A decryption failure is logged and treated as an empty JSON array, so the
                    // method still returns pagination and the waived flag.
                    session.decrypt(resp?.transaction_list)
                } catch (e: Exception) {
                    Logger.root.error(e)
                    "[]"
                }
                Logger.root.info("iwax048d_retrieve_transaction_list_decimal(), txnListDecrypted length: ${txnListDecrypted?.length ?: 0}")
                val txnList = try {
                    // Dates inside each transaction must match this pattern; Gson returns null for
                    // empty input, which becomes an empty list.
                    GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<ArrayList<TransactionData>>(
                            txnListDecrypted ?: "[]",
                            object : TypeToken<ArrayList<TransactionData>>() {}.type
                        ) ?: arrayListOf()
                } catch (e: Exception) {
                    // A malformed list is logged and replaced by an empty list instead of failing
                    // the whole page.
                    Logger.root.error(e)
                    arrayListOf()
                }
                
                TransactionPagingData(
                    resp?.have_waived_transaction ?: false,
                    txnList,
                    resp?.pagination
                )
            }
        ) as TransactionPagingData? ?: TransactionPagingData(
            false,
            arrayListOf(),
            TransactionPagination()
        )
    }
    
    /**
     * A null accountId falls back to the stored account, and to an empty string if no account is
     * stored.
     */
    fun retrieveTransactionShortList(
        accountId: String?,
        transactionTabEnum: TransactionTabEnum? = null
    ): ArrayList<TransactionData>? {
        // One cipher builds ak and the encrypted fields and later decrypts the response.
        val session = SessionCipher()
        val resolvedAccountId = accountId
            ?: AccountConfig.load(MainApplication.application)?.account_id.orEmpty()
        val ak = session.buildKeyExchangePayload()
        val vrm = session.encryptSafe("[]")
        // Filter fields start empty and are overwritten below only when a saved filter exists; a
        // null tab sends empty remote ID and status.
        val request = RetrieveTxnListReq(
            resolvedAccountId,
            ak,
            transactionTabEnum?.remoteID.orEmpty(),
            transactionTabEnum?.transactionStatus.orEmpty(),
            vrm,
            "",
            "",
            "",
            "",
            "",
            "",
            0
        )
        
        // Unlike the paging call, the saved filter is always applied when one is stored.
        TransactionFilterConfig.load(MainApplication.application)?.let { snap ->
            request.transaction_period_start_date = snap.getFormattedStartDate().orEmpty()
            request.transaction_period_end_date = snap.getFormattedEndDate().orEmpty()
                .takeIf { it.isNotEmpty() } ?: snap.getFormattedStartDate().orEmpty()
            request.toll_domain = snap.getFormattedLocation()
            request.charged_to = session.encryptSafe(snap.getFormattedChargedTo())
            request.payer = session.encryptSafe(snap.getFormattedPayer())
            request.vrm = snap.getFormattedVehicleList().let { vrmList ->
                try {
                    if (vrmList.isEmpty()) session.encryptSafe("[]") else session.encryptSafe(vrmList)
                } catch (e: Exception) {
                    Logger.root.error(e)
                    session.encryptSafe("[]")
                }
            }
            request.vehicle_class = snap.getFormattedVehicleType()
        }
        
        // The returned value is null when the strategy yields null; callers must handle that.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                // Request fields as sorted name/value pairs, used for signing and as the query map
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in RetrieveTxnListReq::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    fieldMap[field.name] = value?.toString()
                }
                val params = fieldMap.toSortedMap()
                SecureHeaderFactory().createHeaderFromSortedMap(
                    params,
                    "iwax048b_retrieve_transaction_list_decimal_processing_status"
                )
                    .let { header ->
                        paymentService.iwax048b_retrieve_transaction_list_decimal_processing_status_v2(
                            header.signature,
                            header.timestamp,
                            params
                        )
                    }
            },
            getCallResult = { result ->
                val resp = result as RetrieveTxnListResp?
                val txnListDecrypted = session.decrypt(resp?.transaction_list)
                try {
                    // Decryption happens outside this try, so a decrypt exception escapes
                    // getCallResult; only a parse failure turns into an empty list, and it is not
                    // logged.
                    GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<ArrayList<TransactionData>>(
                            txnListDecrypted ?: "[]",
                            object : TypeToken<ArrayList<TransactionData>>() {}.type
                        ) ?: arrayListOf()
                } catch (e: Exception) {
                    arrayListOf()
                }
            }
        ) as ArrayList<TransactionData>?
    }
}
