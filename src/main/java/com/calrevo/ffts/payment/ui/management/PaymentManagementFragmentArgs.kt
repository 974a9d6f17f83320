/*
 * Holds the single isPopBackStack navigation argument and rebuilds it from a Bundle; equality,
 * hashing and toString depend only on that flag.
 */
package com.calrevo.ffts.payment.ui.management

import androidx.navigation.NavArgs
import android.os.Bundle

class PaymentManagementFragmentArgs(
    val isPopBackStack: Boolean
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentManagementFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = PaymentManagementFragmentArgs::class.java.classLoader

            // An absent key, including an empty bundle, yields false.
            val isPopBackStack = if (bundle.containsKey("isPopBackStack")) {
                bundle.getBoolean("isPopBackStack")
            } else {
                false
            }

            return PaymentManagementFragmentArgs(isPopBackStack)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentManagementFragmentArgs

        if (isPopBackStack != other.isPopBackStack) return false

        return true
    }

    override fun hashCode(): Int = isPopBackStack.hashCode()

    override fun toString(): String {
        return "PaymentManagementFragmentArgs(isPopBackStack=$isPopBackStack)"
    }
}
