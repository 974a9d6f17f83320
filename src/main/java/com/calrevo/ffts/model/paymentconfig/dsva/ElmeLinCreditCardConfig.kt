/*
 * Serializable credit-card settings for ElmeLin. billingNo sits outside the constructor, so
 * data-class equality and copy() ignore it.
 */
package com.calrevo.ffts.model.paymentconfig.dsva

import java.io.Serializable

data class ElmeLinCreditCardConfig(
    var paymentAreaMethodData: AutoPayPaymentMethod?,
    var request_payment_id: String?
) : Serializable {
    constructor(paymentMethodEnum: AutoPayPaymentMethod) : this(paymentMethodEnum, null)

    var billingNo: String? = null

}
