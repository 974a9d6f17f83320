/*
 * Turns a vehicle-list response into one list. The permanent and pending parts are each
 * AES-decrypted with the session cipher's key and iv, parsed from JSON with Gson and flagged
 * through isPending. The pending items are then appended after the permanent ones. A failed or
 * null parse yields an empty list for that part only, so the other part still comes through.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.account.RetrieveVehicleList
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListResp
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.log.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RetrieveFullVehicleListV2Parser(
    private val cipher: SessionCipher
) : ((RetrieveVehicleListResp?) -> RetrieveVehicleList?) {

    fun parseFullVehicleList(resp: RetrieveVehicleListResp?): RetrieveVehicleList {

        // 1️⃣ Decrypt permanent list
        val decryptedPermanent = CryptoUtils.decryptAes(
            resp?.perm_vehicle_list ?: "",
            cipher.key,
            cipher.iv
        )

        // 2️⃣ Parse permanent list
        val permanentList = try {
            // The !! turns a null parse result into an exception, which the catch below maps to an
            // empty list.
            Gson().fromJson<RetrieveVehicleList>(
                decryptedPermanent,
                object : TypeToken<RetrieveVehicleList>() {}.type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            RetrieveVehicleList()
        }

        Logger.info(permanentList.toString())

        // 3️⃣ Mark permanent items as NOT pending
        for (item in permanentList) {
            item.isPending = false
        }


        // 4️⃣ Decrypt pending list
        val decryptedPending = CryptoUtils.decryptAes(
            resp?.pending_vehicle_list ?: "",
            cipher.key,
            cipher.iv
        )

        // 5️⃣ Parse pending list
        val pendingList = try {
            Gson().fromJson<RetrieveVehicleList>(
                decryptedPending,
                object : TypeToken<RetrieveVehicleList>() {}.type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            RetrieveVehicleList()
        }

        // 6️⃣ Mark pending items as TRUE
        for (item in pendingList) {
            item.isPending = true
        }

        // 7️⃣ Merge pending list into permanent list
        permanentList.addAll(pendingList)


        // 8️⃣ Return merged final list
        return permanentList
    }

    override fun invoke(resp: RetrieveVehicleListResp?): RetrieveVehicleList {
        return parseFullVehicleList(resp)
    }
}
