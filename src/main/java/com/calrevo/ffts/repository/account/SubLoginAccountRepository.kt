/*
 * Calls four sub-login account endpoints through AccountService, each wrapped in
 * performGetOperation at the L2_AccessToken level. Inside each block, the request body is either
 * built here from the saved account_id and a fresh key-exchange payload, or taken from the caller.
 * Every declared field of that body is then read by reflection into a name-to-string map. That
 * map, sorted by field name, goes with the endpoint name to SecureHeaderFactory, and the resulting
 * signature and timestamp are sent alongside the same body, so the signed values and the sent
 * values come from one object.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.sublogin.AddSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.DeleteSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.EditSubLoginAccountReq
import com.calrevo.ffts.service.remote.api.AccountService
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Holds only the service; each call builds its own cipher and header factory, so no state is kept
 * between requests.
 */
class SubLoginAccountRepository(private val apiService: AccountService) {
    /**
     * run only returns the result of performGetOperation; the cipher is created once per call,
     * outside the block, so any run of the block reuses that same instance.
     */
    fun retrieveSubLoginAccountList() = run {
        val sessionCipher = SessionCipher()
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            // With no saved config, account_id falls back to the empty string and the request is
            // still sent.
            val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
            val reqBody = CommonRequest(accountId, sessionCipher.buildKeyExchangePayload())

            // Field values by name, signed into the secure header
            val fieldMap = LinkedHashMap<String, String?>()
            // declaredFields gives no guaranteed order, which is why the map is sorted by name
            // before signing; a null field is stored as a null value rather than dropped.
            for (field in CommonRequest::class.java.declaredFields) {
                field.isAccessible = true
                fieldMap[field.name] = field.get(reqBody)?.toString()
            }

            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(
                fieldMap.toSortedMap(),
                "iwax072_retrieve_sub_login_account_list"
            )

            apiService.iwax072_retrieve_sub_login_account_list(
                secureHeader.signature,
                secureHeader.timestamp,
                reqBody
            )
        })
    }

    /**
     * Signs and sends the caller's request object as given; unlike retrieve and delete, no account
     * id or key-exchange payload is filled in here.
     */
    fun addSubLoginAccount(request: AddSubLoginAccountReq) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            // Field values by name, signed into the secure header
            val fieldMap = LinkedHashMap<String, String?>()
            for (field in AddSubLoginAccountReq::class.java.declaredFields) {
                field.isAccessible = true
                fieldMap[field.name] = field.get(request)?.toString()
            }

            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(
                fieldMap.toSortedMap(),
                "iwax073_add_sub_login_account"
            )

            apiService.iwax073_add_sub_login_account(
                secureHeader.signature,
                secureHeader.timestamp,
                request
            )
        })

    fun editSubLoginAccount(request: EditSubLoginAccountReq) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            // Field values by name, signed into the secure header
            val fieldMap = LinkedHashMap<String, String?>()
            for (field in EditSubLoginAccountReq::class.java.declaredFields) {
                field.isAccessible = true
                fieldMap[field.name] = field.get(request)?.toString()
            }

            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(
                fieldMap.toSortedMap(),
                "iwax074_edit_sub_login_account"
            )

            apiService.iwax074_edit_sub_login_account(
                secureHeader.signature,
                secureHeader.timestamp,
                request
            )
        })

    fun deleteSubLoginAccount(subLoginAccountId: String?) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            // Here the cipher is created inside the block, so each run of the block builds a new
            // key-exchange payload.
            val sessionCipher = SessionCipher()
            val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

            val reqBody = DeleteSubLoginAccountReq(
                accountId,
                sessionCipher.buildKeyExchangePayload(),
                subLoginAccountId
            )

            // Field values by name, signed into the secure header
            val fieldMap = LinkedHashMap<String, String?>()
            for (field in DeleteSubLoginAccountReq::class.java.declaredFields) {
                field.isAccessible = true
                fieldMap[field.name] = field.get(reqBody)?.toString()
            }

            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(
                fieldMap.toSortedMap(),
                "iwax075_delete_sub_login_account"
            )

            apiService.iwax075_delete_sub_login_account(
                secureHeader.signature,
                secureHeader.timestamp,
                reqBody
            )
        })
}
