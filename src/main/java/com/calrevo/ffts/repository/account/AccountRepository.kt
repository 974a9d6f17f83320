/*
 * Builds and sends signed account requests, then handles each decrypted or stored result. Each
 * operation fills a request object, copies its declared fields by reflection into a key-sorted map
 * of strings, and passes that map with an operation name to SecureHeaderFactory for a signature
 * and timestamp. The service call then goes through performBeforeLoginGetOperation,
 * performAfterLoginGetOperation or DataSilentAccessStrategy.getWithSessionToken, which hand the
 * response to getCallResult. Most calls read account_id from the stored AccountConfig. Where a
 * response carries an encrypted list, the SessionCipher that built the ak payload must also supply
 * the key and iv used to decrypt it.
 */
package com.calrevo.ffts.repository.account

import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.datasources.AccountTypeDataSources
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.JsonObjectTarget
import com.calrevo.ffts.model.remote.account.AccountLoginReq
import com.calrevo.ffts.model.remote.account.AccountTypeListItem
import com.calrevo.ffts.model.remote.account.GetAcctTypeResp
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.model.remote.rvolumpsum.OutstandingVrmResponse
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.performBeforeLoginGetOperation
import com.calrevo.ffts.service.remote.api.AccountService
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ui.NavigationHelper.gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TreeMap

/**
 * Uses three services: sessionAccessTokenService only for login, apiService only for logout, and
 * service for every other remote call.
 */
class AccountRepository(
    private val service: AccountService,
    private val sessionAccessTokenService: BeforeLoginService,
    private val apiService: ApiService
) {

    /**
     * The TreeMap keeps field names in key order for signing. The request object itself is sent as
     * the body, so the map only feeds the header.
     */
    fun accountLogin(request: AccountLoginReq) = performBeforeLoginGetOperation(
        networkCall = {
            val reqMap = TreeMap<String, String?>()
            for (field in AccountLoginReq::class.java.declaredFields) {
                // declaredFields returns private backing fields, which cannot be read by
                // reflection until made accessible.
                field.isAccessible = true
                val value = field.get(request)
                // Annotated fields are signed in their Gson JSON form rather than their toString
                // text. A null value stays in the map as a null entry.
                if (field.isAnnotationPresent(JsonObjectTarget::class.java)) {
                    reqMap.put(field.name, gson().toJson(value))
                } else {
                    reqMap.put(field.name, value?.toString())
                }
            }

            //header
            val secureFactory = SecureHeaderFactory()
            val resultList = secureFactory.createHeaderFromSortedMap(
                reqMap,
                "iwax005d_account_login"
            )
            sessionAccessTokenService.iwax005d_account_login(
                resultList.signature,
                resultList.timestamp,
                request
            )
        },
        getCallResult = {
            if (it?.result == true) {
                // If the application instance is not yet set, the callback exits here and neither
                // the tokens nor the account record are saved.
                val app = MainApplication.application ?: return@performBeforeLoginGetOperation
                // save session tokens
                val session = SessionAccessTokenData(
                    it.access_token,
                    it.access_token_exipry_datetime,
                    it.refresh_token
                )
                // Tokens are stored first, so they are kept even when no AccountConfig exists to
                // update below.
                session.save(app)

                // update the stored account record
                val config = AccountConfig.load(app)
                // When no AccountConfig is stored, the login data is not recorded anywhere.
                config?.saveLoginData(it)
            }
        }
    )
    /**
     * Unlike the other calls, logout encrypts account_id with the session cipher and sends the
     * sorted map as the body instead of the request object. A missing config yields an empty id.
     * No result callback is given.
     */
    fun accountLogout() = performAfterLoginGetOperation(
        networkCall = {
            //key exchange payload
            val sessionCipher = SessionCipher()
            val accountId = AccountConfig.load(
                MainApplication.application
            )?.account_id ?: ""
            val req = CommonRequest(
                account_id = sessionCipher.encryptSafe(accountId),
                ak = sessionCipher.buildKeyExchangePayload()
            )

            val reqMap: MutableMap<String, String?> = LinkedHashMap<String, String?>()
            for (field in CommonRequest::class.java.declaredFields) {
                // The LinkedHashMap keeps field order only until toSortedMap below re-sorts it by
                // name for signing.
                field.isAccessible = true
                val value: Any? = field[req]
                reqMap[field.name] = value?.toString()
            }
            val sortedMap = reqMap.toSortedMap()
            // header
            val secureFactory = SecureHeaderFactory()
            val resultList = secureFactory.createHeaderFromSortedMap(
                sortedMap,
                "iwax006_account_logout"
            )
            apiService.iwax006_account_logout(
                resultList.signature,
                resultList.timestamp,
                sortedMap
            )
        }
    )

    /**
     * The cipher is created outside the network lambda so the key and iv used to decrypt vrmList
     * match the ak payload sent. For example, if the response is another type, the decrypt returns
     * null, or the JSON is malformed, the result is an empty list.
     */
    fun getOutstandingVrmList(): List<String> {
        val sessionCipher = SessionCipher()
        // getWithSessionToken's result is cast back, so any result that is not a List also becomes
        // an empty list.
        return (DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val accountId = AccountConfig.load(
                    MainApplication.application
                )?.account_id ?: ""

                val req = CommonRequest(
                    account_id = accountId,
                    ak = sessionCipher.buildKeyExchangePayload()
                )

                val reqMap: MutableMap<String, String?> = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // Every CommonRequest field is turned into a string, null values included,
                    // before sorting.
                    field.isAccessible = true
                    val value: Any? = field[req]
                    reqMap[field.name] = value?.toString()
                }
                val sortedMap = reqMap.toSortedMap()
                // header
                val secureFactory = SecureHeaderFactory()
                val resultList = secureFactory.createHeaderFromSortedMap(
                    sortedMap,
                    "iwax211_get_associated_vehicle_with_outstanding"
                )
                service.getOutstandingVrmList(
                    resultList.signature,
                    resultList.timestamp,
                    req
                )
            },
            getCallResult = { resp ->
                val listStr = CryptoUtils.decryptAes((resp as? OutstandingVrmResponse)?.vrmList, sessionCipher.key, sessionCipher.iv)
                Logger.root.info("vrmlist: $listStr")
                runCatching<List<String>> {
                    // A null decrypted string is replaced with "[]" and parses to an empty list. A
                    // parse failure is absorbed by runCatching.
                    Gson().fromJson<List<String>>(listStr ?: "[]", object : TypeToken<List<String?>?>() {}.type)
                }.getOrNull() ?: emptyList<String>()
            }) as? List<String>) ?: emptyList()
    }
    /**
     * Reads only the local account type store filled by retrieveAccountTypeV2, and makes no
     * network call.
     */
    fun getAccountTypeItem(id: Int?): AccountTypeListItem? {
        return AccountTypeDataSources.queryAllData(id)
    }

    /**
     * The save is launched on an IO coroutine, so the callback returns before the summary is
     * stored, and callers cannot assume it is saved yet.
     */
    fun retrieveAccountSummary() = SessionCipher().let { sessionCipher ->
        performAfterLoginGetOperation(
            networkCall = {
                val accountId = AccountConfig.load(
                    MainApplication.application
                )?.account_id ?: ""
                val req = CommonRequest(
                    account_id = accountId,
                    ak = sessionCipher.buildKeyExchangePayload()
                )

                val reqMap: MutableMap<String, String?> = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // Same reflective flattening as the other calls. Only the map is signed, and
                    // req is sent as the body.
                    field.isAccessible = true
                    val value: Any? = field[req]
                    reqMap[field.name] = value?.toString()
                }
                val sortedMap = reqMap.toSortedMap()
                // header
                val secureFactory = SecureHeaderFactory()
                val resultList = secureFactory.createHeaderFromSortedMap(
                    sortedMap,
                    "iwax009b_retrieve_account_summary_decimal_with_num_of_special_billing"
                )
                service.iwax009_retrieve_account_summary_decimal(
                    resultList.signature,
                    resultList.timestamp,
                    req
                )
            },
            getCallResult = {
                CoroutineScope(Dispatchers.IO).launch {
                    // If no AccountSummaryConfig is stored, load yields null and the response is
                    // dropped.
                    AccountSummaryConfig.load(
                        MainApplication.application
                    )?.saveAccountSummary(it)
                }
            }
        )
    }

    /**
     * Takes the account id from the caller instead of AccountConfig, so a null id is sent as an
     * empty string. It signs with the same operation name as retrieveAccountSummary but calls the
     * v2 endpoint, and returns the response after launching the save.
     */
    fun retrieveAccountSummaryV2(accountId: String?) = DataSilentAccessStrategy.getWithSessionToken (
        networkCall = {
            val sessionCipher = SessionCipher()

            val req = CommonRequest(
                account_id = accountId?:"",
                ak = sessionCipher.buildKeyExchangePayload()
            )

            val reqMap: MutableMap<String, String?> = LinkedHashMap<String, String?>()
            for (field in CommonRequest::class.java.declaredFields) {
                // The cipher is local to this lambda and is used only for ak, since nothing in the
                // response is decrypted here.
                field.isAccessible = true
                val value: Any? = field[req]
                reqMap[field.name] = value?.toString()
            }
            val sortedMap = reqMap.toSortedMap()
            // header
            val secureFactory = SecureHeaderFactory()
            val resultList = secureFactory.createHeaderFromSortedMap(
                sortedMap,
                "iwax009b_retrieve_account_summary_decimal_with_num_of_special_billing"
            )
            service.iwax009_retrieve_account_summary_v2(
                resultList.signature,
                resultList.timestamp,
                req
            )
        },
        getCallResult = {
            CoroutineScope(Dispatchers.IO).launch {
                // The safe cast means a response of any other type is passed to saveAccountSummary
                // as null.
                AccountSummaryConfig.load(
                    MainApplication.application
                )?.saveAccountSummary(it as? RetrieveAccountSummaryResp)
            }
            it
        }
    ) as RetrieveAccountSummaryResp?

    fun retrieveAccountTypeV2() = SessionCipher().let { sessionCipher ->
        DataSilentAccessStrategy.getWithSessionToken (
            networkCall = {
                val accountId = AccountConfig.load(
                    MainApplication.application
                )?.account_id ?: ""
                val req = CommonRequest(
                    account_id = accountId,
                    ak = sessionCipher.buildKeyExchangePayload()
                )

                val reqMap: MutableMap<String, String?> = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // This call sends the sorted map as the body, like logout, rather than the
                    // request object.
                    field.isAccessible = true
                    val value: Any? = field[req]
                    reqMap[field.name] = value?.toString()
                }
                val sortedMap = reqMap.toSortedMap()
                // header
                val secureFactory = SecureHeaderFactory()
                val resultList = secureFactory.createHeaderFromSortedMap(
                    sortedMap,
                    "iwax103_get_acct_type"
                )
                service.iwax103_get_acct_type_v2(
                    resultList.signature,
                    resultList.timestamp,
                    sortedMap
                )
            },
            getCallResult = { it ->
                Logger.root.info("dev/accountHome, get back data from api: retrieveAccountType()")
                val listStr = CryptoUtils.decryptAes((it as? GetAcctTypeResp)?.account_type_list, sessionCipher.key, sessionCipher.iv)
                Logger.root.info("iwax103_get_acct_type(), listStr: $listStr")
                val list: ArrayList<AccountTypeListItem?> = try {
                    // A null decrypted list is parsed as "[]". The resulting list, which is empty
                    // on any failure, is what deleteAndInsertAll receives.
                    Gson().fromJson(listStr ?: "[]", object : TypeToken<ArrayList<AccountTypeListItem?>?>() {}.type)
                } catch (e: Exception) {
                    // A parse error is logged, and the call continues with an empty list instead
                    // of failing.
                    Logger.root.error(e)
                    arrayListOf()
                }
                AccountTypeDataSources.deleteAndInsertAll(list)
                Logger.root.info("dev/accountHome, saved api: retrieveAccountType()")
                it
            }
        )
    }

    /**
     * Builds the same signed request as the summary calls for the caller's account id, and returns
     * the raw response unchanged without decrypting or storing anything.
     */
    fun retrieveCalrevoStatus(accountId: String?) = DataSilentAccessStrategy.getWithSessionToken (
        networkCall = {
            val sessionCipher = SessionCipher()

            val req = CommonRequest(
                account_id = accountId?:"",
                ak = sessionCipher.buildKeyExchangePayload()
            )

            val reqMap: MutableMap<String, String?> = LinkedHashMap<String, String?>()
            for (field in CommonRequest::class.java.declaredFields) {
                // As elsewhere, only the sorted map is signed, and the request object is what the
                // service call sends.
                field.isAccessible = true
                val value: Any? = field[req]
                reqMap[field.name] = value?.toString()
            }
            val sortedMap = reqMap.toSortedMap()
            // header
            val secureFactory = SecureHeaderFactory()
            val resultList = secureFactory.createHeaderFromSortedMap(
                sortedMap,
                "awax367_get_atl_linkup_status"
            )
            service.retrieveCalrevoStatus(
                resultList.signature,
                resultList.timestamp,
                req
            )
        },
        getCallResult = {
            it
        }
    )
}
