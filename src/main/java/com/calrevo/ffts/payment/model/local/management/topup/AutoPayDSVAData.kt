/*
 * Pairs an auto-pay list row's view type with its remote payment method data.
 */
package com.calrevo.ffts.payment.model.local.management.topup

import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.ItemViewType

class AutoPayDSVAData(typeEnum: ItemViewType, var data: ElmeLinPaymentMethodRemoteData) : AutoPayMethodObj(typeEnum)
