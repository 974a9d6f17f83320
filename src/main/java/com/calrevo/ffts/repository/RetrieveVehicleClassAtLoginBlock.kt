/*
 * Sends the signed vehicle class request as a suspending call and returns the raw Retrofit
 * response, leaving decryption to the caller. Account id and key exchange payload go into a
 * CommonRequest, whose fields are copied by reflection into a key-sorted map that is both signed
 * and sent as the parameters.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp
import retrofit2.Response

/**
 * retrieve vehicle class at login block
 * @param sessionCipher [SessionCipher]
 * @return [Any]
 */
suspend fun MyVehicleRepository.retrieveVehicleClassAtLoginBlock(
    sessionCipher: SessionCipher,
): Response<GetVehClassResp> {

    // 取得必要欄位
    val accountConfig = AccountConfig.load(MainApplication.application)
    val accountId = accountConfig?.account_id ?: ""

    val keyExchange = sessionCipher.buildKeyExchangePayload()


    // 在這裡整合通用欄位
    val commonRequest = CommonRequest(accountId, keyExchange)
    // 透過反射將請求欄位轉為已排序的參數
    val fieldMap = LinkedHashMap<String, String?>()
    for (field in CommonRequest::class.java.declaredFields) {
        field.isAccessible = true
        fieldMap[field.name] = field.get(commonRequest)?.toString()
    }
    // Sorting by key fixes the order the signature is computed over, since declaredFields order is
    // not guaranteed; keys b, a come out as a, b.
    val params = fieldMap.toSortedMap()

    val headers = SecureHeaderFactory()
        .createHeaderFromSortedMap(params, "iwax097_get_veh_class")

    return apiService.getVehClass(headers.signature, params, headers.timestamp)
}
