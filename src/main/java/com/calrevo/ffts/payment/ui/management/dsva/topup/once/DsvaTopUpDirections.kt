/*
 * Builds the navigation action from the top-up amount screen to the payment method screen and
 * carries the amount in the action's Bundle. The companion's factory wraps the amount in a private
 * NavDirections class. Its arguments getter writes the amount under the "topupAmount" key that
 * DsvaTopUpPaymentMethodFragmentArgs.fromBundle reads back. Equality and hashing depend only on
 * that amount.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.calrevo.ffts.R

import java.io.Serializable
import java.math.BigDecimal

abstract class DsvaTopUpDirections {
    companion object Companion {
        fun actionToPaymentMethod(topupAmount: BigDecimal): NavDirections = ActionToPaymentMethod(topupAmount)

        private class ActionToPaymentMethod(
            private val topupAmount: BigDecimal,
        ) : NavDirections {
            override val actionId: Int = R.id.action_DSVA_TopUp_amount_to_fragment_dsva_topUp_payment_method

            // Navigation arguments of this action
            override val arguments: Bundle get() {
                val result = Bundle()
                // BigDecimal implements Serializable but not Parcelable, so in practice the
                // Serializable branch runs and the exception branch is never reached.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("topupAmount", topupAmount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("topupAmount", topupAmount as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BigDecimal::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

            // Navigation action id

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ActionToPaymentMethod) return false

                // BigDecimal equality includes scale, so actions built for 5 and 5.00 compare
                // unequal and usually hash differently.
                if (topupAmount != other.topupAmount) return false

                return true
            }

            override fun hashCode(): Int {
                return topupAmount.hashCode()
            }

            override fun toString(): String {
                return "ActionFragmentDSVATopUpAmountToFragmentDsvaTopUpPaymentMethod(" +
                        "topupAmount=$topupAmount" +
                        ")"
            }
        }
    }

}
