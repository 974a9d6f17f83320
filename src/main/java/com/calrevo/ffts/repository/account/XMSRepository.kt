/*
 * Registers the device push token with the server through
 * DataSilentAccessStrategy.getWithAccessToken. The block picks a platform label from which mobile
 * services are present and builds a SetPushTokenReq with a fresh key-exchange payload. It signs
 * the request's reflected fields, sorted by name, into a secure header and passes header and body
 * to XMSTokenService. The trailing lambda ignores its argument.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.authentication.SetPushTokenReq
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.XMSTokenService
import com.calrevo.ffts.service.xms.GmsManager
import com.calrevo.ffts.service.xms.HmsManager
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.log.Logger

class XMSRepository(private val xmsTokenService: XMSTokenService) {
    fun setPushToken(token: String) =
        DataSilentAccessStrategy.getWithAccessToken({
            Logger.debug("setPushToken()")
            val sessionCipher = SessionCipher()
            // GMS is checked first, so a device reporting both gets android; with neither, the
            // literal string "null" is sent, not a null value.
            val platform = when {
                GmsManager.isGmsAvailable() -> "android"
                HmsManager.isHmsAvailable() -> "huawei"
                else -> "null"
            }
            val userType = when {
                "publicuserProd".lowercase().contains("gov") -> "gov"
                else -> "public"
            }
            val reqBody = SetPushTokenReq(
                ak = sessionCipher.buildKeyExchangePayload(),
                platform = platform,
                push_token = token,
                app = userType
            )

            // Field values by name, signed into the secure header
            val fieldMap = LinkedHashMap<String, String?>()
            // Sorting by field name below makes the signed input independent of reflection order.
            for (field in SetPushTokenReq::class.java.declaredFields) {
                field.isAccessible = true
                fieldMap[field.name] = field.get(reqBody)?.toString()
            }

            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(
                fieldMap.toSortedMap(),
                "iwax126_set_push_token"
            )
            xmsTokenService.iwax126_set_push_token(
                secureHeader.signature,
                secureHeader.timestamp,
                reqBody
            )
        }) { _ -> }
}
