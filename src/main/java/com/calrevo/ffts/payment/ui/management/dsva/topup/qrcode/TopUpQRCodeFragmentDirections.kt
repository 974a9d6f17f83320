/*
 * Supplies the navigation action from the QR code top-up screen to the top-up result screen. Its
 * arguments Bundle carries requestPaymentId, which may be null.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.qrcode

import androidx.navigation.NavDirections
import android.os.Bundle
import com.calrevo.ffts.payment.R

/**
 * The private constructor means instances come only from the companion factory.
 */
abstract class TopUpQRCodeFragmentDirections private constructor() {
  private data class ToTopUpResultAction(
    val requestPaymentId: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentDSVATopUpPaymentQRCode_to_fragmentDSVATopUpResult

    /**
     * A new Bundle is built on each read of arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("requestPaymentId", this.requestPaymentId)
      return result
    }

    override fun toString(): String =
        "ActionFragmentDSVATopUpPaymentQRCodeToFragmentDSVATopUpResult(requestPaymentId=" + requestPaymentId + ")"
  }

  companion object {
    fun toTopUpResultAction(requestPaymentId: String?): NavDirections =
        ToTopUpResultAction(requestPaymentId)
  }
}
