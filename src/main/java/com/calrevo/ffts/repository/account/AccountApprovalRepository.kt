/*
 * Exposes the account and driver approval operations to callers through one repository built on
 * three remote services. Mutating calls return LiveData of a Result. They are produced by handing
 * a block to performLiveDataRequest or, for calls gated on a session access token, to
 * performAuthenticatedLiveDataRequest at level L3. Several of them sign their own parameters: the
 * request object's fields are read by reflection into a key-sorted map, and that same map feeds
 * both the signature header and the service call. List lookups instead run synchronously through
 * DataSilentAccessStrategy.getWithSessionToken, pairing a call object that receives this
 * repository with a parser, and fall back to an empty list when the strategy yields null.
 */
package com.calrevo.ffts.repository.account

import androidx.lifecycle.LiveData
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.AccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.CancelAccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.DeleteDriverApprovalDetailReq
import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedDriverAddDriverReq
import com.calrevo.ffts.model.remote.account.approval.designated.EditDrivAprvRemarkReq
import com.calrevo.ffts.model.remote.account.approval.driver.AddDriverApprovalDetailReq
import com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq
import com.calrevo.ffts.model.local.paring.VehicleParing
// The request functions of the same names as members, written beside this class
import com.calrevo.ffts.repository.account.deleteDriverApprovalDetail as deleteApprovalDetail
import com.calrevo.ffts.repository.account.driverRequestAccountApprovalAll as requestAccountApprovalAll
import com.calrevo.ffts.repository.account.makeAccountApprovalRequest as makeApprovalRequest
import com.calrevo.ffts.repository.account.rejectDriverApprovalRequest as rejectApprovalRequest
import com.calrevo.ffts.model.remote.account.approval.ApprovedListItem
import com.calrevo.ffts.model.remote.account.approval.DesignatedApprovedListItem
import com.calrevo.ffts.model.remote.account.approval.PendingListItem
import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedDetailResp
import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedListResp
import com.calrevo.ffts.model.remote.account.approval.RetrievePendingAccountApprovalListResp
import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import com.calrevo.ffts.model.remote.account.approval.driver.RetrievePendingDriverApprovedListResp
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.performAuthenticatedLiveDataRequest
import com.calrevo.ffts.service.remote.performLiveDataRequest
import com.calrevo.ffts.service.remote.api.AccountService
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.PairingService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Keeps no state beyond the three services given at construction; ciphers, requests and headers
 * are built afresh inside each method rather than cached on the instance.
 */
class AccountApprovalRepository(
    internal val apiService: AccountService,
    internal val apiServiceOther: ApiService,
    internal val pairingService: PairingService
) {
    /**
     * Read-only alias that returns apiService on every access, so both names refer to the same
     * AccountService instance.
     */
    internal val accountService: AccountService get() = apiService


    /**
     * Takes the caller's SessionCipher instead of creating one, and hands whatever body() returns
     * straight to RetrieveDriverPendingListParser inside the LiveData block.
     */
    fun retrieveDriverPendingList(sessionCipher: SessionCipher): LiveData<Result<ArrayList<*>>> =
        performLiveDataRequest { RetrieveDriverPendingListParser(retrieveDriverPendingListRequest(sessionCipher).body()) }

    /**
     * Parameter keys are the Java field names of AddDriverApprovalDetailReq, so renaming a
     * property changes the key that is signed and sent. A null field value stays null in the map
     * rather than becoming the text "null".
     */
    fun addDriverApprovalDetailAccount(request: AddDriverApprovalDetailReq): LiveData<Result<Boolean?>> = performLiveDataRequest { baseDataCall {
        // Collect the request's fields as sorted string parameters and sign them
        val params = LinkedHashMap<String, String?>()
        for (field in AddDriverApprovalDetailReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        // toSortedMap orders keys by natural String order, so fields b_id and a_id go out as a_id
        // then b_id. The signature is built over this ordered map and the identical map is sent,
        // which keeps signed and sent parameters in step.
        val sortedParams = params.toSortedMap()
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(sortedParams, "iwax034_add_driver_approval_detail")
        // This endpoint takes the timestamp before the parameter map, while the accept, cancel and
        // delete calls below take the map first.
        apiService.iwax034_add_driver_approval_detail(headers.signature, headers.timestamp, sortedParams)
    } }

    /**
     * The aliased import is needed because, inside the class, an unqualified
     * deleteDriverApprovalDetail resolves to this member before any top-level function and would
     * call itself. Unlike its neighbours, this call is not wrapped in baseDataCall.
     */
    fun deleteDriverApprovalDetail(request: DeleteDriverApprovalDetailReq): LiveData<Result<Boolean?>> = performLiveDataRequest { deleteApprovalDetail(request) }

    /**
     * Runs synchronously: the call object gets the approval id and this repository, and the parser
     * turns the response into a vehicle list. A null result becomes an empty list, while a
     * non-null result that is not an ArrayList would throw ClassCastException at the cast.
     */
    fun retrieveDriverApprovalDetail(pairingApprovalId: String): ArrayList<VehicleParing> {
        return DataSilentAccessStrategy.getWithSessionToken(
            RetrieveDriverApprovalDetailCall(pairingApprovalId, this),
            { RetrieveDriverApprovalDetailParser.parseVehicleList(it as RetrieveAccountApprovedDetailResp?) }
        ) as ArrayList<VehicleParing>? ?: arrayListOf()
    }

    /**
     * Goes through the top-level rejectDriverApprovalRequest under its alias, for the same
     * name-resolution reason as deleteDriverApprovalDetail.
     */
    fun rejectDriverApprovalRequest(request: RejectDriverApprovalRequestReq): LiveData<Result<Boolean?>> = performLiveDataRequest { baseDataCall { rejectApprovalRequest(request) } }

    /**
     * Reuses RejectDriverApprovalRequestReq as its request type, so the signed keys are that
     * class's fields, paired with the endpoint name iwax098_accept_driver_approval_request.
     */
    fun acceptDriverApprovalRequest(request: RejectDriverApprovalRequestReq): LiveData<Result<Boolean?>> = performLiveDataRequest { baseDataCall {
        // Collect the request's fields as sorted string parameters and sign them
        val params = LinkedHashMap<String, String?>()
        for (field in RejectDriverApprovalRequestReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(sortedParams, "iwax098_accept_driver_approval_request")
        apiService.acceptDriverApprovalRequest(headers.signature, sortedParams, headers.timestamp)
    } }

    /**
     * The aliased import again keeps this member from resolving to, and calling, itself.
     */
    fun makeAccountApprovalRequest(request: AccountApprovalRequestReq): LiveData<Result<Boolean?>> = performLiveDataRequest { baseDataCall { makeApprovalRequest(request) } }

    /**
     * Same reflect, sort, sign and send sequence as addDriverApprovalDetailAccount, with keys
     * taken from CancelAccountApprovalRequestReq.
     */
    fun cancelAccountApprovalRequest(request: CancelAccountApprovalRequestReq): LiveData<Result<Boolean?>> = performLiveDataRequest { baseDataCall {
        // Collect the request's fields as sorted string parameters and sign them
        val params = LinkedHashMap<String, String?>()
        for (field in CancelAccountApprovalRequestReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(sortedParams, "iwax030_cancel_account_approval_request")
        apiService.cancelAccountApprovalRequest(headers.signature, sortedParams, headers.timestamp)
    } }

    /**
     * Shares its request type and field keys with acceptDriverApprovalRequest; only the endpoint
     * name passed to the header factory and the service method differ.
     */
    fun deleteDriverApproval(request: RejectDriverApprovalRequestReq): LiveData<Result<Boolean?>> = performLiveDataRequest { baseDataCall {
        // Collect the request's fields as sorted string parameters and sign them
        val params = LinkedHashMap<String, String?>()
        for (field in RejectDriverApprovalRequestReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(sortedParams, "iwax096_delete_driver_approval")
        apiService.deleteDriverApproval(headers.signature, sortedParams, headers.timestamp)
    } }

    /**
     * Each call creates a fresh SessionCipher whose key exchange payload travels inside the
     * CommonRequest.
     */
    fun retrieveDriverApprovedList(): ArrayList<DesignatedApprovedListItem> {
        val keyExchangeEnc = SessionCipher()
        val config = AccountConfig.load(MainApplication.application)
        // A missing config or account_id yields an empty account id, so the request is still built
        // and sent rather than failing here.
        val accountId = config?.account_id ?: ""
        val keyExchangePayload = keyExchangeEnc.buildKeyExchangePayload()
        val request = CommonRequest(accountId, keyExchangePayload)
        return DataSilentAccessStrategy.getWithSessionToken(
            RetrieveDriverApprovedListCall(request, this),
            { RetrieveDriverApprovedListParser(it as RetrieveAccountApprovedListResp?) }
        ) as ArrayList<DesignatedApprovedListItem>? ?: arrayListOf()
    }

    /**
     * Same flow as retrieveDriverApprovedList, but the account id comes from the caller, with null
     * turned into an empty string.
     */
    fun retrieveDriverPendingListForAccount(accountId: String?): ArrayList<DesignatedPendingListItem> {
        val keyExchangeEnc = SessionCipher()
        val request = CommonRequest(accountId ?: "", keyExchangeEnc.buildKeyExchangePayload())
        return DataSilentAccessStrategy.getWithSessionToken(
            RetrieveDriverPendingListCall(request, this),
            { RetrieveDriverPendingListParser(it as RetrievePendingDriverApprovedListResp?) }
        ) as ArrayList<DesignatedPendingListItem>? ?: arrayListOf()
    }

    /**
     * Unlike the two lookups above, the cipher itself goes to the call object, which must build
     * its own request from it.
     */
    fun retrieveAccountApprovedListV2(): ArrayList<ApprovedListItem> {
        val keyExchangeEnc = SessionCipher()
        return DataSilentAccessStrategy.getWithSessionToken(
            RetrieveAccountApprovedListV2Call(keyExchangeEnc, this),
            { RetrieveAccountApprovedListV2Parser.parseApprovedList(it as RetrieveAccountApprovedListResp?) }
        ) as ArrayList<ApprovedListItem>? ?: arrayListOf()
    }

    /**
     * Mirrors retrieveAccountApprovedListV2 for pending entries, returning an empty list when the
     * strategy yields null.
     */
    fun retrievePendingAccountApprovalListV2(): ArrayList<PendingListItem> {
        val keyExchangeEnc = SessionCipher()
        return DataSilentAccessStrategy.getWithSessionToken(
            RetrievePendingAccountApprovalListV2Call(keyExchangeEnc, this),
            { RetrievePendingAccountApprovalListV2Parser(it as RetrievePendingAccountApprovalListResp?) }
        ) as ArrayList<PendingListItem>? ?: arrayListOf()
    }

    /**
     * This is the one method here whose Result carries Any, leaving the caller to interpret what
     * iwax176_retrieve_des_req_pending_account_approval_list returns.
     */
    fun retrieveDesReqPendingAccountApprovalList(request: CommonRequest): LiveData<Result<Any>> =
        performAuthenticatedLiveDataRequest(AuthenticationLevel.L3_SessionAccessToken) {
            iwax176_retrieve_des_req_pending_account_approval_list(request)
        }

    /**
     * This call need to be authenticated with session access token
     */
    fun driverRequestAccountApprovalAll(request: CommonRequest): LiveData<Result<Boolean?>> =
        performAuthenticatedLiveDataRequest(AuthenticationLevel.L3_SessionAccessToken) {
            // Calls the top-level function through its alias so the member does not recurse into
            // itself.
            requestAccountApprovalAll(request)
        }

    fun acceptDriverApprovalRequestByDriver(request: DriverPairingResponseReq): LiveData<Result<Boolean?>> =
        performAuthenticatedLiveDataRequest(AuthenticationLevel.L3_SessionAccessToken) { iwax159_accept_driver_approval_request_by_driver(request) }

    /**
     * Unlike the by-driver accept and reject calls around it, this one uses performLiveDataRequest
     * with no authentication level.
     */
    fun deleteDriverApprovalByDriver(request: RejectDriverApprovalRequestReq): LiveData<Result<Boolean?>> =
        performLiveDataRequest { iwax175_delete_driver_approval_by_driver(request) }

    /**
     * This call need to be authenticated with session access token
     */
    fun rejectDriverApprovalRequestByDriver(request: DriverPairingResponseReq): LiveData<Result<Boolean?>> =
        performAuthenticatedLiveDataRequest(AuthenticationLevel.L3_SessionAccessToken) { iwax158_reject_driver_approval_request_by_driver(request) }

    /**
     * Gated at L3_SessionAccessToken, like the by-driver accept and reject calls.
     */
    fun editDriverApprovalRemark(request: EditDrivAprvRemarkReq): LiveData<Result<Boolean?>> =
        performAuthenticatedLiveDataRequest(AuthenticationLevel.L3_SessionAccessToken) { iwax153_EditDrivAprvRemark(request) }

    fun designatedDriverAddDriver(request: DesignatedDriverAddDriverReq): LiveData<Result<Boolean?>> =
        performAuthenticatedLiveDataRequest(AuthenticationLevel.L3_SessionAccessToken) { designated_driver_add_driver(request) }

    /**
     * Accessors that take a repository and return one of its constructor services, letting code
     * outside the class reach them from an instance. getAccountService returns the same object as
     * accountService.
     */
    companion object {
        fun getApiService(accountApprovalRepository: AccountApprovalRepository): ApiService =
            accountApprovalRepository.apiServiceOther

        fun getAccountService(accountApprovalRepository: AccountApprovalRepository): AccountService =
            accountApprovalRepository.apiService

        fun getPairingService(accountApprovalRepository: AccountApprovalRepository): PairingService =
            accountApprovalRepository.pairingService
    }

}
