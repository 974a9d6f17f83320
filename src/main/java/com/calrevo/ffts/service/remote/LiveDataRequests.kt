package com.calrevo.ffts.service.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.auth.AuthTokenManager
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import kotlinx.coroutines.Dispatchers
import ui.NavigationHelper

/**
 * Runs [request] after login (session token checked) and emits its outcome once: the value, or
 * the failure it threw.
 */
fun <T> performLiveDataRequest(request: suspend () -> T): LiveData<Result<T>> =
    performAuthenticatedLiveDataRequest(AuthenticationLevel.L3_SessionAccessToken, request)

/** As [performLiveDataRequest], with the token of [authenticationLevel] checked first. */
fun <T> performAuthenticatedLiveDataRequest(
    authenticationLevel: AuthenticationLevel,
    request: suspend () -> T,
): LiveData<Result<T>> = liveData(Dispatchers.IO) {
    val tokenResult = AuthTokenManager.checkAuthentication(authenticationLevel)
    emit(
        if (tokenResult.isSuccess) runCatching { request() }
        else Result.failure(IllegalStateException(tokenResult.errorMsg ?: NavigationHelper.getString(R.string.alert_network_error2)))
    )
}
