/*
 * Runs a one-shot logout. A flag stored through SharedPref blocks re-entry. Stored account,
 * summary and session token data are then cleared while the caller waits, and the app restarts at
 * the login or landing screen with its task cleared. Within this object the flag is only ever set
 * to true, so later calls return early until the stored value is false again.
 */
package com.calrevo.ffts.service

import android.content.Intent
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountDataConfig
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.utils.encryption.FileEncryptor
import com.veldevex.core.model.locale.sharedpref.SharedPref
import kotlinx.coroutines.runBlocking
import securestore.SecurePreferences

object LogoutManager {

    /**
     * Kept in SharedPref under the key isLogoutProcessing instead of in a field. It reads false,
     * and writes nothing, while MainApplication.application is null.
     */
    var isLogoutProcessing: Boolean
        get() {
            MainApplication.application?.run {
                return SharedPref.getInstance(this)
                    .getValue("isLogoutProcessing", false)
            }

            return false
        }
        set(value) {
           MainApplication.application?.run{
               SharedPref.getInstance(this).setValue("isLogoutProcessing", value)
           }
        }


    /**
     * isForceLogin == true: finish all and going to login page
     * isForceLogin == false: finish all and going to landing page
     */
    fun logoutProcessStart(isForceLogin: Boolean = false) {
        Logger.info("logoutProcessStart(), isLogoutProcessing: ${isLogoutProcessing}")
        // The flag is set before any cleanup runs, so a repeat call made during cleanup also
        // returns here.
        if (isLogoutProcessing) return
        isLogoutProcessing = true

        MainApplication.application?.also { context->
            runBlocking {
                AccountConfig.load(context)?.logoutCleanData()
                AccountDataConfig.load(context)?.logoutCleanData()
                AccountSummaryConfig.load(context)?.logoutCleanData()
                SessionAccessTokenData.logoutCleanData(context)

                if (!SecurePreferences.isAcRemembered) {
                    FileEncryptor.deleteFile(context)
                }
            }

            if (isForceLogin) {
                Intent(context, LoginActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK removes every activity in the task before the new
                    // one starts. NEW_TASK is also required when starting an activity from a
                    // non-activity context such as this one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(this)
                }
                MainApplication.currentActivity?.finish()
            } else {
                // Same restart as the branch above; only the target activity differs.
                Intent(context, LandingActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                    context.startActivity(this)
                }


                MainApplication.currentActivity?.finish()
            }
        }
    }
}
