/*
 * Routes an incoming Intent to login, account home, landing, or a screen inside the current
 * navigation graph. checkIfThereIsAppLink checks the extras first and otherwise hands the data URI
 * to processAppLinkUri. That method maps the path to a NavigationEnum target, checks for
 * error_code and for required parameters, then calls handleXAppLinkCallBack.
 * handleXAppLinkCallBack dispatches on the callback type last stored in shared preferences, not on
 * the link itself. The handlers share state only through CallBackConfig, PaymentProcessData and
 * NavigationEnumConfig in shared preferences, and they navigate by starting activities or by using
 * navController.
 */
package com.calrevo.ffts.ui.main.accounthome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.navigation.NavigationEnum
import com.calrevo.ffts.model.local.navigation.DalleTroLinkUpParam
import com.calrevo.ffts.model.local.navigation.NavigationEnumConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackConfig
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.payment.ui.management.dsva.topup.once.DsvaTopUpPaymentMethodFragmentDirections
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.payment.PaymentDirections
import com.veldevex.core.activity.BaseActivity
import kotlinx.coroutines.runBlocking
import ui.NavigationHelper

/**
 * isLoggedIn is fixed when the object is built, so every later branch uses that value even if the
 * session changes.
 */
class AppLinkHandleManager(
    private val activity: BaseActivity,
    private val isLoggedIn: Boolean,
    private var navController: NavController,
    private val listener: AppLinkEventListener) {

    /**
     * onUnknownLink fires when the URI yields no usable target. onAppLinkNavigation is called only
     * from the DalleTro callback path, after its state has been written.
     */
    interface AppLinkEventListener{
        fun onUnknownLink()
        fun onAppLinkNavigation(navigationEnum: NavigationEnum, data : Uri?)
    }



    /**
     * Extras take precedence over the URI, and code with code_verifier is checked before code with
     * state. Example: code="a", code_verifier=" ", state="s" gives a blank verifier, so the second
     * branch opens login with the state.
     */
    fun checkIfThereIsAppLink(intent: Intent?) {
        val bundle = intent?.extras
        val uri = intent?.data
        Logger.root.info("checkIfThereIsAppLink(), extras: $bundle, \n data: $uri")

        // Diagnostics only; nothing logged here changes the routing.
        bundle?.let {
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                Logger.root.tag("checkIfThereIsAppLink").verbose("Key: $key Value: $value")
            }
        }

        val uriString = intent?.data
        Logger.root.info("uri.toString(); : $uriString")

        val fullPath = uriString?.path

        val extras = intent?.extras
        val data = intent?.data
        Logger.root.info("checkIfThereIsAppLink(), \npath: $fullPath\nextras: $extras, \n data: $data")

        // These come from extras. A code and state carried as URI query parameters are handled
        // later in processAppLinkUri.
        val code = bundle?.getString("code")
        val codeVerifier = bundle?.getString("code_verifier")
        val state = bundle?.getString("state")


        if (!code.isNullOrBlank() && !codeVerifier.isNullOrBlank()) {
            handleCodeLink(code, codeVerifier, isLoggedIn)
            return
        }

        // Handle login with state parameter
        if (!code.isNullOrBlank() && !state.isNullOrBlank()) {
            openLoginWithState(code, state)
            return
        }



        // Reached when the extras lack a usable pair. A null intent gives a null URI, which ends
        // in onUnknownLink.
        processAppLinkUri(uriString)

    }

    /**
     * Handle the code and code_verifier params
     */
    private fun handleCodeLink(code: String?, codeVerifier: String?, isLoggedIn: Boolean) {
        // A logged-in user goes to account home and the code is not passed on. Otherwise login
        // receives the code and verifier with a null state.
        if (isLoggedIn) navigateToAccountHome()
        else openLoginActivity(code, codeVerifier,null)
    }

    /**
     * Handle the code and state params
     */
    private fun openLoginWithState(code: String?, state: String?) {
        openLoginActivity(code, null,state)
    }

    /**
     * Navigate to AccountHomeActivity
     */
    private fun navigateToAccountHome() {
        // Checked before startActivity so the host is finished only when it is not itself
        // AccountHomeActivity.
        val isAccountHome = activity is AccountHomeActivity
        activity.startActivity(Intent(activity, AccountHomeActivity::class.java))
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_in)
        if (!isAccountHome) activity.finish()
    }

    /**
     * Open LoginActivity with optional code, code_verifier or state
     */
    private fun openLoginActivity(code: String?, codeVerifier: String?, state:String?) {
        // Rewrites any stored navigation config before this activity finishes. If load returns
        // null, nothing is saved.
        NavigationEnumConfig.load(activity)?.saveIntoSharedPref(activity)
        // The extra keys match the ones checkIfThereIsAppLink reads, so LoginActivity can take the
        // same inputs.
        val intent = Intent(activity, LoginActivity::class.java).apply {
            putExtra("code", code)
            putExtra("code_verifier", codeVerifier)
            putExtra("state",state)
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity.finish()
    }


    /**
     * A URI with neither path segments nor query parameters, including a null URI, skips straight
     * to onUnknownLink.
     */
    fun processAppLinkUri(uriString: Uri?) {
        val data = uriString
        val path = data?.pathSegments
        val queryParametersName = data?.queryParameterNames

        // Handle existing PathSegments or Query Parameters
        if (!path.isNullOrEmpty() || !queryParametersName.isNullOrEmpty()) {

            // Handle case where both code and state are present
            if (queryParametersName?.contains("code") == true && queryParametersName.contains("state") ) {
                val code = uriString?.getQueryParameter("code")
                val state = uriString?.getQueryParameter("state")
                openLoginActivity(code = code ?: "", codeVerifier = null, state = state)
                return
            }

            // Log query param names
            queryParametersName?.forEach {
                Logger.root.info("checkIfThereIsAppLink(), queryParameterNames: $it")
            }

            // A URI with only a query has an empty path, so "" is converted; an unmapped path ends
            // in onUnknownLink.
            val navigationPath = data?.path ?: ""
            val navigationEnum = NavigationEnum.convertNavigationPathIntoEnum(activity, navigationPath)
            Logger.root.info("checkIfThereIsAppLink(), navigationEnum: $navigationEnum")

            if (navigationEnum == null) {
                listener.onUnknownLink()
                return
            }

            // Any non-empty error_code sends the user home, whatever the target is.
            val errorCode = uriString?.getQueryParameter("error_code")
            if (!errorCode.isNullOrEmpty()) {
                goToAppLinkErrorFlow(navigationEnum, uriString)
                return
            }

            // uriString is non-null inside this branch because a non-empty path or query implies a
            // URI, so the Uri.parse("") fallback is never used.
            val isRequiredParameterExist = isRequiredParameterExist(navigationEnum, uriString ?: Uri.parse(""))

            if (!isRequiredParameterExist) {
                Logger.root.info("checkIfThereIsAppLink(), isRequiredParameterExist = false")
                goToAppLinkErrorFlow(navigationEnum, uriString ?: Uri.parse(""))
                return
            }

            Logger.root.info("checkIfThereIsAppLink(), isLoggedIn: $isLoggedIn")
            handleXAppLinkCallBack(isLoggedIn, navigationEnum, uriString ?: Uri.parse(""))
            return
        }

        // No path segments or query parameters
        listener.onUnknownLink()

    }


    /**
     * DalleTroLinkUpCallBack needs both code and state, each either as a non-empty query value or
     * as a literal path segment. PaymentCallBack needs whatever the last stored callback type
     * requires. Every other target passes.
     */
    private fun isRequiredParameterExist(navigationEnum: NavigationEnum, data: Uri): Boolean {
        when (navigationEnum) {
            NavigationEnum.DalleTroLinkUpCallBack -> {
                val code: String? = data.getQueryParameter("code")
                var existCode: Boolean = !code.isNullOrEmpty() || data.pathSegments.contains("code")

                val state: String? = data.getQueryParameter("state")
                val existState: Boolean = !state.isNullOrEmpty() || data.pathSegments.contains("state")

                return existCode && existState
            }
            NavigationEnum.PaymentCallBack -> {
                // A null config or an unlisted type falls to the else branch, which requires a
                // stored billing_no.
                val callBackConfig = CallBackConfig.getLastDataFromSharedPreference(activity)

                when (callBackConfig?.callBackTypeEnum) {
                    CallBackTypeEnum.TransactionPayment -> {
                        return true
                    }

                    CallBackTypeEnum.DsvaTopUp -> {
                        val dsvaTopUpPaymentId: String? =
                            PaymentProcessData.load(activity)?.dsvaTopUpPaymentId
                        Logger.root.info("isRequiredParameterExist(), DsvaTopUp, billingNo: $dsvaTopUpPaymentId")
                        return !dsvaTopUpPaymentId.isNullOrEmpty()
                    }

                    CallBackTypeEnum.ApplyTagPayment -> {
                        return true
                    }

                    else -> {
                        val billingNo: String? =
                            PaymentProcessData.load(activity)?.respond?.billing_no
                        Logger.root.info("isRequiredParameterExist(), PaymentCallBack, billingNo: $billingNo")
                        return !billingNo.isNullOrEmpty()
                    }
                }

            }
            else -> {
                return true
            }
        }
    }

    /**
     * Sends the user to the home screen that matches the login state. The current activity is kept
     * when it already is that screen.
     */
    private fun goToAppLinkErrorFlow(
        navigationEnum: NavigationEnum,
        uriString: Uri?,
    ) {

        Logger.root.info("goToAppLinkErrorFlow(), navigationEnum: $navigationEnum")
        when (isLoggedIn) {
            true -> {
                activity.startActivity(Intent(activity, AccountHomeActivity::class.java))
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_in)
                if (activity !is AccountHomeActivity) activity.finish()
            }

            false -> {
                activity.startActivity(Intent(activity, LandingActivity::class.java))
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                if (activity !is LandingActivity) activity.finish()
            }
        }
    }

    /**
     * The id is checked for being non-empty earlier only when the target is PaymentCallBack. For
     * other targets this can run with a null id. Always returns true.
     */
    private fun handleDsvaTopUpPayment(): Boolean {
        Logger.root.info("handleDSVATopUpPayment()")
        val param: Bundle = Bundle()
        val dsvaTopUpPaymentId: String? =
            PaymentProcessData.load(activity)?.dsvaTopUpPaymentId

        Logger.root.info("handleDSVATopUpPayment(), CallBackTypeEnum.DsvaTopUp, handleDSVATopUpPayment.billingNo: $dsvaTopUpPaymentId")

        Logger.root.info("handleDSVATopUpPayment(), transactionId: $dsvaTopUpPaymentId\ndecryptedTransactionId: $dsvaTopUpPaymentId")

        param.putString("requestPaymentId", dsvaTopUpPaymentId)

        NavigationHelper.navigateSafely(
            navController,
            DsvaTopUpPaymentMethodFragmentDirections.actionToResult(dsvaTopUpPaymentId)
        )

        return true

    }

    /**
     * Dispatches on the stored callback type, not on navigationEnum. Each of the three listed
     * types clears the stored config before navigating, so a later link does not repeat it. Any
     * other type, or no config, leaves it in place and falls through to handleNavigationEnum.
     */
    private fun handleXAppLinkCallBack(isLoggedIn: Boolean, navigationEnum: NavigationEnum, data: Uri) {
        val callBackConfig: CallBackConfig? = CallBackConfig.getLastDataFromSharedPreference(activity)
        Logger.root.info("handleXAppLinkCallBack(), callBackConfig: ${callBackConfig?.callBackTypeEnum}")
        when (callBackConfig?.callBackTypeEnum) {

            CallBackTypeEnum.TransactionPayment -> {
                CallBackConfig.clear()
                handleTransactionPaymentCallBack()
            }

            CallBackTypeEnum.DsvaTopUp -> {
                CallBackConfig.clear()
                handleDsvaTopUpPayment()
            }

            CallBackTypeEnum.ApplyTagPayment -> {
                // Read only for the log line.
                val billingNo = PaymentProcessData.load(activity)?.createVTTPaymentResp
                Logger.root.info("handleXAppLinkCallBack().CallBackTypeEnum.ApplyTagPayment.PaymentProcessData.billingNo: $billingNo")
                CallBackConfig.clear()
                try {
                    // A failure here is logged and swallowed, so the current graph stays as it
                    // was.
                    navController.setGraph(R.id.vttFragment)
                }catch (e:Exception){
                    Logger.root.error(e)
                }
            }

            else -> {
                handleNavigationEnum(isLoggedIn, navigationEnum, data)
            }

        }
    }

    /**
     * Reads billing_no for logging and the bundle only. The navigation action takes no arguments.
     * Always returns true.
     */
    private fun handleTransactionPaymentCallBack(): Boolean {
        val paymentProcessData = PaymentProcessData.load(activity)
        val billingNo = paymentProcessData?.respond?.billing_no
        Logger.root.info("handleTransactionPaymentCallBack().CallBackTypeEnum.TransactionPayment, handleTransactionPaymentCallBack.billingNo: $billingNo")

        Bundle().let {
            it.putString("transactionId", billingNo)

            NavigationHelper.navigateSafely(
                navController,
                PaymentDirections.actionToPaymentResult()
            )

            return true
        }
    }

    /**
     * For PaymentCallBack, this writes the target and the full URI into the existing stored config
     * without notifying the listener. DalleTro links are delegated, and every other target does
     * nothing.
     */
    private fun handleNavigationEnum(isLoggedIn: Boolean, navigationEnum: NavigationEnum, data: Uri) {
        Logger.root.info("handleNavigationEnum(), isLoggedIn: $isLoggedIn, navigationEnum: $navigationEnum, data: $data")

        when (navigationEnum) {
            NavigationEnum.PaymentCallBack -> {
                val config = NavigationEnumConfig.load(activity)
                config?.let {
                    it.navigationEnum = navigationEnum
                }

                // When no config was stored, apply runs on null and nothing is saved.
                config?.apply {
                    uri = try {
                        data.toString()
                    } catch (e: Exception) {
                        null
                    }
                }?.saveIntoSharedPref(activity)
            }

            NavigationEnum.DalleTroLinkUpCallBack -> {
                onDalleTroCallBack(navigationEnum, data)
            }

            else -> {}
        }
    }

    /**
     * Stores the target, the code and state query values, and the URI. The values are null when
     * code and state arrive only as path segments, which isRequiredParameterExist accepts.
     */
    private fun onDalleTroCallBack(navigationEnum: NavigationEnum, uri: Uri) {
        Logger.root.info("AppLinkHandleManager.onDalleTroCallBack(), data: $uri")
        // Blocks the calling thread until the block finishes, so the listener runs after the write
        // call has returned.
        runBlocking {

            NavigationEnumConfig.load(activity)?.apply {
                this.navigationEnum = navigationEnum
                dalleTroLinkUpParam = DalleTroLinkUpParam(
                    code = uri.getQueryParameter("code"),
                    state = uri.getQueryParameter("state")
                )
                this.uri = try {
                    uri.toString()
                } catch (e: Exception) {
                    null
                }
            }?.saveIntoSharedPref(activity)


        }
        // Called even when load returned null and nothing was saved.
        listener.onAppLinkNavigation(navigationEnum, uri)
    }
}
