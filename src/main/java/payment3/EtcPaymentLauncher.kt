/*
 * Checks whether a specific payment app is installed and enabled, and starts a payment by opening
 * a URL through an ACTION_VIEW intent. startEtcPayment shows loading before launching and adds a
 * callback parameter unless the URL already has one. If the launch fails, it logs the error, hides
 * loading and shows an error dialog.
 */
package payment3

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import web.LoadingEventListener

object EtcPaymentLauncher {

    /**
     * An uninstalled package throws NameNotFoundException, which becomes false; an installed but
     * disabled app also gives false.
     */
    fun isEtcAppEnabled(packageManager: PackageManager): Boolean = try {
        // API 33 and above use the ApplicationInfoFlags overload; older versions use the int-flags
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                "com.calrevo.vgo",
                PackageManager.ApplicationInfoFlags.of(0),
            ).enabled
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo("com.calrevo.vgo", 0).enabled
        }
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun startEtcPayment(
        act: Activity,
        paymentUrl: String?,
        onLoadingEventListener: LoadingEventListener,
    ) {
        if (paymentUrl.isNullOrEmpty()) {
            DialogHelper.showDialog(act, "PaymentError: Payment URL is empty.")
            return
        }
        Logger.info("startPayWithETC(), paymentUrl: $paymentUrl")
        val paySuccessURL = PaymentConstant.paymentSuccessURL
        onLoadingEventListener.showLoading()
        val callBackPackageName = buildString {
            append(paymentUrl)
            // The match ignores case, so a URL that already has CALL_BACK_PACKAGE_NAME stays as it
            // is; otherwise the added parameter starts with '&' to join the existing query string.
            if (!paymentUrl.contains("call_back_package_name", ignoreCase = true)) {
                append("&call_back_package_name=$paySuccessURL")
            }
        }
        try {
            val uri = Uri.parse(callBackPackageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            act.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(null, "startPayWithETC.exception(): " + e.message)
            onLoadingEventListener.hideLoading()
            DialogHelper.showDialog(act, R.string.PaymentError)
        }
    }
}
