/*
 * Sends two signed account requests, closure and ownership transfer, through ApiService. Each
 * reads every declared field of the request object by reflection into a name-to-string map and
 * sorts it by key. That sorted map and an endpoint label go to SecureHeaderFactory for a signature
 * and timestamp, and the same map is sent as the body. Closure runs through
 * performAfterLoginGetOperation and transfer through performNonTokenGetOperation.
 */
package com.calrevo.ffts.repository.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.calrevo.ffts.model.remote.account.AccountClosureRequest
import com.calrevo.ffts.model.remote.account.AccountClosureResponse
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.ownership.TransferOwnershipRequestReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.service.remote.performNonTokenGetOperation
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

class ChangeAccountRepository(
    private val apiService: ApiService,
    private val beforeLoginService: BeforeLoginService
) {

    /**
     * Returns whatever LiveData performAfterLoginGetOperation produces for this network call.
     */
    fun accountClosureRequest(request: AccountClosureRequest): LiveData<Resource<AccountClosureResponse>> {
        return performAfterLoginGetOperation(
            networkCall = {
                // Field name to value map of the request, used for signing and as the request body
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in AccountClosureRequest::class.java.declaredFields) {
                    // Kotlin properties are backed by private fields, so without this field.get
                    // throws IllegalAccessException; declaredFields has no guaranteed order, which
                    // is why the map is sorted before signing.
                    field.isAccessible = true
                    val value = field.get(request)
                    // Null fields stay null rather than becoming the text "null"; other values use
                    // toString, so an Int 5 becomes "5".
                    fieldMap[field.name] = value?.toString()
                }

                val sortedParams = fieldMap.toSortedMap()

                val headers = SecureHeaderFactory().createHeaderFromSortedMap(
                    sortedParams,
                    "iwax080a_account_closure_request"
                )
                apiService.iwax080a_account_closure_request(
                    headers.signature,
                    headers.timestamp,
                    sortedParams
                )
            },
            getCallResult = {
                MutableLiveData<Resource<AccountClosureResponse>>().postValue(Resource.loading())
            }
        )
    }

    fun transferOwnershipRequest(request: TransferOwnershipRequestReq): LiveData<Resource<BaseResponse>> {
        // The request is changed in place before reflection: ak gets a fresh key-exchange payload,
        // and email and phone_number are replaced with their encrypted form, so the signature and
        // body carry ciphertext.
        return performNonTokenGetOperation(
            networkCall = {
                val keys = SessionCipher()
                request.ak = keys.buildKeyExchangePayload()

                request.email = keys.encryptSafe(request.email)
                request.phone_number = keys.encryptSafe(request.phone_number)

                // Field name to value map of the request, used for signing and as the request body
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in TransferOwnershipRequestReq::class.java.declaredFields) {
                    // Same accessibility and ordering needs as the closure request; the map is
                    // read only after encryption, so it holds the encrypted values.
                    field.isAccessible = true
                    val value = field.get(request)
                    fieldMap[field.name] = value?.toString()
                }

                val sortedParams = fieldMap.toSortedMap()

                val headers = SecureHeaderFactory().createHeaderFromSortedMap(
                    sortedParams,
                    "iwax081_virtual_account_transfer_ownership_request"
                )
                apiService.iwax081_virtual_account_transfer_ownership_request(
                    headers.signature,
                    headers.timestamp,
                    sortedParams
                )
            }
        )
    }
}
