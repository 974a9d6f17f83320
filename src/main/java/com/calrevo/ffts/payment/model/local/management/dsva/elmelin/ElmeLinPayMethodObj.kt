/*
 * Base for top-up preference items, carrying the mutable view type of each item.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.elmelin

import com.calrevo.ffts.payment.ui.management.dsva.TopUpPreferenceItemViewType

open class ElmeLinPayMethodObj (
    var typeEnum : TopUpPreferenceItemViewType
) {

}
