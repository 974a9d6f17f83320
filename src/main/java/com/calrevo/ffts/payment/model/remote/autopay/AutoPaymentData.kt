/*
 * Holds the auto-payment method list, which is empty by default, and an optional batch payment
 * setting.
 */
package com.calrevo.ffts.payment.model.remote.autopay

data class AutoPaymentData (

  val autoPaymentList: ArrayList<ElmeLinPaymentMethodRemoteData> = arrayListOf(),
  val batchPaymentSetting: BatchPaymentSetting? = null

)
