/*
 * Wraps the UPPayAssistEx library for one activity. startPay stores the result callback and starts
 * the payment, and the hosting activity must forward its onActivityResult here. That method hides
 * loading and maps the returned pay_result string to a SimplePaymentResult.
 */
package payment2

import android.app.Activity
import android.content.Intent
import app.log.Logger
import callback.DataCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.unionpay.UPPayAssistEx
import web.LoadingEventListener

class UnionPayLauncher(private val activity: Activity, private val loadingListener: LoadingEventListener) {

    private var paymentResultCallback: DataCallback<SimplePaymentResult>? = null

    /**
     * Any pay_result other than success, fail or cancel falls into the last branch and reports
     * FAIL. That includes a missing intent or extra, since a null string equals none of them.
     * Matching ignores case, so "SUCCESS" counts as success. Nothing is reported if startPay was
     * never called, because the callback is still null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        loadingListener.hideLoading()
        val payResult = intent?.extras?.getString("pay_result")
        Logger.debug("onActivityResult(), data?.extras: ${intent?.extras}")
        if (payResult.equals("success", ignoreCase = true)) {
            paymentResultCallback?.onData(SimplePaymentResult.SUCCESSFUL)

        } else if (payResult.equals("fail", ignoreCase = true)) {
            paymentResultCallback?.onData(SimplePaymentResult.FAIL)

        } else if (payResult.equals("cancel", ignoreCase = true)) {
            // 用户取消了支付
            paymentResultCallback?.onData(SimplePaymentResult.CANCEL)

        } else {
            // 其他原因
            paymentResultCallback?.onData(SimplePaymentResult.FAIL)
        }
    }

    fun startPay(
        orderInfo: String,
        onPaymentResultCallback: DataCallback<SimplePaymentResult>,
    ) {
        this.paymentResultCallback = onPaymentResultCallback

        // This method never shows loading. Only a throw from the library hides it here; otherwise
        // hiding is left to onActivityResult.
        try {
            UPPayAssistEx.startPay(activity, null, null, orderInfo, "00")

        } catch(e: Exception) {
            Logger.error(e)
            loadingListener.hideLoading()
        }
    }

    companion object {
        fun isUnionPayInstalled(): Boolean {
            // Checks whether the UnionPay wallet app is installed on the device.
            val isInstalled = UPPayAssistEx.checkWalletInstalled(MainApplication.application)
            Logger.debug("checkInstalled(), isInstalled UnionPay: $isInstalled")

            return isInstalled
        }
    }
}
