/*
 * Has the same shape as the top-up choice record but holds manual payment token data and is not
 * serializable.
 */
package com.calrevo.ffts.payment.model.local.onetime

import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.payment.ui.onetime.TopUpMethod

class OneTimePaymentMethod(
        val topUpMethod: TopUpMethod,
        val paymentMethodData: ManualPaymentTokenData?,
        val tokenId: Int?
)
