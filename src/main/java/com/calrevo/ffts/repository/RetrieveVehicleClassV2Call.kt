/*
 * Returns a lambda that builds and creates, but does not execute, the signed vehicle class Call on
 * vehicleManagementService. Nothing runs until the lambda is invoked, and each invocation reloads
 * the account, requests a new key exchange payload and signs again. Request building matches the
 * suspending login variant.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

/**
 * Vehicle class V2 call.
 */
internal fun MyVehicleRepository.retrieveVehicleClassV2Call(
    sessionCipher: SessionCipher,
): () -> Call<*> = {
    // 取得必要欄位
    val accountConfig = AccountConfig.load(MainApplication.application)
    val accountId = accountConfig?.account_id ?: ""

    // 使用 SessionCipher 產生 keyExchange
    val keyExchange = sessionCipher.buildKeyExchangePayload()

    // 在這裡整合通用欄位
    val commonRequest = CommonRequest(accountId, keyExchange)
    // 透過反射將請求欄位轉為已排序的參數
    val fieldMap = LinkedHashMap<String, String?>()
    for (field in CommonRequest::class.java.declaredFields) {
        // Private fields need this before get can read their values.
        field.isAccessible = true
        fieldMap[field.name] = field.get(commonRequest)?.toString()
    }
    val params = fieldMap.toSortedMap()

    val headers = SecureHeaderFactory()
        .createHeaderFromSortedMap(params, "iwax097_get_veh_class")

    vehicleManagementService.getVehClass(headers.signature, headers.timestamp, params)
}
