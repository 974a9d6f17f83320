/*
 * Fetches the account's lump-sum order list. It builds a request from the stored account id and a
 * session key-exchange payload, signs it with a header made from the request's sorted field
 * values, and sends it through PaymentService via DataSilentAccessStrategy. The encrypted list in
 * the reply is decrypted with the same SessionCipher and parsed as JSON. A missing or unparseable
 * list yields an empty list.
 */
package com.calrevo.ffts.repository.rvolumpsum

import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.rvolumpsum.LumpSumData
import com.calrevo.ffts.model.remote.rvolumpsum.LumpSumResponse
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LumpSumRepository(
    private val paymentService: PaymentService
)  {

    fun getLumpSumList(): ArrayList<LumpSumData>{
        // Both lambdas share this one cipher, so the key sent in the key exchange is the same key
        // used to decrypt the reply.
        val sc = SessionCipher()

        val response= DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {

                val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

                val keyExchange = sc.buildKeyExchangePayload()

                val commonRequest = CommonRequest(accountId, keyExchange)

                //  Request fields by name, sorted, as input for the signed header
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // Lets reflection read CommonRequest's private fields so each field's name and
                    // value can go into the signed map.
                    field.isAccessible = true
                    val value = field.get(commonRequest)
                    // A null field value is kept as a null entry rather than being left out.
                    fieldMap[field.name] = value?.toString()
                }

                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    fieldMap.toSortedMap(),
                    "iwax209_get_lump_sum_order_list"
                )

                paymentService.getLumpSumList(header.signature,header.timestamp,commonRequest)

            },
            getCallResult = { response ->
                //  Decryption of the  webservice recieved list using the keys available in Session Cipher

                val decrypted = CryptoUtils.decryptAes(
                    (response as? LumpSumResponse)?.encryptedLumpSumList,
                    key = sc.key,
                    randomKey16 = sc.iv
                )

                Logger.root.verbose("descypted List : $decrypted")

                val gson = Gson()
                val type = object : TypeToken<ArrayList<LumpSumData>>() {}.type

                return@getWithSessionToken try {
                    // A null decryption result is parsed as "[]", which gives an empty list.
                    gson.fromJson(decrypted ?: "[]", type) as ArrayList<LumpSumData>
                } catch (e: Exception) {
                    Logger.root.error(e)
                    // A parse failure is logged and returns an empty list instead of throwing.
                    ArrayList()
                }

            }

        )


        // If the strategy returns anything other than a list, the caller still gets an empty list.
        return (response as? ArrayList<LumpSumData>) ?: ArrayList()
    }

}
