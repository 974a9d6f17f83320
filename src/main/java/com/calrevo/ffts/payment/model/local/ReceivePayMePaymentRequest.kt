package com.calrevo.ffts.payment.model.local

/***
 * This model define json of receive PayMe payment result response
 */
class ReceivePayMePaymentRequest(
    val paymentRequestId: String,
    val totalAmount: String,
    val currencyCode: String,
    val appSuccessCallback: String,
    val appFailCallback: String,
    val createdTime: String,
    val effectiveDuration: String,
    val statusDescription: String,
    val statusCode: String,
    val transactions: String
)
