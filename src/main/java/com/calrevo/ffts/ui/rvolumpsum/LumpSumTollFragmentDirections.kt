/*
 * Builds the navigation action that carries a LumpSumData into the lump-sum detail destination.
 * The public factory wraps the data in a private NavDirections whose arguments bundle is rebuilt
 * on each read. That bundle stores the data under the "lumpSumData" key as a Parcelable or a
 * Serializable. Equality and hashing depend only on that data.
 */
package com.calrevo.ffts.ui.rvolumpsum

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.rvolumpsum.LumpSumData
import java.io.Serializable

class LumpSumTollFragmentDirections private constructor() {

    private class ActionToLumpSumDetail(
        private val lumpSumData: LumpSumData
    ) : NavDirections {
        override val actionId: Int = R.id.actionToLumpSumDetail

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is made on the declared class, not the instance, so the interface
                // LumpSumData implements decides which bundle method is used, and Parcelable is
                // tried first.
                if (Parcelable::class.java.isAssignableFrom(LumpSumData::class.java)) {
                    putParcelable("lumpSumData", lumpSumData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LumpSumData::class.java)) {
                    putSerializable("lumpSumData", lumpSumData as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        "${LumpSumData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLumpSumDetail) return false

            if (lumpSumData != other.lumpSumData) return false
            return true
        }

        override fun hashCode(): Int {
            return lumpSumData.hashCode()
        }

        override fun toString(): String {
            return "ActionLumpSumTollFragmentToLumpSumDetailFragment(lumpSumData=$lumpSumData)"
        }
    }

    companion object {
        /**
         * Action to LumpSumDetailFragment with passing argument
         */
        fun actionToLumpSumDetail(
            lumpSumData: LumpSumData
        ): NavDirections = ActionToLumpSumDetail(lumpSumData)
    }
}
