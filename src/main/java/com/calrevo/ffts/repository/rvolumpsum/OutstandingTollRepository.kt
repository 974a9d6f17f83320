package com.calrevo.ffts.repository.rvolumpsum

import androidx.lifecycle.LiveData
import app.lumpsum.VrmData
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.rvolumpsum.OutstandingVrmResponse
import com.calrevo.ffts.model.remote.rvolumpsum.RequestRvoTransferRequest
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class OutstandingTollRepository(
    private val apiService: ApiService,
)  {

    //  Get the Outstanding VRMs

    fun getOutstandingVrmList(): List<String> {
        // The parser decrypts with this cipher's key and IV, so it must be the same instance whose
        // key exchange goes out in the request.
        val sc = SessionCipher()

        val response= DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {

                val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

                val keyExchange = sc.buildKeyExchangePayload()

                val commonRequest = CommonRequest(accountId, keyExchange)

                //  Request fields by name, sorted, as input for the signed header
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // getDeclaredFields returns fields in no fixed order. The map is sorted by key
                    // before signing, so the header input does not depend on that order.
                    field.isAccessible = true
                    val value = field.get(commonRequest)
                    fieldMap[field.name] = value?.toString()
                }

                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    fieldMap.toSortedMap(),
                    "iwax211_get_associated_vehicle_with_outstanding"
                )

                apiService.getOutstandingVrmList(header.signature,header.timestamp,commonRequest)

            },
            getCallResult = { response ->
                //  Decryption of the  webservice recieved list using the keys available in Session Cipher

                val decrypted = CryptoUtils.decryptAes(
                    (response as? OutstandingVrmResponse)?.vrmList,
                    key = sc.key,
                    randomKey16 = sc.iv
                )
                Logger.root.info("vrmlist: $decrypted")

                val gson = Gson()
                val type = object : TypeToken<List<String>>() {}.type

                return@getWithSessionToken runCatching<List<String>> {
                    // A parse failure, or JSON "null" cast to a non-null list, throws inside
                    // runCatching and ends as an empty list.
                    gson.fromJson(decrypted ?: "[]", type) as List<String>
                }.getOrNull() ?: emptyList<String>()

            }
        )

        return (response as? List<String>) ?: emptyList()
    }




    //  Calling API
    fun requestRvoTransferOutstanding(
        vrmDataList: List<VrmData>
    ): LiveData<Resource<BaseResponse>> {

        var jsonStr = "[]"
        // Play with  encryption key exchange keys
        val sc = SessionCipher()
        //  List<vrm_number ,....>  -> Stringified to get converted to AES
        val vrmNumberList = vrmDataList.map { it.vrm }
        //  Convert it into the JSON Str
        jsonStr = try {
            (Gson().toJson(vrmNumberList)) ?: "[]"
        } catch (e: Exception) {
            // If serialization fails, "[]" is encrypted and sent, so the server receives an empty
            // VRM list.
            Logger.root.error(e)
            "[]"
        }
        // This is encrypted once, before the call, with the same cipher that builds the key
        // exchange inside the call, so the server gets the key matching this ciphertext.
        val encryptedVrmList = sc.encryptSafe(jsonStr)



        //  Do the list API call
        return performAfterLoginGetOperation(
            networkCall = {

                //  Get accountId
                val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

                //  Session key for this session for AES & Account ID
                val keyExchange = sc.buildKeyExchangePayload()

                //  Body for the REST service
                val request =
                    RequestRvoTransferRequest(accountId, keyExchange, encryptedVrmList)

                //  jsonStr
                Logger.root.info("jsonStr: $jsonStr")

                //  Log the request
                Logger.root.info("requestRvoTransferOutstanding request: $request")

                //  Request fields by serialized name (or field name), sorted, as input for the signed header
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in RequestRvoTransferRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(request)
                    // Keys use the serialized name when present, so a field annotated
                    // @SerializedName("account_id") is signed as "account_id", matching the JSON
                    // body. Unannotated fields fall back to their field name.
                    val name = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                    fieldMap[name] = value?.toString()
                }

                //  Generate the Header with the session common
                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    fieldMap.toSortedMap(),
                    "iwax212_request_rvo_transfer_outstanding"
                )

                //  REST Caller to API Service through Retro-fit
                apiService.requestRvoTransferOutstanding(header.signature,header.timestamp,request)

            },
            {

            }
        )
    }
}
