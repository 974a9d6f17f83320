/*
 * Runs the same flow for a second payment app: it checks that the app's package is installed and
 * enabled, then opens a deep link built from the payment URL through ACTION_VIEW. The link always
 * gets a source-app parameter, and also a callback parameter unless the URL already has one. The
 * callback points at the success URL tagged with the payment id. An empty URL hides loading and
 * shows an error dialog before anything is launched.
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

object VgoPayPaymentLauncher {

    /**
     * A missing package throws NameNotFoundException and gives false, the same as a disabled app.
     */
    fun isVgoPayAppEnabled(packageManager: PackageManager): Boolean = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                "com.calrevo.vgopay",
                PackageManager.ApplicationInfoFlags.of(0),
            ).enabled
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo("com.calrevo.vgopay", 0).enabled
        }
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun startVgoPayPayment(
        act: Activity,
        paymentUrl: String?,
        paymentId: String?,
        onLoadingEventListener: LoadingEventListener,
    ) {
        if (paymentUrl.isNullOrEmpty()) {
            onLoadingEventListener.hideLoading()
            DialogHelper.showDialog(act, "PaymentError: Payment URL is empty.")
            return
        }
        // paymentId is put in as it is, so a null id gives "?id=null".
        val paySuccessURL = "${PaymentConstant.paymentSuccessURL}?id=$paymentId"
        onLoadingEventListener.showLoading()
        // For example, "x?a=1" with no callback parameter becomes
        // "x?a=1&come_from_app_id=…&call_back_package_name=<success URL>?id=<paymentId>".
        val deeplink = buildString {
            append(paymentUrl)
            append("&come_from_app_id=hk.gov.td.hketoll")
            if (!paymentUrl.contains("call_back_package_name", ignoreCase = true)) {
                append("&call_back_package_name=$paySuccessURL")
            }
        }
        Logger.info("startPayWithVGOPay(), url: $$deeplink")
        try {
            val uri = Uri.parse(deeplink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            act.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(null, "startPayWithETC.exception(): " + e.message)
            onLoadingEventListener.hideLoading()
            DialogHelper.showDialog(act, R.string.PaymentError)
        }
    }
}
