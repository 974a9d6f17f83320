/*
 * Pairs a payment method enum with optional, nullable detail text.
 */
package com.calrevo.ffts.payment.model.local.management.dsva

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

class PaymentMethodData (val paymentMethodEnum : PaymentMethodEnum, val details: String?)
