package com.calrevo.ffts.payment.ui.management.dsva.topup.qrcode

import M.m_2
import android.os.Bundle
import com.calrevo.ffts.payment.R

/**
 * The private constructor blocks instances; actions come only from the companion factory.
 */
abstract class TopUpQRCodeFragmentDirections private constructor() {
  private data class ToTopUpResultAction(
    val requestPaymentId: String?,
  ) : m_2 {
    val actionId: Int = R.id.action_fragmentDSVATopUpPaymentQRCode_to_fragmentDSVATopUpResult

    override fun d(): Int = actionId

    /**
     * Builds a new bundle on each call; a null requestPaymentId is stored as null under its key.
     */
    override fun c(): Bundle {
      val result = Bundle()
      result.putString("requestPaymentId", this.requestPaymentId)
      return result
    }

    override fun toString(): String =
        "ActionFragmentDSVATopUpPaymentQRCodeToFragmentDSVATopUpResult(requestPaymentId=" + requestPaymentId + ")"
  }

  companion object {
    fun toTopUpResultAction(requestPaymentId: String?): m_2 =
        ToTopUpResultAction(requestPaymentId)
  }
}
