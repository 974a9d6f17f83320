package com.calrevo.ffts.repository

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.vehicle.AddVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.AmendVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleAssociationReq
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.MoveVehiclesToGroupReq
import com.calrevo.ffts.model.remote.vehicle.UpdateVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestReq
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusReq
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.VTTService
import com.calrevo.ffts.service.remote.api.VehicleManagementService
import com.calrevo.ffts.service.remote.fetchDefault
import com.calrevo.ffts.service.remote.fetchPair
import com.calrevo.ffts.service.remote.fetchWithCheck
import com.calrevo.ffts.service.remote.fetchWithLevel
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

class MyVehicleRepository(
    private val apiService: ApiService,
    private val vttService: VTTService,
    private val vehicleManagementService: VehicleManagementService
) {
    /**
     * Of these calls, only this one goes through fetchWithLevel and demands an L2 access token.
     */
    fun addVehicleGroup(request: AddVehicleGroupReq) =
        fetchWithLevel(AuthenticationLevel.L2_AccessToken, {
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
        fetchDefault({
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
     * This call goes through fetchWithCheck rather than fetchDefault.
     */
    fun awax337_check_vtt_status(request: CheckVTTStatusReq) =
        fetchWithCheck({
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
        fetchDefault({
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
        fetchDefault({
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
        fetchDefault({
            vehicleManagementService.iwax151_MoveVehiclesToGroup(request)
        })

    /**
     * The request object is sent as is, with no signature headers.
     */
    fun removeVehiclesFromGroup(request: UpdateVehicleGroupReq) =
        fetchDefault({
            apiService.removeVehiclesFromGroup(request)
        })

    /**
     * Each call makes a new SessionCipher. Its public key goes with the request, and that same
     * instance decrypts the reply, so the key pair must not change between the two. A null result
     * becomes an empty list.
     */
    fun retrieveFullVehicleListV2() =
        SessionCipher().let { cipher ->
            DataSilentAccessStrategy.getWithSessionToken(
                { apiService.retrieveFullVehicleListV2(cipher.publicKey) },
                { cipher.decrypt(it) }
            ) ?: arrayListOf()
        }

    fun retrievePendingVehicleListV2(status: String) =
        SessionCipher().let { cipher ->
            DataSilentAccessStrategy.getWithSessionToken(
                { apiService.retrievePendingVehicleListV2(status, cipher.publicKey) },
                { cipher.decrypt(it) }
            ) ?: arrayListOf()
        }

    fun retrieveRemovedVehicleList() =
        SessionCipher().let { cipher ->
            DataSilentAccessStrategy.getWithSessionToken(
                { apiService.retrieveRemovedVehicleList(cipher.publicKey) },
                { cipher.decrypt(it) }
            ) ?: arrayListOf()
        }

    /**
     * This goes through fetchPair, so unlike the V2 list calls there is no empty-list fallback.
     */
    fun retrieveVehicleClassAtLogin() =
        SessionCipher().let { cipher ->
            fetchPair(
                { apiService.retrieveVehicleClassAtLogin(cipher.publicKey) },
                { cipher.decrypt(it) }
            )
        }

    fun retrieveVehicleClassV2() =
        SessionCipher().let { cipher ->
            DataSilentAccessStrategy.getWithSessionToken(
                { apiService.retrieveVehicleClassV2(cipher.publicKey) },
                { cipher.decrypt(it) }
            ) ?: arrayListOf()
        }

    /**
     * The caller owns the cipher and only its public key is sent. No decryption happens here, so
     * the caller must keep the same instance to read the reply.
     */
    fun retrieveVehicleGroupList(rsaEncryptManager: SessionCipher) =
        fetchDefault({
            apiService.retrieveVehicleGroupList(rsaEncryptManager.publicKey)
        })

    fun retrieveVehicleGroupListV2() =
        SessionCipher().let { cipher ->
            DataSilentAccessStrategy.getWithSessionToken(
                { apiService.retrieveVehicleGroupListV2(cipher.publicKey) },
                { cipher.decrypt(it) }
            ) ?: arrayListOf()
        }

    fun retrieveVehiclePermVehicleListV2() =
        SessionCipher().let { cipher ->
            DataSilentAccessStrategy.getWithSessionToken(
                { apiService.retrieveVehiclePermVehicleListV2(cipher.publicKey) },
                { cipher.decrypt(it) }
            ) ?: arrayListOf()
        }

    fun updateGroupVehicle(request: UpdateVehicleGroupReq) =
        fetchDefault({
            apiService.updateGroupVehicle(request)
        })

    /**
     * run gives back the fetchDefault result unchanged.
     */
    fun vehicleAssociationRequests(request: VehicleAssociationRequestReq) = run {
        val result = fetchDefault({
            apiService.vehicleAssociationRequests(request)
        })
        result
    }
}
