package payment1

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.log.Logger
import callback.DataCallback
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import dialog.DialogHelper
import com.calrevo.ffts.R
import web.LoadingEventListener

/** AlipayHK (or Alipay for mainland China): checks the wallet app and hands it the payment URL. */
class AliPayHelper {

    fun isAliPayInstalled(packageManager: PackageManager, isCN: Boolean = false): Boolean = try {
        @Suppress("DEPRECATION")
        packageManager.getApplicationInfo(if (isCN) "com.eg.android.AlipayGphone" else "hk.alipay.wallet", 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The wallet completes the order; the result is then read from the backend, so it is reported as pending. */
    fun startPay(act: Activity, paymentUrl: String, listener: LoadingEventListener, callback: DataCallback<SimplePaymentResult>) {
        try {
            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl)))
            listener.hideLoading()
            callback.onData(SimplePaymentResult.Pending)
        } catch (e: Exception) {
            Logger.error(null, "startPay.exception(): ${e.message}")
            listener.hideLoading()
            DialogHelper.showDialog(act, R.string.error_msg_ext_app_launch)
        }
    }
}
