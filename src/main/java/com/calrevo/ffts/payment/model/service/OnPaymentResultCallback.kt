/*
 * Receives payment outcomes: a billing number, a URL to open in a browser, or a QR method.
 */
package com.calrevo.ffts.payment.model.service

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

interface OnPaymentResultCallback {
    fun onCallBack(billingNo: String?)
    fun onInAppBrowser(paymentURL: String)
    fun onOpenQRCode(paymentMethod: PaymentMethodEnum)
}
