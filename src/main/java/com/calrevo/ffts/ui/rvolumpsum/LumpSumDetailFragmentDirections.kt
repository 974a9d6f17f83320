/*
 * Builds the navigation action from the lump-sum detail screen to the transaction payment flow,
 * carrying the payment data. The companion factory returns NavDirections. The private data class
 * holds the data and only turns it into a Bundle when arguments is read.
 */
package com.calrevo.ffts.ui.rvolumpsum

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.rvolumpsum.RVOLumpSumPaymentData
import java.io.Serializable

abstract class LumpSumDetailFragmentDirections private constructor() {
    private data class ActionLumpSumDetailFragmentToTransactionPaymentNavigation(
        val lumpSumPaymentData: RVOLumpSumPaymentData?
    ) : NavDirections {
        override val actionId: Int = R.id.actionToTransactionPayment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read. If RVOLumpSumPaymentData is
                // neither Parcelable nor Serializable, the bundle comes back empty and the
                // destination gets no lumpSumPaymentData key. A null value is still stored under
                // the key.
                if (Parcelable::class.java.isAssignableFrom(RVOLumpSumPaymentData::class.java)) {
                    result.putParcelable("lumpSumPaymentData", this.lumpSumPaymentData as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RVOLumpSumPaymentData::class.java)) {
                    result.putSerializable("lumpSumPaymentData", this.lumpSumPaymentData as
                            Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionToTransactionPayment(lumpSumPaymentData: RVOLumpSumPaymentData?): NavDirections =
            ActionLumpSumDetailFragmentToTransactionPaymentNavigation(lumpSumPaymentData)
    }
}
