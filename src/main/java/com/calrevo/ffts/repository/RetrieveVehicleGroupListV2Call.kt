/*
 * Returns a lambda that, on each invocation, builds a signed vehicle group list request and
 * creates the V2 Call without executing it. The caller decides when to execute or enqueue it, and
 * every invocation rebuilds the key exchange payload, sorted params and headers, so a repeated
 * call is signed again.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

/**
 * Vehicle group list V2 call.
 * Mirrors v1 request building; no decryption or DataSources reset.
 */
internal fun MyVehicleRepository.retrieveVehicleGroupListV2Call(
    sessionCipher: SessionCipher,
): () -> Call<*> = {
    // 取得必要欄位
    val accountConfig = AccountConfig.load(MainApplication.application)
    val accountId = accountConfig?.account_id ?: ""


    val keyExchange = sessionCipher.buildKeyExchangePayload()

    // 準備附帶 key_exchange 的請求欄位
    val commonRequest = CommonRequest(accountId, keyExchange)
    // 透過反射將請求欄位轉為已排序的參數
    val fieldMap = LinkedHashMap<String, String?>()
    for (field in CommonRequest::class.java.declaredFields) {
        // Needed because reading a private field's value without it throws IllegalAccessException.
        field.isAccessible = true
        fieldMap[field.name] = field.get(commonRequest)?.toString()
    }
    val params = fieldMap.toSortedMap()

    // 建立簽章/時間戳
    val headers = SecureHeaderFactory()
        .createHeaderFromSortedMap(params, "iwax020_retrieve_vehicle_group_list")

    // 呼叫 V2 路徑
    apiService.iwax020_retrieve_vehicle_group_listV2(
        headers.signature,
        headers.timestamp,
        params,
    )
}
