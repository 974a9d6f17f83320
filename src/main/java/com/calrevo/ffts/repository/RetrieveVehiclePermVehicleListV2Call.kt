/*
 * Returns a lambda that builds the signed vehicle list request and creates the V2 Call without
 * executing it. Unlike the group and class calls it reflects over RetrieveVehicleListReq, so any
 * field added to that class becomes a signed parameter automatically.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

/**
 * Retrieve vehicle perm vehicle list V2 call.
 */
internal fun MyVehicleRepository.retrieveVehiclePermVehicleListV2Call(
    sessionCipher: SessionCipher,
): () -> Call<*> = {
    // 取得必要欄位
    val accountConfig = AccountConfig.load(MainApplication.application)
    val accountId = accountConfig?.account_id ?: ""


    val keyExchange = sessionCipher.buildKeyExchangePayload()

    // 準備附帶 key_exchange 的請求欄位
    val commonRequest = RetrieveVehicleListReq(accountId, keyExchange)
    // 透過反射將請求欄位轉為已排序的參數
    val fieldMap = LinkedHashMap<String, String?>()
    for (field in RetrieveVehicleListReq::class.java.declaredFields) {
        field.isAccessible = true
        // Values are turned into strings with toString; a null field stays null in the map and is
        // still part of the sorted params passed to signing.
        fieldMap[field.name] = field.get(commonRequest)?.toString()
    }
    val params = fieldMap.toSortedMap()

    // 建立簽章/時間戳
    val headers = SecureHeaderFactory()
        .createHeaderFromSortedMap(params, "iwax016_retrieve_vehicle_list")

    apiService.iwax016_retrieve_vehicle_listV2(headers.signature, headers.timestamp, params)
}
