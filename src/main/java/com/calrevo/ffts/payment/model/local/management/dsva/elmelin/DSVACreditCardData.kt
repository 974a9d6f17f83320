/*
 * Wraps remote ElmeLin payment method data as a top-up preference item whose view type is given at
 * construction. isSameData compares only payment method id, number, status and priority, so two
 * items whose other remote fields differ still count as the same.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.elmelin

import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.dsva.TopUpPreferenceItemViewType

class DSVACreditCardData (
    typeEnum : TopUpPreferenceItemViewType,
    var data: ElmeLinPaymentMethodRemoteData
) : ElmeLinPayMethodObj (typeEnum) {

    /**
     * A null argument always counts as different.
     */
    fun isSameData(mData: DSVACreditCardData?) : Boolean{
        if (mData == null) {
            return false
        }
        if (data.payment_method_id != mData.data.payment_method_id) {
            return false
        }
        if (data.number!= mData.data.number) {
            return false
        }
        if (data.status!= mData.data.status) {
            return false
        }
        if (data.priority!= mData.data.priority) {
            return false
        }
        return true
    }
}
