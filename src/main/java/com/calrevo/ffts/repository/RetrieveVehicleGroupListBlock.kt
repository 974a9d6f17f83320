/*
 * Sends the signed vehicle group list request as a suspending call and returns the undecrypted
 * Retrofit response. It follows the same steps as the vehicle class request: account id, key
 * exchange payload, reflected and key-sorted CommonRequest fields, then a signature and timestamp
 * computed over those same sorted params.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupListResp
import retrofit2.Response

/**
 * retrieve vehicle group list block
 * @param sessionCipher [SessionCipher]
 * @return [Any]
 */
suspend fun MyVehicleRepository.retrieveVehicleGroupListBlock(
    sessionCipher: SessionCipher,
): Response<RetrieveVehicleGroupListResp> {
    // 取得必要欄位
    val accountConfig = AccountConfig.load(MainApplication.application)
    // A missing account config does not stop the request; an empty account id is sent instead.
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
    val params = fieldMap.toSortedMap()


    val headers = SecureHeaderFactory()
        .createHeaderFromSortedMap(params, "iwax020_retrieve_vehicle_group_list")

    return apiService.iwax020_retrieve_vehicle_group_list(
        headers.signature, headers.timestamp, params
    )
}
