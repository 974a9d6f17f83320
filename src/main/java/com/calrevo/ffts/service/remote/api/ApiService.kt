/*
 * Declares, as a Retrofit interface, the HTTP endpoints the app calls on its remote service. Each
 * method is a POST to a path under the AMGT, TSP or Event prefix, resolved against the base URL of
 * whichever Retrofit instance builds the implementation. Every call sends a signature header, a
 * timestamp header and one body. The body is either a typed request model or a string map whose
 * entry order comes from its type: SortedMap orders by key, LinkedHashMap by insertion. Most
 * methods are suspend functions returning Response; the rest return Call, which sends nothing
 * until executed or enqueued. The interface holds no state, so callers must build the header
 * values and the body for each request.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.AccountClosureResponse
import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.RetrievePendingAccountApprovalListResp
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedDriverAddDriverReq
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedVehicleRequestAccountApprovalAllResp
import com.calrevo.ffts.model.remote.account.approval.designated.EditDrivAprvRemarkReq
import com.calrevo.ffts.model.remote.account.approval.driver.DriverDeleteDesignatedDriverApprovalReq
import com.calrevo.ffts.model.remote.account.approval.driver.RetrieveAllAccountApprovalListResp
import com.calrevo.ffts.model.remote.driver_card.DriverCardListResp
import com.calrevo.ffts.model.remote.otp.RequestReSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.ownership.SubmitTransferOwnershipResp
import com.calrevo.ffts.model.remote.pairing.DriverAddFavouriteReq
import com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq
import com.calrevo.ffts.model.remote.pairing.GetDriverPairedVehicleResp
import com.calrevo.ffts.model.remote.pairing.RetrievePendingDriverPairingListResp
import com.calrevo.ffts.model.remote.pairing.RetrievePendingVehiclePairingListResp
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListReqV2
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListResp
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingRequestResp
import com.calrevo.ffts.model.remote.promotion.CloneAutoPaymentToTopUpRequest
import com.calrevo.ffts.model.remote.promotion.CloneAutoPaymentToTopUpResponse
import com.calrevo.ffts.model.remote.promotion.CreateInactiveDSVAAccountRequest
import com.calrevo.ffts.model.remote.promotion.JoinPromotionRequest
import com.calrevo.ffts.model.remote.promotion.LinkWithCalrevoAccountRequest
import com.calrevo.ffts.model.remote.promotion.LinkWithCalrevoAccountResponse
import com.calrevo.ffts.model.remote.promotion.SpecialEventRequest
import com.calrevo.ffts.model.remote.promotion.SpecialEventResponse
import com.calrevo.ffts.model.remote.rvolumpsum.OutstandingVrmResponse
import com.calrevo.ffts.model.remote.rvolumpsum.RequestRvoTransferRequest
import com.calrevo.ffts.model.remote.toast.GetToastMessageReq
import com.calrevo.ffts.model.remote.toast.GetToastMessageResp
import com.calrevo.ffts.model.remote.toast.MarkToastMessageAsReadReq
import com.calrevo.ffts.model.remote.transaction.DSVATranHistResp
import com.calrevo.ffts.model.remote.transaction.RetrieveDemandNoticeDetailResp
import com.calrevo.ffts.model.remote.transaction.RetrieveDemandNoticeListResp
import com.calrevo.ffts.model.remote.vehicle.GetVehBodyTypeResp
import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp
import com.calrevo.ffts.model.remote.vehicle.GetVehColorResp
import com.calrevo.ffts.model.remote.vehicle.GetVehCountryResp
import com.calrevo.ffts.model.remote.vehicle.GetVehMakeResp
import com.calrevo.ffts.model.remote.vehicle.MoveVehiclesToGroupReq
import com.calrevo.ffts.model.remote.vehicle.RetrieveRemovedVehicleListResp
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupDetailResp
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupListResp
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListResp
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestResp
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusReq
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusResp

import java.util.LinkedHashMap
import java.util.SortedMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    /**
     * The body map allows null values. Whether a null entry is written or dropped depends on the
     * converter configured on the Retrofit instance, not on this declaration.
     */
    @POST("AMGT/iwax006_account_logout")
    suspend fun iwax006_account_logout(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>

    /**
     * The value type is non-null String, so a caller cannot put a null entry in this body without
     * a compile error. Here the body sits between the two headers, unlike logout above.
     */
    @POST("AMGT/iwax002_validate_account_registration_data")
    suspend fun iwax002_validate_account_registration_data(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * This endpoint is under the TSP prefix but still resolves against the same base URL as the
     * AMGT calls. It takes a typed request model rather than a map, so field names come from that
     * class's serialization.
     */
    @POST("TSP/awax337_check_vtt_status")
    suspend fun awax337_check_vtt_status(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CheckVTTStatusReq
    ): Response<CheckVTTStatusResp>


    /**
     * This has the same shape as the registration validation call: a non-null map body placed
     * between the headers, and a plain BaseResponse back.
     */
    @POST("AMGT/iwax003_retrieve_create_account_status")
    suspend fun iwax003_retrieve_create_account_status(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * The request goes to the iwax017b path. The Kotlin method name omits the b, so search by the
     * path string when matching this call to server traffic.
     */
    @POST("AMGT/iwax017b_vehicle_association_requests_is_retrieve_outstanding")
    suspend fun iwax017_vehicle_association_requests(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<VehicleAssociationRequestResp>

    /**
     * The map has non-null values, unlike the delete call below, which accepts null entries.
     */
    @POST("AMGT/iwax018_vehicle_association_response")
    suspend fun iwax018_vehicle_association_response(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * The body allows null values, so optional fields can be passed as null entries instead of
     * being left out of the map.
     */
    @POST("AMGT/iwax019_delete_vehicle_association")
    suspend fun iwax019_delete_vehicle_association(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * This is the Call variant of the iwax016 endpoint, which is also declared as a suspend method
     * below. The Call does nothing until used: execute() blocks the current thread, while
     * enqueue() delivers the result through Retrofit's callback executor. A Call runs at most
     * once, so clone() it to retry.
     */
    @POST("AMGT/iwax016_retrieve_vehicle_list")
    fun iwax016_retrieve_vehicle_listV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Call<RetrieveVehicleListResp>

    /**
     * This suspend variant has the same path and response type as the Call method above, but its
     * map forbids null values. Callers holding nullable entries must use the other variant or
     * filter them out first.
     */
    @POST("AMGT/iwax016_retrieve_vehicle_list")
    suspend fun iwax016_retrieve_vehicle_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<RetrieveVehicleListResp>

    /**
     * This is the Call variant of the iwax020 group list. Unlike the iwax016 pair, both variants
     * here accept null map values.
     */
    @POST("AMGT/iwax020_retrieve_vehicle_group_list")
    fun iwax020_retrieve_vehicle_group_listV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Call<RetrieveVehicleGroupListResp>

    /**
     * This suspend variant shares its path and response type with the Call method above, so either
     * can serve the same screen, depending on whether the caller runs in a coroutine.
     */
    @POST("AMGT/iwax020_retrieve_vehicle_group_list")
    suspend fun iwax020_retrieve_vehicle_group_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<RetrieveVehicleGroupListResp>

    /**
     * This takes a non-null map body positioned between the headers, with the detail parsed into
     * RetrieveVehicleGroupDetailResp.
     */
    @POST("AMGT/iwax021_retrieve_vehicle_group_detail")
    suspend fun iwax021_retrieve_vehicle_group_detail(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<RetrieveVehicleGroupDetailResp>

    /**
     * The add, amend, delete and update group calls share one shape: a nullable map body between
     * the headers and a BaseResponse result. Only the path tells them apart, so the wrong method
     * sends the same body to a different operation.
     */
    @POST("AMGT/iwax022_add_vehicle_group")
    suspend fun addVehicleGroup(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * Amending uses the same signature as adding above; the iwax023 path alone selects amend.
     */
    @POST("AMGT/iwax023_amend_vehicle_group")
    suspend fun amendVehicleGroup(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * Deletion returns only BaseResponse, so the caller must refresh any cached group list itself.
     */
    @POST("AMGT/iwax024_delete_vehicle_group")
    suspend fun deleteVehicleGroup(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * This moves a vehicle's group membership through a map body, whereas iwax151 below does a
     * batch move with a typed request.
     */
    @POST("AMGT/iwax025_update_vehicle_group_of_vehicle")
    suspend fun updateVehicleGroup(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * This is the Call variant of the pending vehicle pairing list. Here the body comes before the
     * timestamp, the reverse of the iwax016 and iwax020 Call methods.
     */
    @POST("AMGT/iwax037_retrieve_pending_vehicle_pairing_list")
    fun iwax037_retrieve_pending_vehicle_pairing_list_v2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Call<RetrievePendingVehiclePairingListResp>

    /**
     * This suspend twin of the method above has the same path, body position and response type.
     */
    @POST("AMGT/iwax037_retrieve_pending_vehicle_pairing_list")
    suspend fun iwax037_retrieve_pending_vehicle_pairing_list(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<RetrievePendingVehiclePairingListResp>

    /**
     * The request body is the typed DesignatedDriverAddDriverReq, serialized by the converter,
     * rather than a hand-built map.
     */
    @POST("AMGT/iwax164_driver_approval_request")
    suspend fun iwax164_driver_approval_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DesignatedDriverAddDriverReq
    ): Response<BaseResponse>

    /**
     * Cancelling takes its own typed request, DriverDeleteDesignatedDriverApprovalReq, not the
     * same model used to raise the approval request.
     */
    @POST("AMGT/iwax165_cancel_driver_approval_request")
    suspend fun iwax165_cancel_driver_approval_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DriverDeleteDesignatedDriverApprovalReq
    ): Response<BaseResponse>

    /**
     * The body is the shared CommonRequest type. The result comes back as
     * DesignatedVehicleRequestAccountApprovalAllResp even though the path names a driver approval
     * list.
     */
    @POST("AMGT/iwax174_retrieve_all_driver_approval_list")
    suspend fun iwax174_retrieve_all_driver_approval_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Response<DesignatedVehicleRequestAccountApprovalAllResp>

    /**
     * This also sends a CommonRequest, so it and iwax174 differ only by path and by response type.
     */
    @POST("AMGT/iwax176_retrieve_des_req_pending_account_approval_list")
    suspend fun iwax176_retrieve_des_req_pending_account_approval_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Response<RetrievePendingAccountApprovalListResp>


    /**
     * The request model is EditDrivAprvRemarkReq, and the response carries no data beyond
     * BaseResponse.
     */
    @POST("AMGT/iwax153_editdrivaprvremark")
    suspend fun iwax153_EditDrivAprvRemark(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: EditDrivAprvRemarkReq
    ): Response<BaseResponse>

    /**
     * This path sits under TSP with no numeric code prefix, and the body reuses
     * VehiclePairingCancelReq from the pairing models.
     */
    @POST("TSP/driver_cancel_designated_driver_request")
    suspend fun driver_cancel_designated_driver_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: VehiclePairingCancelReq
    ): Response<BaseResponse>

    /**
     * The body model is RejectDriverApprovalRequestReq, although the path names a deletion.
     */
    @POST("AMGT/iwax096_delete_driver_approval")
    suspend fun iwax096_delete_driver_approval(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RejectDriverApprovalRequestReq
    ): Response<BaseResponse>

    /**
     * The body is a nullable map placed between the headers, in the same layout as the group calls
     * above.
     */
    @POST("AMGT/iwax154_vehiclepairingbyvrm")
    suspend fun iwax154_VehiclePairingByVrm(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * This is the batch move with a typed MoveVehiclesToGroupReq body. Its body also sits between
     * the two headers, so keep the header arguments in that order when calling positionally.
     */
    @POST("AMGT/iwax151_movevehiclestogroup")
    suspend fun iwax151_MoveVehiclesToGroup(
        @Header("signature") signature: String,
        @Body request: MoveVehiclesToGroupReq,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * Sending, resending and validating an OTP are three independent calls. This interface does
     * not enforce the order between them; the caller and the server do.
     */
    @POST("AMGT/iwax069a_request_send_otp_message")
    suspend fun requestSendOtpMessageV2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<RequestSendOtpMessageResp>

    /**
     * The resend result is parsed into its own response type, RequestReSendOtpMessageResp,
     * distinct from the send result above.
     */
    @POST("AMGT/iwax070a_request_resend_otp_message")
    suspend fun requestResendOtpMessageV2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<RequestReSendOtpMessageResp>

    /**
     * Validation returns only BaseResponse, so the outcome must be read from the HTTP status and
     * that base model.
     */
    @POST("AMGT/iwax071a_validate_otp")
    suspend fun validateOtpV2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * There are two closure endpoints with the same response type. This one takes a non-null map,
     * while iwax080a below accepts null values.
     */
    @POST("AMGT/iwax080_account_closure_request")
    suspend fun iwax080_account_closure_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<AccountClosureResponse>

    /**
     * This is the iwax080a variant with a nullable-value map. Which path is called decides the
     * server-side handling, and both return AccountClosureResponse.
     */
    @POST("AMGT/iwax080a_account_closure_request")
    suspend fun iwax080a_account_closure_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<AccountClosureResponse>

    /**
     * The ownership request takes a nullable map and returns only BaseResponse. The typed
     * SubmitTransferOwnershipResp belongs to iwax078 below.
     */
    @POST("AMGT/iwax081_virtual_account_transfer_ownership_request")
    suspend fun iwax081_virtual_account_transfer_ownership_request(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>

    /**
     * The two two-piece-tag calls share the same shape: headers first, then a non-null map.
     */
    @POST("AMGT/iwax109_delete_two_piece_tag")
    suspend fun iwax109_delete_two_piece_tag(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<BaseResponse>

    /**
     * Validation and deletion differ only by path, so check the method before reusing a built
     * body.
     */
    @POST("AMGT/iwax012_two_piece_tag_validation")
    suspend fun iwax012_two_piece_tag_validation(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Response<BaseResponse>


    /**
     * The body uses non-null map values. Headers flank the body here, as in the other pairing
     * calls below.
     */
    @POST("AMGT/iwax040_driver_pairing_response")
    suspend fun driverPairingResponse(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * Cancellation accepts null values in the map, unlike the driver pairing response above.
     */
    @POST("AMGT/iwax039_vehicle_pairing_cancel")
    suspend fun cancelVehiclePairing(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>

    /**
     * This is one of the few map-body calls with a typed result, VehiclePairingRequestResp, beyond
     * BaseResponse.
     */
    @POST("AMGT/iwax038_vehicle_pairing_request")
    suspend fun requestVehiclePairing(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<VehiclePairingRequestResp>

    /**
     * The body is declared as java.util.LinkedHashMap, so entries keep the order the caller
     * inserted them instead of being sorted by key. Callers cannot pass a SortedMap or another Map
     * type here.
     */
    @POST("AMGT/iwax051_retrieve_demand_notice_detail")
    suspend fun retrieveDemandNoticeDetail(
        @Header("signature") signature: String,
        @Body request: LinkedHashMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<RetrieveDemandNoticeDetailResp>

    /**
     * Like the detail call above, this keeps insertion order, and the body values must be
     * non-null.
     */
    @POST("AMGT/iwax050_retrieve_demand_notice_list")
    suspend fun retrieveDemandNoticeList(
        @Header("signature") signature: String,
        @Body request: LinkedHashMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<RetrieveDemandNoticeListResp>

    /**
     * The four lookups for country, body type, color and make all use insertion-ordered, non-null
     * maps and differ only in path and response type.
     */
    @POST("AMGT/iwax100_get_veh_country")
    suspend fun getVehCountry(
        @Header("signature") signature: String,
        @Body request: LinkedHashMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<GetVehCountryResp>

    /**
     * Results are parsed into GetVehBodyTypeResp. The body is built the same way as for the
     * country lookup above.
     */
    @POST("AMGT/iwax102_get_veh_body_type")
    suspend fun getVehBodyType(
        @Header("signature") signature: String,
        @Body request: LinkedHashMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<GetVehBodyTypeResp>

    /**
     * This has the same shape as the other vehicle reference lookups, with the color list parsed
     * into GetVehColorResp.
     */
    @POST("AMGT/iwax101_get_veh_color")
    suspend fun getVehColor(
        @Header("signature") signature: String,
        @Body request: LinkedHashMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<GetVehColorResp>

    /**
     * The make lookup follows the same insertion-ordered map layout as its siblings.
     */
    @POST("AMGT/iwax099_get_veh_make")
    suspend fun getVehMake(
        @Header("signature") signature: String,
        @Body request: LinkedHashMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<GetVehMakeResp>

    /**
     * Unlike the neighbouring vehicle lookups, this one takes a SortedMap with nullable values, so
     * entries are ordered by key.
     */
    @POST("AMGT/iwax097_get_veh_class")
    suspend fun getVehClass(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<GetVehClassResp>

    /**
     * Submission returns SubmitTransferOwnershipResp and requires non-null map values.
     */
    @POST("AMGT/iwax078_submit_transfer_ownership")
    suspend fun iwax078_submit_transfer_ownership(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<SubmitTransferOwnershipResp>

    /**
     * Changing the account type returns only BaseResponse, with the body placed between the
     * headers.
     */
    @POST("AMGT/iwax079_submit_change_account_type")
    suspend fun iwax079_submit_change_account_type(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * The Kotlin name describes a driver-side approval request, but the call goes to the iwax173
     * all-account-approval path.
     */
    @POST("AMGT/iwax173_retrieve_all_account_approval_list")
    suspend fun driverRequestAccountApprovalAll(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<RetrieveAllAccountApprovalListResp>


    /**
     * The same iwax093 path is declared twice. This variant sends the typed
     * RetrieveUnpairVehicleListReqV2, and both variants parse into the same response type.
     */
    @POST("AMGT/iwax093_retrieve_unpaired_vehicle_pairing_list")
    suspend fun retrieveUnpairedVehiclePairingListV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RetrieveUnpairVehicleListReqV2
    ): Response<RetrieveUnpairVehicleListResp>

    /**
     * This map-body variant of iwax093 lets callers build ad-hoc fields with nullable values.
     */
    @POST("AMGT/iwax093_retrieve_unpaired_vehicle_pairing_list")
    suspend fun retrieveUnpairedVehiclePairingList(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<RetrieveUnpairVehicleListResp>


    /**
     * The iwax094 paired list is parsed into RetrievePendingDriverPairingListResp, so it reuses
     * the pending list's model.
     */
    @POST("AMGT/iwax094_retrieve_paired_driver_pairing_list")
    suspend fun retrievePairedDriverPairingList(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<RetrievePendingDriverPairingListResp>

    /**
     * Removal takes a nullable map between the headers and returns BaseResponse.
     */
    @POST("AMGT/iwax106_remove_vehicles_from_group")
    suspend fun removeVehiclesFromGroup(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * Rejecting and accepting take the same DriverPairingResponseReq; only the iwax158 and iwax159
     * paths decide the outcome.
     */
    @POST("AMGT/iwax158_reject_driver_approval_request_by_driver")
    suspend fun iwax158_reject_driver_approval_request_by_driver(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DriverPairingResponseReq
    ): Response<BaseResponse>


    /**
     * Accepting uses the same body model as rejecting above, so a wrong method choice flips the
     * result without any type error.
     */
    @POST("AMGT/iwax159_accept_driver_approval_request_by_driver")
    suspend fun iwax159_accept_driver_approval_request_by_driver(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DriverPairingResponseReq
    ): Response<BaseResponse>

    /**
     * Unpairing takes a nullable map body between the headers.
     */
    @POST("AMGT/iwax041_unpair_driver_pairing")
    suspend fun unpairDriver(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<BaseResponse>


    /**
     * This TSP call takes a CommonRequest and returns GetDriverPairedVehicleResp.
     */
    @POST("TSP/driver_paired_vehicle")
    suspend fun driver_paired_vehicle(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Response<GetDriverPairedVehicleResp>

    /**
     * Adding and removing a favourite share DriverAddFavouriteReq, and only the iwax156 and
     * iwax157 paths distinguish them.
     */
    @POST("AMGT/iwax156_add_pairing_favourite")
    suspend fun driver_add_favourite(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DriverAddFavouriteReq
    ): Response<BaseResponse>


    /**
     * Removal reuses the add request model, so the same body built for adding can be sent here.
     */
    @POST("AMGT/iwax157_delete_pairing_favourite")
    suspend fun driver_remove_favourite(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DriverAddFavouriteReq
    ): Response<BaseResponse>


    /**
     * This returns an unstarted Call, which the caller must execute once or enqueue. Cloning is
     * needed to send the request again.
     */
    @POST("AMGT/iwax211_get_associated_vehicle_with_outstanding")
    fun getOutstandingVrmList(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Call<OutstandingVrmResponse>

    /**
     * The transfer request is the typed RequestRvoTransferRequest and returns BaseResponse.
     */
    @POST("AMGT/iwax212_request_rvo_transfer_outstanding")
    suspend fun requestRvoTransferOutstanding(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestRvoTransferRequest
    ): Response<BaseResponse>



    /**
     * The toast fetch is a Call, not a suspend function, so callers can run it from non-coroutine
     * code through enqueue.
     */
    @POST("AMGT/iwax201_get_toast_message")
    fun iwax201_get_toast_message(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: GetToastMessageReq
    ):Call<GetToastMessageResp>


    /**
     * Marking a message as read is a suspend call with a typed request and a BaseResponse result.
     */
    @POST("AMGT/iwax202_mark_toast_message_as_read")
    suspend fun iwax202_mark_toast_message_as_read(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: MarkToastMessageAsReadReq
    ):Response<BaseResponse>

    /**
     * This is a Call with a nullable-value SortedMap body, parsed into DriverCardListResp.
     */
    @POST("AMGT/iwax108_retrieve_driver_card_list")
    fun iwax108_retrieve_driver_card_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ):Call<DriverCardListResp>

    /**
     * ewax901 and ewax905 take the same JoinPromotionRequest. The path decides whether the join
     * goes through the calrevo login flow.
     */
    @POST("Event/ewax901_join_event")
    suspend fun joinPromotion(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: JoinPromotionRequest
    ):Response<BaseResponse>

    @POST("Event/ewax905_join_event_with_calrevo_login")
    suspend fun joinPromotionWithCalrevoClub(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: JoinPromotionRequest
    ):Response<BaseResponse>

    /**
     * This is an Event-prefix call with a typed CreateInactiveDSVAAccountRequest body and a
     * BaseResponse result.
     */
    @POST("Event/ewax904_create_inactive_dsva_account")
    suspend fun createInactiveDSVAAccount(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CreateInactiveDSVAAccountRequest
    ):Response<BaseResponse>

    /**
     * Linking returns its own response type, LinkWithCalrevoAccountResponse, rather than
     * BaseResponse.
     */
    @POST("Event/ewax903_link_with_calrevo_account")
    suspend fun linkWithCalrevoAccount(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkWithCalrevoAccountRequest
    ):Response<LinkWithCalrevoAccountResponse>

    /**
     * The method name differs from the ewax902 path it posts to; the path is what reaches the
     * server.
     */
    @POST("Event/ewax902_clone_autopayment_token_to_auto_topup")
    suspend fun cloneAutoPaymentToElmeLin(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CloneAutoPaymentToTopUpRequest
    ):Response<CloneAutoPaymentToTopUpResponse>

    /**
     * This TSP history call takes an insertion-ordered, non-null map and returns DSVATranHistResp.
     */
    @POST("TSP/awax360_get_dsva_transaction_history")
    suspend fun awax360_get_dsva_transaction_history(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ):Response<DSVATranHistResp>

    /**
     * The special event check is a Call, so it sends nothing until the caller executes or enqueues
     * it.
     */
    @POST("Event/ewax900_check_special_event")
    fun getSpecialEvent(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SpecialEventRequest
    ):Call<SpecialEventResponse>


    /**
     * This is a Call with a nullable-value SortedMap body. Like every Call here, it can be
     * executed only once unless cloned.
     */
    @POST("AMGT/iwax185_retrieve_removed_vehicle_list")
    fun iwax185_retrieve_removed_vehicle_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ):Call<RetrieveRemovedVehicleListResp>
}
