package com.calrevo.ffts.service.remote

import androidx.lifecycle.LiveData
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response

/**
 * The tag payment's one call whose callback takes only a body that came back (a null body is not
 * handed on); every other call goes straight to the strategies in DataAccessStrategy.kt.
 */
fun <T : BaseResponse> fetchLiveDataWithFallback(
    authenticationLevel: AuthenticationLevel,
    serviceCall: suspend () -> Response<T>,
    fallback: suspend (T) -> Unit,
): LiveData<Resource<T>> = performGetOperation(authenticationLevel, serviceCall) { it?.let { b -> fallback(b) } }
