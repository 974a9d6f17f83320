/*
 * Open auto-pay row holding remote payment method data beside its view type; it can be subclassed
 * further.
 */
package com.calrevo.ffts.payment.model.local.management.topup

import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.ItemViewType

open class AutoPayOtherMethodData(
    typeEnum: ItemViewType,
    var elmeLinPaymentMethodRemoteData: ElmeLinPaymentMethodRemoteData
) : AutoPayMethodObj(typeEnum)
