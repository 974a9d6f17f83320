/*
 * Builds and sends the two pre-login requests, landing info and app version control. Each request
 * carries a key-exchange payload from a new SessionCipher and is signed over its sorted fields
 * plus the operation name. The service call is handed to performBeforeLoginGetOperation.
 */
package com.calrevo.ffts.repository.landing

import com.calrevo.ffts.model.DataUtil
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.landing.GetLandingInfoReq
import com.calrevo.ffts.service.remote.performBeforeLoginGetOperation
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

class LandingRepository(private val apiService: BeforeLoginService) {

    /**
     * The lambda, not its result, goes to performBeforeLoginGetOperation, so the payload,
     * signature and timestamp are made whenever that helper runs it.
     */
    fun getLandingInfo() = performBeforeLoginGetOperation({
            val sessionCipher = SessionCipher()
            val keyExcPayload = sessionCipher.buildKeyExchangePayload()
            val clientId = "WMM01"
            val req = GetLandingInfoReq("1.0.44", keyExcPayload, clientId)
            // The signature covers req's sorted field map, and req itself is sent as the body, so
            // req must not change after this point.
            val genSecRq =
                SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(req), "awax340_get_landing_info")
        apiService.awax340_get_landing_info(
                genSecRq.signature,
                genSecRq.timestamp,
                req
            )
    })

    fun getAppVersionControl() = performBeforeLoginGetOperation({
        val sessionCipher = SessionCipher()
        val clientId = "WMM01"
        val req = BeforeLoginBaseRequest(client_id = clientId, ak = sessionCipher.buildKeyExchangePayload())
        val genSecRq =
            SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(req), "awax341_app_version_control")
        apiService.awax341_app_version_control(
            genSecRq.signature,
            genSecRq.timestamp,
            req
        )
    })

}
