/*
 * Rebuilds the in-app browser payment screen's arguments from a navigation Bundle, checking each
 * required key before constructing the data class. It reads the keys payment_method and
 * payment_url, which ApplyVehicleTagPaymentProcessDirections writes when navigating to that
 * screen.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

import java.io.Serializable

/**
 * Arguments for ApplyVehicleTagInAppBrowserPayment fragment
 */
public data class ApplyVehicleTagInAppBrowserPaymentFragmentArgs(
    public val paymentMethod: PaymentMethodEnum,
    public val paymentUrl: String?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ApplyVehicleTagInAppBrowserPaymentFragmentArgs {
            // The class loader is set first so the bundle can resolve app classes when it
            // unparcels the stored payment method.
            bundle.classLoader = ApplyVehicleTagInAppBrowserPaymentFragmentArgs::class.java.classLoader
            val __paymentMethod: PaymentMethodEnum?
            if (bundle.containsKey("payment_method")) {
                // The value is read back with a plain get and cast only when the type can be
                // stored as Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
                    __paymentMethod = bundle.get("payment_method") as PaymentMethodEnum?
                } else {
                    throw UnsupportedOperationException(PaymentMethodEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentMethod == null) {
                    throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
            }
            val __paymentUrl: String?
            if (bundle.containsKey("payment_url")) {
                // The key must exist, but its value may be null because paymentUrl is nullable;
                // getString returns null for a stored null.
                __paymentUrl = bundle.getString("payment_url")
            } else {
                throw IllegalArgumentException("Required argument \"payment_url\" is missing and does not have an android:defaultValue")
            }
            return ApplyVehicleTagInAppBrowserPaymentFragmentArgs(__paymentMethod, __paymentUrl)
        }
    }
}
