/*
 * Sends three VTT association requests, each signed before it is sent. Each method runs inside
 * performGetOperation at access level L2_AccessToken. It reads the request's fields into a
 * name-to-string map, sorts the map by key, and has a new SecureHeaderFactory derive a signature
 * and timestamp for a named operation. It then passes those values with the request to a remote
 * service.
 */
package com.calrevo.ffts.repository.vtt

import androidx.lifecycle.LiveData

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithConfirmationLinkReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithLoginedTokenReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithUserCredentialReq
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.remote.api.AssociateTagSessionService
import com.calrevo.ffts.service.remote.api.VTTService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

class AssociateVTTRepository(
    private val vttService: VTTService,
    private val associateTagService: AssociateTagSessionService
) {

    fun associateVttWithLoginedToken(
        request: AssociateVttWithLoginedTokenReq
    ) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Every declared field of the request, by name, is signed into the header
        val payload = LinkedHashMap<String, String?>()
        // Java returns declared fields in no guaranteed order, so the map is sorted by name before
        // signing.
        for (field in AssociateVttWithLoginedTokenReq::class.java.declaredFields) {
            // The backing fields of Kotlin properties are usually private, so get() needs this to
            // read them.
            field.isAccessible = true
            // A null property stays a null value rather than the string "null", but its key is
            // still signed.
            payload[field.name] = field.get(request)?.toString()
        }
        // Sorting uses natural String order, so fields declared as token then deviceId are signed
        // as deviceId then token.
        val header = SecureHeaderFactory()
            .createHeaderFromSortedMap(
                payload.toSortedMap(),
                "iwax166_associate_vtt_with_logined_token"
            )
        // This service takes the timestamp before the request, unlike the VTT service calls below.
        associateTagService.iwax166_associate_vtt_with_logined_token(
            header.signature,
            header.timestamp,
            request
        )
    })


    fun associateVttWithUserCredential(
        request: AssociateVttWithUserCredentialReq
    ) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Every declared field of the request, by name, is signed into the header
        val payload = LinkedHashMap<String, String?>()
        for (field in AssociateVttWithUserCredentialReq::class.java.declaredFields) {
            field.isAccessible = true
            payload[field.name] = field.get(request)?.toString()
        }
        val header = SecureHeaderFactory()
            .createHeaderFromSortedMap(
                payload.toSortedMap(),
                "iwax167_associate_vtt_with_user_credential"
            )
        // Here the argument order is signature, then request, then timestamp.
        vttService.iwax167_associate_vtt_with_user_credential(
            header.signature,
            request,
            header.timestamp
        )
    })


    /**
     * Same signing path, for a confirmation-link request.
     */
    fun associateVttWithConfirmationLink(
        request: AssociateVttWithConfirmationLinkReq
    ) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Every declared field of the request, by name, is signed into the header
        val payload = LinkedHashMap<String, String?>()
        for (field in AssociateVttWithConfirmationLinkReq::class.java.declaredFields) {
            field.isAccessible = true
            payload[field.name] = field.get(request)?.toString()
        }
        val header = SecureHeaderFactory()
            .createHeaderFromSortedMap(
                payload.toSortedMap(),
                "iwax168_associate_vtt_with_confirmation_link"
            )
        // The timestamp sent must be the one produced with this signature.
        vttService.iwax168_associate_vtt_with_confirmation_link(
            header.signature,
            request,
            header.timestamp
        )
    })
}
