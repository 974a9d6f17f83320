package com.calrevo.ffts.repository

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.account.RetrieveRemovedVehicleItem
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.vehicle.AddVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.AmendVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleAssociationReq
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp
import com.calrevo.ffts.model.remote.vehicle.GroupListItem
import com.calrevo.ffts.model.remote.vehicle.MoveVehiclesToGroupReq
import com.calrevo.ffts.model.remote.vehicle.RetrieveRemovedVehicleListResp
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupListResp
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListResp
import com.calrevo.ffts.model.remote.vehicle.UpdateVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestReq
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusReq
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.VTTService
import com.calrevo.ffts.service.remote.api.VehicleManagementService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.performBeforeLoginGetOperation
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

class MyVehicleRepository(
    val apiService: ApiService,
    private val vttService: VTTService,
    val vehicleManagementService: VehicleManagementService
) {
    /**
     * Of these calls, only this one goes through performGetOperation at a given level and demands an L2 access token.
     */
    fun addVehicleGroup(request: AddVehicleGroupReq) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            // Every declared field of the request goes, as text, into the sorted map that is signed
            val fields = LinkedHashMap<String, String?>()
            // declaredFields covers only fields declared on this class, not inherited ones, so a
            // field moved into a superclass would drop out of the signature.
            for (field in AddVehicleGroupReq::class.java.declaredFields) {
                // Kotlin properties are backed by private fields, so the field must be opened
                // before get() or it throws IllegalAccessException.
                field.isAccessible = true
                fields[field.name] = field.get(request)?.toString()
            }
            // Sorting by field name makes the signed map independent of reflection order, which
            // the JVM does not guarantee. Null fields stay in the map as null values.
            val map = fields.toSortedMap()
            val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax022_add_vehicle_group")
            apiService.addVehicleGroup(headers.signature, map, headers.timestamp)
        })

    fun amendVehicleGroup(request: AmendVehicleGroupReq) =
        performAfterLoginGetOperation({
            // Every declared field of the request goes, as text, into the sorted map that is signed
            val fields = LinkedHashMap<String, String?>()
            for (field in AmendVehicleGroupReq::class.java.declaredFields) {
                field.isAccessible = true
                fields[field.name] = field.get(request)?.toString()
            }
            val map = fields.toSortedMap()
            val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax023_amend_vehicle_group")
            apiService.amendVehicleGroup(headers.signature, map, headers.timestamp)
        })

    /**
     * This call goes through performBeforeLoginGetOperation (access token) rather than the session token.
     */
    fun awax337_check_vtt_status(request: CheckVTTStatusReq) =
        performBeforeLoginGetOperation({
            // Every declared field of the request goes, as text, into the sorted map that is signed
            val fields = LinkedHashMap<String, String?>()
            for (field in CheckVTTStatusReq::class.java.declaredFields) {
                field.isAccessible = true
                fields[field.name] = field.get(request)?.toString()
            }
            val map = fields.toSortedMap()
            val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax337_check_vtt_status")
            // The signature covers the sorted field map, but the request object itself is sent as
            // the body. Both must carry the same values for the signature to match.
            vttService.awax337_check_vtt_status(headers.signature, headers.timestamp, request)
        })

    fun deleteVehicleAssociation(request: DeleteVehicleAssociationReq) =
        performAfterLoginGetOperation({
            // Every declared field of the request goes, as text, into the sorted map that is signed
            val fields = LinkedHashMap<String, String?>()
            for (field in DeleteVehicleAssociationReq::class.java.declaredFields) {
                field.isAccessible = true
                fields[field.name] = field.get(request)?.toString()
            }
            val map = fields.toSortedMap()
            val headers =
                SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax019_delete_vehicle_association")
            apiService.iwax019_delete_vehicle_association(headers.signature, map, headers.timestamp)
        })

    fun deleteVehicleGroup(request: DeleteVehicleGroupReq) =
        performAfterLoginGetOperation({
            // Every declared field of the request goes, as text, into the sorted map that is signed
            val fields = LinkedHashMap<String, String?>()
            for (field in DeleteVehicleGroupReq::class.java.declaredFields) {
                field.isAccessible = true
                fields[field.name] = field.get(request)?.toString()
            }
            val map = fields.toSortedMap()
            val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax024_delete_vehicle_group")
            apiService.deleteVehicleGroup(headers.signature, map, headers.timestamp)
        })

    fun iwax151_MoveVehiclesToGroup(request: MoveVehiclesToGroupReq) =
        performAfterLoginGetOperation({
            MoveVehiclesToGroupCall(request, this)()
        })

    /**
     * The signed field map of the request is sent (RemoveVehiclesFromGroupCall).
     */
    fun removeVehiclesFromGroup(request: UpdateVehicleGroupReq) =
        performAfterLoginGetOperation({
            RemoveVehiclesFromGroupCall(request, this)()
        })

    /**
     * Each call makes a new SessionCipher. Its key exchange goes with the request, and that same
     * instance decrypts the reply, so the AES key must not change between the two. A null result
     * becomes an empty list.
     */
    fun retrieveFullVehicleListV2() =
        SessionCipher().let { cipher ->
            (DataSilentAccessStrategy.getWithSessionToken(
                RetrieveFullVehicleListV2Call(cipher, this),
                { RetrieveFullVehicleListV2Parser(cipher)(it as? RetrieveVehicleListResp) }
            ) as? ArrayList<RetrieveVehicleItem>) ?: arrayListOf()
        }

    fun retrievePendingVehicleListV2(status: String) =
        SessionCipher().let { cipher ->
            (DataSilentAccessStrategy.getWithSessionToken(
                RetrievePendingVehicleListV2Call(status, cipher, this),
                { RetrievePendingVehicleListV2Parser(cipher)(it as? RetrieveVehicleListResp) }
            ) as? ArrayList<RetrieveVehicleItem>) ?: arrayListOf()
        }

    fun retrieveRemovedVehicleList() =
        SessionCipher().let { cipher ->
            (DataSilentAccessStrategy.getWithSessionToken(
                RetrieveRemovedVehicleListCall(cipher, this),
                { RetrieveRemovedVehicleListParser(cipher)(it as? RetrieveRemovedVehicleListResp) }
            ) as? ArrayList<RetrieveRemovedVehicleItem>) ?: arrayListOf()
        }

    /**
     * This goes through performAfterLoginGetOperation, so unlike the V2 list calls there is no empty-list fallback.
     */
    fun retrieveVehicleClassAtLogin() =
        SessionCipher().let { cipher ->
            performAfterLoginGetOperation(
                { retrieveVehicleClassAtLoginBlock(cipher) },
                { handleVehicleClassAtLogin(it, cipher) }
            )
        }

    fun retrieveVehicleClassV2() =
        SessionCipher().let { cipher ->
            (DataSilentAccessStrategy.getWithSessionToken(
                retrieveVehicleClassV2Call(cipher),
                { vehicleClassParser(cipher)(it as? GetVehClassResp) }
            ) as? ArrayList<VehicleClassLisItem>) ?: arrayListOf()
        }

    /**
     * The caller owns the cipher and only its key exchange is sent. No decryption happens here, so
     * the caller must keep the same instance to read the reply.
     */
    fun retrieveVehicleGroupList(sessionCipher: SessionCipher) =
        performAfterLoginGetOperation({
            retrieveVehicleGroupListBlock(sessionCipher)
        })

    fun retrieveVehicleGroupListV2() =
        SessionCipher().let { cipher ->
            (DataSilentAccessStrategy.getWithSessionToken(
                retrieveVehicleGroupListV2Call(cipher),
                { vehicleGroupListParser(cipher)(it as? RetrieveVehicleGroupListResp) }
            ) as? ArrayList<GroupListItem>) ?: arrayListOf()
        }

    fun retrieveVehiclePermVehicleListV2() =
        SessionCipher().let { cipher ->
            (DataSilentAccessStrategy.getWithSessionToken(
                retrieveVehiclePermVehicleListV2Call(cipher),
                { VehiclePermListParser(cipher)(it as? RetrieveVehicleListResp) }
            ) as? ArrayList<RetrieveVehicleItem>) ?: arrayListOf()
        }

    fun updateGroupVehicle(request: UpdateVehicleGroupReq) =
        performAfterLoginGetOperation({
            updateGroupVehicleCall(request, this)
        })

    fun vehicleAssociationRequests(request: VehicleAssociationRequestReq) =
        performAfterLoginGetOperation({
            vehicleAssociationRequestsCall(request, this)
        })
}
