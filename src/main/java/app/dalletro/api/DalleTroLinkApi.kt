package app.dalletro.api

import com.calrevo.ffts.model.remote.account.AccountLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.SortedMap

/**
 * The backend's path that logs in with the code the external digital ID hands back through the
 * app link (code with code_verifier, or code with state).
 */
interface DalleTroLinkApi {
    @POST("AMGT/dalletro_login")
    suspend fun loginWithDalleTro(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<AccountLoginResponse>
}
