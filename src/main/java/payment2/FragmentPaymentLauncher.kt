/*
 * Starts an external payment app from a fragment through the Activity Result API and reports back
 * through a callback once the user returns. The result launcher is registered when this object is
 * constructed. startPayment stores the callback and loading listener, shows loading and launches a
 * view intent for the URL; the registered handler then hides loading and reports the outcome.
 * startPayment must run before any result arrives, because both stored fields are lateinit and
 * reading them earlier throws. The companion also checks whether one specific package is installed
 * and enabled.
 */
package payment2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.log.Logger
import dialog.DialogHelper
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import web.LoadingEventListener

class FragmentPaymentLauncher(private val fragment: Fragment) {

    private lateinit var paymentResultCallback: DataCallback<SimplePaymentResult>
    private lateinit var loadingListener: LoadingEventListener

    /**
     * This is registered in a property initializer, so the launcher object must be built before
     * the fragment is created, as registerForActivityResult requires. The lambda's this is the
     * launcher, which lets the static handler reach its fields.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onActivityResult(this, result)
        }


    fun startPayment(
        act: Activity,
        url: String,
        onLoadingEventListener: LoadingEventListener,
        onPaymentResultCallBack: DataCallback<SimplePaymentResult>,
    ) {
        paymentResultCallback = onPaymentResultCallBack
        loadingListener = onLoadingEventListener
        onLoadingEventListener.showLoading()
        // If parsing or launching throws, the loading shown just above is hidden again and an
        // error dialog appears instead of the external app.
        try {
            val bocPayUrl = Uri.parse(url)

            val intent = Intent(Intent.ACTION_VIEW, bocPayUrl)
            activityResultLauncher?.launch(intent)
        } catch (e: Exception) {
            loadingListener.hideLoading()
            DialogHelper.showDialog(act, R.string.error_msg_ext_app_launch)
        }
    }

    companion object {
        fun isOctopusInstalled(act: Activity): Boolean {

            // True only when the package exists and its enabled flag is set. A lookup failure is
            // logged and reported as false.
            return try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    act.packageManager.getApplicationInfo(
                        "com.octopuscards.nfc_reader",
                        PackageManager.ApplicationInfoFlags.of(0L)
                    ).enabled
                } else {
                    @Suppress("DEPRECATION")
                    act.packageManager.getApplicationInfo(
                        "com.octopuscards.nfc_reader",
                        0
                    ).enabled
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.error(null, "isAppInstalled(), e: ${e.message}")
                false
            }
        }


        /**
         * Runs on every return from the launched activity, whatever its result code, and reads the
         * lateinit fields set by startPayment.
         */
        private fun onActivityResult(launcher: FragmentPaymentLauncher, result: ActivityResult) {
            launcher.loadingListener.hideLoading()
            launcher.paymentResultCallback.onData(SimplePaymentResult.SUCCESSFUL) // The result is not checked; success is always reported
        }
    }
}
