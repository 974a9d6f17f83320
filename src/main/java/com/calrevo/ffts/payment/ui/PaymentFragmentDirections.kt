/*
 * Supplies the navigation action that leads from the payment screen to the QR code screen, and it
 * carries no arguments.
 */
package com.calrevo.ffts.payment.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class PaymentFragmentDirections private constructor() {
  companion object {
    fun actionToPaymentQRCode(): NavDirections = ActionOnlyNavDirections(R.id.action_to_payment_QR_code)
  }
}
