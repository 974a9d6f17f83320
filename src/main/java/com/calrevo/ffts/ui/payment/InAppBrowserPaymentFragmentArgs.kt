/*
 * Holds the two navigation arguments of the in-app browser payment screen. fromBundle reads them
 * from a Bundle, and navArgs() reaches it through the @JvmStatic entry.
 */
package com.calrevo.ffts.ui.payment

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import java.io.Serializable

data class InAppBrowserPaymentFragmentArgs(
    val paymentMethod: PaymentMethodEnum,
    val paymentUrl: String?
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppBrowserPaymentFragmentArgs {
            // Sets the class loader so the enum stored in the bundle can be read back.
            bundle.setClassLoader(InAppBrowserPaymentFragmentArgs::class.java.classLoader)
            return InAppBrowserPaymentFragmentArgs(
                paymentMethod = with(bundle) {
                    // payment_method must be present and non-null. A missing key or a null value
                    // throws IllegalArgumentException, and the type check throws
                    // UnsupportedOperationException.
                    if (containsKey("payment_method")) {
                        if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java) ||
                            Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)
                        ) {
                            get("payment_method") as PaymentMethodEnum?
                                ?: throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                        } else throw UnsupportedOperationException("${PaymentMethodEnum::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    } else throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
                },
                paymentUrl = with(bundle) {
                    // The payment_url key must be present, but its value may be null; a missing
                    // key throws IllegalArgumentException.
                    if (containsKey("payment_url")) {
                        getString("payment_url")
                    } else throw IllegalArgumentException("Required argument \"payment_url\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
