/*
 * Runs a blocking Retrofit request behind an authentication check and passes the parsed body to a
 * handler the caller supplies. performBaseGetOperation asks AuthTokenManager to check the
 * requested level. When the check succeeds, it invokes networkCall, which must return a Retrofit
 * Call, executes that Call on the calling thread, and returns whatever getCallResult makes of the
 * body. When the check fails it returns null. At the session-token level a failure also starts a
 * background job: it claims the shared AuthTokenManager.isTokenExpiredDialogShown flag, loads the
 * account config, and then, on the main thread, shows a relogin dialog that starts logout.
 * getWithSessionToken and getWithAccessToken only fix the level.
 */
package com.calrevo.ffts.service.remote

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R.string
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.service.LogoutManager
import com.veldevex.core.activity.BaseActivity
import dialog.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import retrofit2.Call
import app.auth.AuthTokenManager
import ui.ClickTracker

object DataSilentAccessStrategy {

    // 這種函數最後return出來的call物件都是retrofit的
    fun performBaseGetOperation(
        authenticationLevel: AuthenticationLevel,
        networkCall: () -> Any?,    //用來填入要執行的api在這個函數裡面跑
        getCallResult: (Any?) -> Any? //用來填入api結果回來要跑哪個handle

    ): Any? {
        val logger = Logger
        logger.verbose("performBaseGetOperation().start() **********************")
        val tokenResult = AuthTokenManager.checkAuthentication(authenticationLevel)
        if(tokenResult.isSuccess) {
            try {
                // If networkCall returns something that is not a Call, the ClassCastException is
                // caught below, so the handler receives null.
                val call = networkCall.invoke() as Call<*>
                // execute() is synchronous, so the caller's thread waits here until a response
                // arrives or the request fails.
                val response = call.execute()
                // Retrofit's body() is null for non-2xx responses, so the handler sees null for
                // HTTP errors as well as for exceptions.
                return getCallResult.invoke(response.body())
            } catch (e: Exception) {
                logger.debug("performBaseGetOperation(), \n$e")
                return getCallResult.invoke(null)
            }
        }
        else {
            // Only the session-token level leads to the dialog path; a failed L2_AccessToken check
            // just returns null.
            if(authenticationLevel == AuthenticationLevel.L3_SessionAccessToken) {
                logger.info("performBaseGetOperation(), tokenResult.isNotSuccess")
                val act = MainApplication.currentActivity
                val baseActivity = act as? BaseActivity  //如果換成其他activity就會變成null,進行if判斷且不會crash
                logger.info("performBaseGetOperation(), tokenResult.isNotSuccess, act: " + (baseActivity == null))
                var accountReady = false
                var ownsDialog = false
                val loadJob = CoroutineScope(Dispatchers.IO).launch {
                    logger.info("performBaseGetOperation(), stage1, AuthTokenManager.isTokenExpiredDialogShown: " + AuthTokenManager.isTokenExpiredDialogShown)
                    // Locking on AuthTokenManager lets only one of several failing calls set the
                    // flag. ownsDialog marks that call as the one that may show the dialog and
                    // later clear the flag.
                    synchronized(AuthTokenManager) {
                        if(!AuthTokenManager.isTokenExpiredDialogShown) {
                            AuthTokenManager.isTokenExpiredDialogShown = true
                            ownsDialog = true
                        }
                    }
                    if (!ownsDialog) return@launch

                    val accountConfig =
                        AccountConfig.load(baseActivity)
                    accountReady = (accountConfig != null
                            && accountConfig.isLoggedIn())

                }
                // This runs after the IO job ends, including its early return for non-owners. In
                // that case accountReady stays false and ownsDialog false, so stage2 exits without
                // touching the flag, although it still hides loading when an activity exists.
                loadJob.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        logger.info("performBaseGetOperation(), stage2")
                            if (baseActivity == null) {
                                if (ownsDialog) AuthTokenManager.isTokenExpiredDialogShown = false
                                return@launch
                            }

                            baseActivity.hideLoading()
                            // A missing config or a logged-out account clears the owned flag
                            // without showing a dialog, so a later failure can try again.
                            if (!accountReady) {
                                if (ownsDialog) AuthTokenManager.isTokenExpiredDialogShown = false
                                return@launch
                            }

                            DialogHelper.showDialog(baseActivity,
                                baseActivity.getString(string.title_exception_tips_token_invalid),
                                baseActivity.getString(string.hint_system_busy_relogin_again),
                                { view ->
                                    AuthTokenManager.isTokenExpiredDialogShown = false
                                    ClickTracker.preventDoubleClick(view)
                                    LogoutManager.logoutProcessStart()
                                }, string.lbl_btn_logoff, false)
                    }
                }
            }

            // Returns at once; the dialog job continues on its own and its result never reaches
            // the caller.
            return null
        }
    }


    fun getWithSessionToken(
        networkCall: () -> Any?,
        getCallResult: (Any?) -> Any?): Any? {
        return performBaseGetOperation(AuthenticationLevel.L3_SessionAccessToken, networkCall, getCallResult)
    }
    fun getWithAccessToken(
        networkCall: () -> Any?,
        getCallResult: (Any?) -> Any?): Any? {
        return performBaseGetOperation(AuthenticationLevel.L2_AccessToken, networkCall, getCallResult)
    }
}
