package app.dalletro.api

import com.calrevo.ffts.login.dalletro.model.DalleTroAccountStatusResp
import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.SortedMap

/**
 * The backend's paths for an account's link with the external digital ID: its status and the
 * removal of the link.
 */
interface DalleTroAccountApi {
    @POST("AMGT/dalletro_account_status")
    suspend fun accountStatus(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<DalleTroAccountStatusResp>

    @POST("AMGT/dalletro_de_link")
    suspend fun deLink(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<BaseResponse>
}
