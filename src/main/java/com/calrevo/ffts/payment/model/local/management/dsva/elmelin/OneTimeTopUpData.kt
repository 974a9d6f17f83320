/*
 * Carries a Long low-balance notification level as an item fixed to the OneTimeTopUp type.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.elmelin

import com.calrevo.ffts.payment.ui.management.dsva.TopUpPreferenceItemViewType

class OneTimeTopUpData (
    var lowBalanceLevelNotification : Long
) : ElmeLinPayMethodObj(TopUpPreferenceItemViewType.OneTimeTopUp)
