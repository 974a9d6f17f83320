package com.calrevo.ffts.ui.payment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.transaction.MakePaymentResponse
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

/** The payment flow's actions that a payment callback link leads to. */
class PaymentDirections private constructor() {
    companion object {
        fun actionToPaymentResult(): NavDirections = ActionOnlyNavDirections(R.id.action_to_payment_result)

        /** Back to the account home. */
        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.actionPaymentToHome)

        /** The method's payment page in the in-app browser. */
        fun toInAppBrowser(paymentMethod: PaymentMethodEnum, paymentUrl: String): NavDirections = object : NavDirections {
            override val actionId = R.id.actionPaymentToInAppBrowser
            override val arguments = Bundle().apply {
                putSerializable("payment_method", paymentMethod)
                putString("payment_url", paymentUrl)
            }
        }

        /** The QR code of a payment by FPS, 7-Eleven or CSC. */
        fun toQrCode(paymentMethod: PaymentMethodEnum, paymentData: MakePaymentResponse): NavDirections = object : NavDirections {
            override val actionId = R.id.actionPaymentToQrCode
            override val arguments = Bundle().apply {
                putSerializable("payment_method", paymentMethod)
                putSerializable("payment_data", paymentData)
            }
        }
    }
}
