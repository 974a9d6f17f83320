/*
 * Rebuilds the payment method screen's arguments from a navigation Bundle, reading the top-up
 * amount that DsvaTopUpDirections writes. A missing key and a null value each throw
 * IllegalArgumentException, so every constructed instance holds a non-null amount.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable
import java.math.BigDecimal

data class DsvaTopUpPaymentMethodFragmentArgs(
    val topupAmount: BigDecimal,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DsvaTopUpPaymentMethodFragmentArgs {
            bundle.setClassLoader(DsvaTopUpPaymentMethodFragmentArgs::class.java.classLoader)
            val __topupAmount : BigDecimal?
            if (bundle.containsKey("topupAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // bundle.get returns the stored Serializable, which is cast back to
                    // BigDecimal; a value of any other type throws ClassCastException here.
                    __topupAmount = bundle.get("topupAmount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This check comes after the cast because a key that is present with a null value
                // still passes the containsKey test.
                if (__topupAmount == null) {
                    throw IllegalArgumentException(
                        "Argument \"topupAmount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topupAmount\" is missing and does not have an android:defaultValue")
            }
            return DsvaTopUpPaymentMethodFragmentArgs(__topupAmount)
        }
    }
}
