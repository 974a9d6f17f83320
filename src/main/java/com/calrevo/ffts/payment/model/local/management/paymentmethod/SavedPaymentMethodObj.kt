/*
 * Holds one payment-method list row: view type, optional method kind, suspended flag and optional
 * token data, all mutable.
 */
package com.calrevo.ffts.payment.model.local.management.paymentmethod

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.payment.ui.management.FastAdapterItemViewType

data class SavedPaymentMethodObj(
    var itemViewType: FastAdapterItemViewType,
    var paymentMethodEnum: PaymentMethodEnum? = null,
    var suspended: Boolean,
    var data: ManualPaymentTokenData?
) {
    /**
     * Sets only the view type; payment method and data stay null, and suspended is false.
     */
    constructor(itemViewType: FastAdapterItemViewType) : this(itemViewType, null, false, null)
}
