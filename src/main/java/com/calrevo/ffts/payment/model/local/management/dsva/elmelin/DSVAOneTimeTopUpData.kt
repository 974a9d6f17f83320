/*
 * Holds the low-balance notification level for a one-time top-up item, whose view type is fixed to
 * OneTimeTopUp.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.elmelin

import com.calrevo.ffts.payment.ui.management.dsva.TopUpPreferenceItemViewType

/***
 * DSVA one time top up local data
 */
class DSVAOneTimeTopUpData (
    var lowBalanceLevelNotification : Int
) : ElmeLinPayMethodObj(TopUpPreferenceItemViewType.OneTimeTopUp) {

    /**
     * A null argument counts as different; otherwise only the notification level is compared.
     */
    fun isSameData(mData: DSVAOneTimeTopUpData?) : Boolean{
        if (mData == null) {
            return false
        }
        return lowBalanceLevelNotification == mData.lowBalanceLevelNotification
    }
}
