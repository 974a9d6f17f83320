/*
 * Runs login, either by username and password or by a code from the external digital ID, and then
 * the navigation that follows it. Each step observes repository LiveData on the fragment's view
 * lifecycle. A successful login chains account summary retrieval, then vehicle class retrieval,
 * then a switch to AccountHomeActivity as a fresh task. The loading indicator appears on LOADING
 * and is hidden either on a login error or at the end of the chain. Two helpers reset per-login
 * flags kept in LoginInfo.
 */
package com.calrevo.ffts.viewmodel.account

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.login.dalletro.model.request.LoginWithDalleTroReq
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.LoginInfo
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.account.AccountLoginReq
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.service.LogoutManager
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.utils.encryption.FileEncryptor
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.ui.dialog.ErrorDialogHelper
import net.HostAddressUtil
import securestore.SecurePreferences

/**
 * View model for Login Fragment.
 */
class LoginFragmentViewModel(
    private val accountRepository: AccountRepository,
    private val repository: MyVehicleRepository,
    private val dalleTroRepository: DalleTroRepository
) : ViewModel() {
    /* RETRIEVE ACCOUNT SUMMARY ========================================================================================================= */
    private fun retrieveAccountSummary(
        fragment: BaseFragment
    ) {
        // A failed summary does not block login, because both SUCCESS and ERROR continue to the
        // vehicle class step. LOADING is ignored, so the indicator shown by login stays up.
        accountRepository.retrieveAccountSummary().observe(fragment.viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> retrieveVehicleClass(fragment)
                Resource.Status.ERROR -> retrieveVehicleClass(fragment)
                else -> Unit
            }
        }
    }
    /* RETRIEVE ACCOUNT SUMMARY (END) =================================================================================================== */

    /* RETRIEVE VEHICLE CLASS =========================================================================================================== */
    private fun retrieveVehicleClass(
        fragment: BaseFragment
    ) {
        // Navigation happens whether the vehicle class call succeeds or fails, so no error from
        // this step ever reaches the user.
        repository.retrieveVehicleClassAtLogin().observe(fragment.viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                    fragment.act.hideLoading()
                    val intent = Intent(fragment.act, AccountHomeActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the login screens from the back
                    // stack, so pressing Back on the home screen does not return to login.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    fragment.act.startActivity(intent)
                    fragment.act.finish()
                    // This runs after startActivity and finish so that the fade replaces the
                    // default transition between the two activities.
                    fragment.act.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                }

                else -> Unit
            }
        }
    }
    /* RETRIEVE VEHICLE CLASS (END) ===================================================================================================== */

    /* ACCOUNT LOGIN ==================================================================================================================== */
    fun accountLogin(
        fragment: BaseFragment,
        username: String,
        password: String,
        saveUsername: Boolean,
        captchaData: CaptchaData
    ) {
        // One cipher instance encrypts every field and also builds the payload sent with them in
        // the same request.
        val sessionCipher = SessionCipher()
        val accountLoginReq = AccountLoginReq(
            sessionCipher.encryptSafe(username),
            sessionCipher.encryptSafe(password),
            sessionCipher.buildKeyExchangePayload(),
            HostAddressUtil.getLocalIpAddress(true),
            sessionCipher.encryptSafe(captchaData.capid),
            sessionCipher.encryptSafe(captchaData.captchaText)
        )

        accountRepository.accountLogin(accountLoginReq)
            .observe(fragment.viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> fragment.act.showLoading()
                    Resource.Status.SUCCESS -> {
                        if (saveUsername) {
                            // When the user chooses to remember the username, it is written
                            // through FileEncryptor.
                            FileEncryptor.encryptContent(username)
                        } else {
                            // When the user does not, an empty string overwrites any username
                            // saved by an earlier login.
                            FileEncryptor.encryptContent("")
                        }
                        // Logout keeps the username file only while this is true.
                        SecurePreferences.putBoolean("is_ac_remembered", saveUsername)
                        // Clears the logout flag so the new session is not treated as one that is
                        // being logged out.
                        LogoutManager.isLogoutProcessing = false
                        // If no config is stored, load yields null and the two calls below are
                        // skipped.
                        val config = AccountConfig.load(fragment.act)
                        config?.setDSVAReached(false)
                        config?.saveIntoSharedPref()
                        // Starts the summary, then vehicle class, then home-screen chain.
                        retrieveAccountSummary(fragment)
                    }

                    // The indicator is hidden here because the chain that would hide it never
                    // starts.
                    Resource.Status.ERROR -> {
                        fragment.act.hideLoading()
                        ErrorDialogHelper.showError(fragment.act, resource.message)
                    }

                    else -> Unit
                }
            }
    }
    /* ACCOUNT LOGIN (END) ============================================================================================================== */

    /** Login with the code that the external digital ID handed to the app link, then as after a password login. */
    fun loginWithDalleTro(fragment: BaseFragment, code: String, codeVerifier: String?, state: String?) {
        // Only the code, verifier and state change between calls; the first three arguments are
        // fixed.
        val request = LoginWithDalleTroReq("", null, "WMM01", code, codeVerifier, state)
        dalleTroRepository.loginWithDalleTro(request).observe(fragment.viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> fragment.act.showLoading()
                // Unlike the password login, this path leaves the username file, the remembered
                // flag and AccountConfig untouched before it starts the same chain.
                Resource.Status.SUCCESS -> {
                    LogoutManager.isLogoutProcessing = false
                    retrieveAccountSummary(fragment)
                }
                Resource.Status.ERROR -> {
                    fragment.act.hideLoading()
                    ErrorDialogHelper.showError(fragment.act, resource.message)
                }
                else -> Unit
            }
        }
    }

    /**
     * If no LoginInfo is stored, load yields null and nothing is reset.
     */
    fun resetEncourageAutoPaymentShown(context: Context) {
        LoginInfo.load(context)?.saveIsEncourageAutoPaymentShowed(false)
    }

    fun resetRvoToastShown(context: Context) {
        LoginInfo.load(context)?.saveIsRVOToastShowed(false)
    }
}
