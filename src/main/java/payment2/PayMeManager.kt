/*
 * Checks whether one payment package is installed and enabled, and opens a prepared payment URL in
 * an external app through an implicit view intent. makePayment checks the URL's shape only for
 * logging, then always hands the URL to the private launcher. That launcher turns launch failures
 * into a logged error and a dialog.
 */
package payment2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.webkit.URLUtil
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R

object PayMeManager {

    /**
     * Reports installed only when the package exists and its enabled flag is set; API 33 and later
     * use the ApplicationInfoFlags overload.
     */
    fun isHsbcPayInstalled(context: Context): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(
                    "hk.com.hsbc.paymefromhsbc",
                    PackageManager.ApplicationInfoFlags.of(0L)
                ).enabled
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getApplicationInfo(
                    "hk.com.hsbc.paymefromhsbc",
                    0
                ).enabled
            }
        } catch (e: PackageManager.NameNotFoundException) {

            false
        }
    }

    private fun openInExternalApp(activity: Activity, url: String) {
        try {
            val paymeUrl = Uri.parse(url)
            activity.startActivity(Intent(Intent.ACTION_VIEW, paymeUrl))

        } catch (e: Exception) {
            Logger.error(null, "PayMeManager.makePayment(), Open as Uri externally. \n$e")
            DialogHelper.showDialog(activity, R.string.error_msg_ext_app_launch)
        }
    }

    fun makePayment(act: Activity, preparedPaymentURL: String, billingNo: String) {
        // True only when URLUtil accepts the string and the whole string matches the platform
        // web-URL pattern. The value is logged and does not decide whether the launch happens.
        val isHttpsUrl = URLUtil.isValidUrl(preparedPaymentURL) && Patterns.WEB_URL.matcher(preparedPaymentURL).matches()
        Logger.debug("makePayment(), isHttpsUrl: $isHttpsUrl")
        openInExternalApp(act, preparedPaymentURL)
    }
}
