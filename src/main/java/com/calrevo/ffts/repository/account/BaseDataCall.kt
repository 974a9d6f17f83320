package com.calrevo.ffts.repository.account

import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response
import ui.NavigationHelper
import java.io.IOException

/**
 * Runs an approval call and gives true when the server accepted it; a refusal throws with the
 * server's message, so the request's Result carries it.
 */
suspend fun <T : BaseResponse> baseDataCall(call: suspend () -> Response<T>): Boolean? {
    val response = call()
    val body = response.body()
    if (response.isSuccessful && body?.result == true) return true
    throw IOException(body?.message ?: NavigationHelper.getString(R.string.alert_network_error2))
}
