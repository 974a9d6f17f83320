/*
 * Builds the navigation action that goes from the special-billing toll list to the transaction
 * payment graph, carrying three optional payment objects. Callers only reach it through the
 * companion's create, which returns a private NavDirections implementation. The navigation
 * component then reads actionId and arguments from it. Arguments are packed into a new Bundle on
 * every read of the property, and equals, hashCode and toString are built from the same three
 * fields.
 */
package com.calrevo.ffts.ui.specialbilling

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingPaymentData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import java.io.Serializable

abstract class SpecialBillingNavDirections {
    companion object {
        /**
         * The only way to build this direction; callers get it as NavDirections, so the implementing class
         * stays private. Any argument may be null.
         */
        fun create(
            transactionList: Array<TransactionData>?,
            transactionPayAll: TransactionPayAll?,
            specialBillingPaymentData: SpecialBillingPaymentData?
        ): NavDirections = ActionSpecialBillingTollListToTransactionPayment(
            transactionList,
            transactionPayAll,
            specialBillingPaymentData
        )
    }

    private class ActionSpecialBillingTollListToTransactionPayment(
        private val transactionList: Array<TransactionData>?,
        private val transactionPayAll: TransactionPayAll?,
        private val specialBillingPaymentData: SpecialBillingPaymentData?
    ) :
        NavDirections {
        /**
         * Fixed resource ID of the action in the navigation graph; it does not depend on any
         * argument.
         */
        override val actionId: Int =
            R.id.action_specialBillingTollListFragment_to_transactionPaymentNavigation

        /**
         * A new Bundle is built on each access. The keys are the strings the receiving destination
         * must read back.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // A null array is stored as a null value under the key rather than being left out.
            result.putParcelableArray("transactionList", this.transactionList)
            // The put method is chosen from the declared class, not from the runtime value. So a
            // null transactionPayAll is still stored, through the nullable cast, by whichever put
            // matches the type. For example, a Parcelable TransactionPayAll always takes this
            // first branch.
            if (Parcelable::class.java.isAssignableFrom(TransactionPayAll::class.java)) {
                result.putParcelable("transactionPayAll", this.transactionPayAll as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TransactionPayAll::class.java)) {
                result.putSerializable(
                    "transactionPayAll",
                    this.transactionPayAll as Serializable?
                )
            } else {
                // Thrown on every read of arguments when the type implements neither interface,
                // even if the value itself is null.
                throw UnsupportedOperationException(TransactionPayAll::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Checked only after transactionPayAll, so a throw for that type stops the Bundle
            // before this key is added.
            if (Parcelable::class.java.isAssignableFrom(SpecialBillingPaymentData::class.java)) {
                result.putParcelable(
                    "specialBillingPaymentData",
                    this.specialBillingPaymentData as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(SpecialBillingPaymentData::class.java)) {
                result.putSerializable(
                    "specialBillingPaymentData",
                    this.specialBillingPaymentData as Serializable?
                )
            } else {
                throw UnsupportedOperationException(SpecialBillingPaymentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSpecialBillingTollListToTransactionPayment) return false

            if (transactionList != other.transactionList) return false
            if (transactionPayAll != other.transactionPayAll) return false
            if (specialBillingPaymentData != other.specialBillingPaymentData) return false

            return true
        }

        override fun hashCode(): Int {
            // contentHashCode returns 0 for a null array. With every field null, the result is
            // 31*(31*0+0)+0 = 0.
            var result = transactionList.contentHashCode()
            result = 31 * result + (transactionPayAll?.hashCode() ?: 0)
            result = 31 * result + (specialBillingPaymentData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // contentToString lists the array elements, or prints null for a null array.
            return "ActionSpecialBillingTollListFragmentToTransactionPaymentNavigation(transactionList=${transactionList.contentToString()}, transactionPayAll=$transactionPayAll, specialBillingPaymentData=$specialBillingPaymentData)"
        }
    }
}
