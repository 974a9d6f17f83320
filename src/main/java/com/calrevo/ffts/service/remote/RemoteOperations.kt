package com.calrevo.ffts.service.remote

import androidx.lifecycle.LiveData
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response

/**
 * The names the repositories call for the strategies in DataAccessStrategy.kt. The call is the
 * last parameter, so it may be passed as a trailing lambda.
 */
fun <T : BaseResponse> performRemoteOperation(
    authenticationLevel: AuthenticationLevel = AuthenticationLevel.L2_AccessToken,
    response: suspend (T?) -> Unit = {},
    call: suspend () -> Response<T>,
): LiveData<Resource<T>> = performGetOperation(authenticationLevel, call, response)

/** A checked call whose body needs no handling. */
fun <T : BaseResponse> performRemoteCall(
    authenticationLevel: AuthenticationLevel = AuthenticationLevel.L2_AccessToken,
    call: suspend () -> Response<T>,
): LiveData<Resource<T>> = performGetOperation(authenticationLevel, call)

/** No token check; success depends only on the HTTP status. */
fun <T> performNetworkCall(
    networkCall: suspend () -> Response<T>,
): LiveData<Resource<T>> = performNonTokenGetOperation(networkCall)

fun <T : BaseResponse> performAuthenticatedNetworkCall(
    authenticationLevel: AuthenticationLevel,
    networkCall: suspend () -> Response<T>,
): LiveData<Resource<T>> = performGetOperation(authenticationLevel, networkCall)

/** Before login: transform gets the body before the result is emitted. */
fun <T : BaseResponse> fetchAndTransform(
    fetch: suspend () -> Response<T>,
    transform: suspend (T?) -> Unit,
): LiveData<Resource<T>> = performBeforeLoginGetOperation(fetch, transform)

/** After login, with the session token checked. */
fun <T : BaseResponse> resultLiveData(
    call: suspend () -> Response<T>,
): LiveData<Resource<T>> = performAfterLoginGetOperation(call)

/** After login, with the session token checked; response gets the body before the result is emitted. */
fun <T : BaseResponse> performApiOperation(
    call: suspend () -> Response<T>,
    response: suspend (T?) -> Unit = {},
): LiveData<Resource<T>> = performAfterLoginGetOperation(call, response)

/** After login, with the session token checked. */
fun <T : BaseResponse> execute(
    execute: suspend () -> Response<T>,
): LiveData<Resource<T>> = performAfterLoginGetOperation(execute)

/** After login: saveLocal gets the body before the result is emitted. */
fun <T : BaseResponse> fetchAndCache(
    fetch: suspend () -> Response<T>,
    saveLocal: suspend (T?) -> Unit,
): LiveData<Resource<T>> = performAfterLoginGetOperation(fetch, saveLocal)

/** After login: saveCallResult gets the body before the result is emitted. */
fun <T : BaseResponse> performNetworkCallWithSave(
    networkCall: suspend () -> Response<T>,
    saveCallResult: suspend (T?) -> Unit,
): LiveData<Resource<T>> = performAfterLoginGetOperation(networkCall, saveCallResult)

/** A checked call with the API access token, which exists both before and after login. */
fun <T : BaseResponse> performNetworkOperation(
    call: suspend () -> Response<T>,
): LiveData<Resource<T>> = performGetOperation(AuthenticationLevel.L2_AccessToken, call)

/** Before login: onSuccess gets the body before the result is emitted. */
fun <T : BaseResponse> fetchLiveData(
    call: suspend () -> Response<T>,
    onSuccess: suspend (T?) -> Unit,
): LiveData<Resource<T>> = performBeforeLoginGetOperation(call, onSuccess)

/** After login, with the session token checked (the payment requests). */
fun <T : BaseResponse> performRequest(
    call: suspend () -> Response<T>,
): LiveData<Resource<T>> = performAfterLoginGetOperation(call)
/** After login, with the session token checked (the notification inbox's calls). */
fun <T : BaseResponse> fetchAsLiveData(call: suspend () -> Response<T>): LiveData<Resource<T>> =
    performAfterLoginGetOperation(call)

/** After login, with the session token checked (the notification settings' calls). */
fun <T : BaseResponse> performCall(call: suspend () -> Response<T>): LiveData<Resource<T>> =
    performAfterLoginGetOperation(call)

/** After login: getCallResult gets the body before the result is emitted. */
fun <T : BaseResponse> performCallWithResult(
    call: suspend () -> Response<T>,
    getCallResult: suspend (T?) -> Unit,
): LiveData<Resource<T>> = performAfterLoginGetOperation(call, getCallResult)

/** A checked call at the given level (the tag payment's requests). */
fun <T : BaseResponse> fetchLiveData(
    authenticationLevel: AuthenticationLevel,
    serviceCall: suspend () -> Response<T>,
): LiveData<Resource<T>> = performGetOperation(authenticationLevel, serviceCall)

/** A checked call at the given level; fallback gets the body before the result is emitted. */
fun <T : BaseResponse> fetchLiveDataWithFallback(
    authenticationLevel: AuthenticationLevel,
    serviceCall: suspend () -> Response<T>,
    fallback: suspend (T) -> Unit,
): LiveData<Resource<T>> = performGetOperation(authenticationLevel, serviceCall) { it?.let { b -> fallback(b) } }
