/*
 * Serializable settings for an ElmeLin setup. The bank-or-credit-card choice is the only
 * constructor value, so data-class equality and copy() consider only that choice. The amount,
 * low-balance notice, DDA account, method and request id fields start as null.
 */
package com.calrevo.ffts.model.paymentconfig.dsva

import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.constant.auto.DSVAPaymentMethodEnum
import java.io.Serializable

data class ElmeLinConfig(var payByBankOrCreditCard: DSVAPaymentMethodEnum) :
    Serializable {

    var elmeLinAmount: Long? = null
    var lowBalanceNotify: Long? = null
    var ddaSelectedAccountItem: DDAAccountItem? = null
    var paymentMethodEnum: PaymentMethodEnum? = null
    var request_payment_id: String? = null

}
