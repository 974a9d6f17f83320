/*
 * Builds toll-tag requests and hands each one to one of three remote service interfaces inside a
 * shared operation wrapper. Each method flattens its request object into a string map sorted by
 * field name. It asks SecureHeaderFactory for a signature and timestamp over that map plus a fixed
 * operation key, then calls the service inside a lambda. Two methods use the before-login wrapper,
 * two use the after-login wrapper and two use performGetOperation with the L2 access-token level.
 * The last two compute the header from the map but send the request object itself.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.tolltag.ActivateTollTagAccountReq
import com.calrevo.ffts.model.remote.tolltag.ActivationCodeValidationReq
import com.calrevo.ffts.model.remote.tolltag.DisableVTTTagReq
import com.calrevo.ffts.model.remote.tolltag.RequestClassTagDetailReq
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.remote.performBeforeLoginGetOperation
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.service.remote.api.TollTagService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import java.util.SortedMap

class TollTagRepository(
    private val apiService: ApiService,
    private val service: TollTagService,
    private val beforeLoginService: BeforeLoginService
) {

    /**
     * The header and service call are built inside the lambda, so they are computed each time the
     * wrapper invokes the block.
     */
    fun validateActivationCode(request: ActivationCodeValidationReq) = performBeforeLoginGetOperation({
        // The same sorted map is used for the header and as the sent parameters, so the header is
        // computed over exactly what is sent.
        val requestMap = toSortedFieldMap(request)
        // The operation key is prefix plus name: "iwax013_" plus
        // "toll_tag_id_activation_code_validation" gives
        // "iwax013_toll_tag_id_activation_code_validation".
        val signatureHeaderDto = SecureHeaderFactory()
            .createHeaderFromSortedMap(requestMap, "iwax013_".plus("toll_tag_id_activation_code_validation"))

        // Arguments follow each service's own order; getVehClass below takes the map before the
        // timestamp.
        beforeLoginService.iwax013_toll_tag_id_activation_code_validation(
            signatureHeaderDto.signature, signatureHeaderDto.timestamp, requestMap
        )
    })

    fun activateTollTagAccount(request: ActivateTollTagAccountReq) = performBeforeLoginGetOperation({
        val requestMap = toSortedFieldMap(request)
        val signatureHeaderDto = SecureHeaderFactory()
            .createHeaderFromSortedMap(requestMap, "iwax014a_".plus("activate_toll_tag_account"))

        beforeLoginService.iwax014a_activate_toll_tag_account(
            signatureHeaderDto.signature, signatureHeaderDto.timestamp, requestMap
        )
    })

    /**
     * Goes through performAfterLoginGetOperation, unlike the two activation calls above.
     */
    fun retrieveVehicleClass(request: CommonRequest) = performAfterLoginGetOperation({
        val requestMap = toSortedFieldMap(request)
        val signatureHeaderDto = SecureHeaderFactory()
            .createHeaderFromSortedMap(requestMap, "iwax097_".plus("get_veh_class"))

        apiService.getVehClass(
            signatureHeaderDto.signature, requestMap, signatureHeaderDto.timestamp
        )
    })

    fun retrieveTagList(request: CommonRequest) = performAfterLoginGetOperation({
        val requestMap = toSortedFieldMap(request)
        val signatureHeaderDto = SecureHeaderFactory()
            .createHeaderFromSortedMap(requestMap, "iwax108_".plus("retrieve_tag_list"))

        service.iwax108_retrieve_tag_list(
            signatureHeaderDto.signature, signatureHeaderDto.timestamp, requestMap
        )
    })

    /**
     * Uses an explicit AuthenticationLevel.L2_AccessToken with performGetOperation instead of the
     * before- or after-login wrappers.
     */
    fun awax336_disable_vtt_tag(request: DisableVTTTagReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val signatureHeaderDto = SecureHeaderFactory()
            .createHeaderFromSortedMap(toSortedFieldMap(request), "awax336_".plus("disable_vtt_tag"))

        // The header comes from the sorted field map, while the request object itself is passed as
        // the payload.
        service.awax336_disable_vtt_tag(
            signatureHeaderDto.signature, signatureHeaderDto.timestamp, request
        )
    })

    fun awax335_request_class_tag_detail(request: RequestClassTagDetailReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val signatureHeaderDto = SecureHeaderFactory()
            .createHeaderFromSortedMap(toSortedFieldMap(request), "awax335_".plus("request_class_tag_detail"))

        service.awax335_request_class_tag_detail(
            signatureHeaderDto.signature, signatureHeaderDto.timestamp, request
        )
    })

    // Maps each declared field name of the request to its string value, sorted by field name
    private inline fun <reified T : Any> toSortedFieldMap(request: T): SortedMap<String, String?> {
        // Fields are gathered in declaration order, then toSortedMap reorders the keys by natural
        // String order, so fields "b" and "a" come out as a, b.
        val map = LinkedHashMap<String, String?>()
        // Since T is reified, this reads only the fields declared on the call site's static type,
        // not inherited ones.
        for (field in T::class.java.declaredFields) {
            // Needed to read the private backing fields of Kotlin properties.
            field.isAccessible = true
            // The safe call keeps a null field as a null entry instead of the string "null"; other
            // values use toString.
            map[field.name] = field.get(request)?.toString()
        }
        return map.toSortedMap()
    }

}
