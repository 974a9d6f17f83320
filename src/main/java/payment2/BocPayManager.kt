/*
 * Checks whether one external payment package is installed and enabled, and hands a payment URL to
 * whichever app handles it through an implicit view intent. makePayment delegates straight to the
 * private launcher, which turns launch failures into a log entry and an error dialog instead of an
 * exception.
 */
package payment2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R
import web.LoadingEventListener

object BocPayManager {

    /**
     * Returns the package's enabled flag, so an app that is installed but disabled also counts as
     * not installed.
     */
    fun isBocPayInstalled(packageManager: PackageManager): Boolean {
        return try {
            // The ApplicationInfoFlags overload exists only from API 33; older versions use the
            // deprecated int-flag form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    "com.bochk.bocpay",
                    PackageManager.ApplicationInfoFlags.of(0L)
                ).enabled

            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo("com.bochk.bocpay", 0).enabled

            }
        } catch (e: PackageManager.NameNotFoundException) {

            // A missing package lands here, as does one hidden from this app by Android 11+
            // package visibility.
            false
        }
    }



    private fun openInExternalApp(activity: Activity, url: String) {
        // Any failure, for example no activity able to handle the URI, is caught here so the
        // caller never sees an exception.
        try {
            val bocPayUrl = Uri.parse(url)
            activity.startActivity(Intent(Intent.ACTION_VIEW, bocPayUrl))

        } catch (e: Exception) {
            Logger.error(null, "PayMeManager.makePayment(), Open as Uri externally. \n$e")
            DialogHelper.showDialog(activity, R.string.error_msg_ext_app_launch)
        }
    }

    fun makePayment(act: Activity, paymentUrl: String, onLoadingEventListener: LoadingEventListener) {
        openInExternalApp(act, paymentUrl)
    }
}
