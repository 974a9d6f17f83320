/*
 * Wraps Retrofit calls in LiveData streams of Resource, which emit loading first and then a
 * success or an error. The token-checked path first asks AuthTokenManager to validate the token
 * for an AuthenticationLevel, and the after-login and before-login helpers only fix that level. A
 * failed session-level check emits no error and instead shows a relogin dialog on the current
 * activity. A flag shared through AuthTokenManager keeps concurrent failures to one dialog until
 * the user taps it. The non-token variant skips the check and judges success by HTTP status alone.
 */
package com.calrevo.ffts.service.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.auth.AuthTokenManager
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.service.LogoutManager
import com.veldevex.core.activity.BaseActivity
import dialog.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import retrofit2.Response
import ui.ClickTracker
import ui.NavigationHelper

/**
 * Runs [networkCall] once the session access token has been checked.
 */
fun <T : BaseResponse> performAfterLoginGetOperation(
    networkCall: suspend () -> Response<T>,
    getCallResult: suspend (T?) -> Unit = {},
): LiveData<Resource<T>> =
    performGetOperation(
        authenticationLevel = AuthenticationLevel.L3_SessionAccessToken,
        networkCall = networkCall,
        getCallResult = getCallResult,
    )

/**
 * Checks only the plain access token (L2), so a failed check emits an error rather than prompting
 * the user to log in again.
 */
fun <T : BaseResponse> performBeforeLoginGetOperation(
    networkCall: suspend () -> Response<T>,
    getCallResult: suspend (T?) -> Unit = {},
): LiveData<Resource<T>> =
    performGetOperation(
        authenticationLevel = AuthenticationLevel.L2_AccessToken,
        networkCall = networkCall,
        getCallResult = getCallResult,
    )

/**
 * Makes the call with no token check; T need not be a BaseResponse, so there is no server result
 * flag to test.
 */
fun <T> performNonTokenGetOperation(
    networkCall: suspend () -> Response<T>,
    getCallResult: suspend (T?) -> Unit = {},
): LiveData<Resource<T>> =
    liveData(Dispatchers.IO) {
        Logger.verbose("performBaseGetOperation().start() **********************")
        emit(Resource.loading())
        try {
            val cr = networkCall.invoke()
            // The callback gets the body before the status is checked, so it also runs for HTTP
            // errors, where Retrofit's body() is null.
            getCallResult.invoke(cr.body())
            if (cr.isSuccessful) {
                // Any 2xx status counts as success here, whatever the body says.
                emit(Resource.successWithData(cr.body()))
            } else {
                Logger.debug("performBaseGetOperation(), httpCode: ${cr.code()},\n errorBody: ${cr.errorBody()}")
                emit(
                    Resource.error(
                        NavigationHelper.getString(R.string.alert_network_error2),
                        cr.body(),
                    ),
                )
            }
        } catch (e: Exception) {
            Logger.debug("performBaseGetOperation(), \n$e")
            emit(Resource.error(NavigationHelper.getString(R.string.alert_network_error2), null))
            // On an exception the callback runs with null after the error has been emitted.
            getCallResult.invoke(null)
        }
    }

fun <T : BaseResponse> performGetOperation(
    authenticationLevel: AuthenticationLevel,
    networkCall: suspend () -> Response<T>,
    getCallResult: suspend (T?) -> Unit = {},
): LiveData<Resource<T>> =
    liveData(Dispatchers.IO) {
        Logger.verbose("performBaseGetOperation().start() **********************")
        emit(Resource.loading())
        // When this check fails, networkCall is never invoked.
        val tokenResult = AuthTokenManager.checkAuthentication(authenticationLevel)
        if (tokenResult.isSuccess) {
            try {
                val cr: Response<T> = networkCall.invoke()
                cr.body()
                getCallResult.invoke(cr.body())
                // Success only when the HTTP call succeeded and the server reports result == true
                if (cr.isSuccessful && cr.body()?.result == true) {
                    emit(Resource.successWithData(cr.body()))
                } else {
                    // The server's message is preferred; a null body or message falls back to the
                    // generic network error string.
                    emit(
                        Resource.error(
                            cr.body()?.message ?: NavigationHelper.getString(R.string.alert_network_error2),
                            cr.body(),
                        ),
                    )
                }
            } catch (e: Exception) {
                Logger.debug("performBaseGetOperation(), \n$e")
                emit(Resource.error(NavigationHelper.getString(R.string.alert_network_error2), null))
                getCallResult.invoke(null)
            }
        } else {
            // This branch emits nothing after loading, because the user is handled through the
            // dialog instead.
            if (authenticationLevel == AuthenticationLevel.L3_SessionAccessToken) {
                // Session token is no longer valid: ask a logged-in user to log in again
                Logger.info("performBaseGetOperation(), tokenResult.isNotSuccess")
                val currentActivity = MainApplication.currentActivity
                val theActivity = currentActivity as? BaseActivity

                // Written in the IO job and read only in its completion handler, so the read comes
                // after the write.
                var shouldRelogin = false
                CoroutineScope(Dispatchers.IO).launch {
                    Logger.info("performBaseGetOperation(), stage1, TokenController.isTokenExpiredDialogShown: ${AuthTokenManager.isTokenExpiredDialogShown}")
                    // A missing account config counts as not logged in, which means no dialog.
                    val loggedIn = AccountConfig.load(theActivity)?.isLoggedIn() ?: false
                    // Locking on AuthTokenManager makes the test and set of the flag atomic, so
                    // parallel failing calls cannot each decide to show a dialog.
                    synchronized(AuthTokenManager) {
                        if (loggedIn && theActivity != null && !AuthTokenManager.isTokenExpiredDialogShown) {
                            AuthTokenManager.isTokenExpiredDialogShown = true
                            shouldRelogin = true
                        }
                    }
                }.invokeOnCompletion {
                    // The completion handler may run on any thread, so the UI work is relaunched
                    // on Main.
                    CoroutineScope(Dispatchers.Main).launch {
                        Logger.info("performBaseGetOperation(), stage2")
                        theActivity?.let {
                            // Loading is hidden even when no dialog will follow.
                            it.hideLoading()
                            if (shouldRelogin) {
                                // Tapping relogin clears the flag so later failures can prompt
                                // again, and then starts the logout process.
                                DialogHelper.showDialog(
                                    it,
                                    it.getString(R.string.title_error_message),
                                    it.getString(R.string.message_logout_warning),
                                    { view ->
                                        AuthTokenManager.isTokenExpiredDialogShown = false
                                        ClickTracker.preventDoubleClick(view)
                                        LogoutManager.logoutProcessStart()
                                    },
                                    R.string.relogin,
                                    false,
                                )
                            }
                        }
                    }
                }
            } else {
                // For non-session levels, the token manager's message is used, with the generic
                // string as fallback.
                emit(Resource.error(tokenResult.errorMsg ?: NavigationHelper.getString(R.string.alert_network_error2), null))
            }
        }
    }
