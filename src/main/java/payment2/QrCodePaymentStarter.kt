/*
 * Makes sure a QR code payload is present before asking the callback to open the QR code flow for
 * the chosen payment method. Any exception from the callback becomes a logged error and a dialog.
 */
package payment2

import android.app.Activity
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.service.OnPaymentResultCallback

object QrCodePaymentStarter {

    fun startPay(act: Activity, paymentMethod: PaymentMethodEnum, qrCode: String?, onPaymentResultCallback: OnPaymentResultCallback) {
        // Null and empty strings are rejected alike; the qrCode value itself is not passed on.
        if (qrCode.isNullOrEmpty()) {
            DialogHelper.showDialog(act, R.string.error_msg_complete_json)
            return
        }

        try {
            onPaymentResultCallback.onOpenQRCode(paymentMethod)
        }
        catch (e: Exception) {
            Logger.error(null, "startPay.exception(): ${e.message}")
            DialogHelper.showDialog(act, R.string.error_msg_qr_payment_not_available)
        }
    }

}
