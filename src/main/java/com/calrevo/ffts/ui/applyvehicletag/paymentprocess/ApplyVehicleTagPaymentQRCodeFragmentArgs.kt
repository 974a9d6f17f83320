/*
 * Rebuilds the typed arguments of the QR code payment screen from a Bundle. fromBundle reads
 * payment_method first and then payment_data. Each key must be present, non-null and of the
 * expected type, so a problem with the first key is reported before the second is examined.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentResp
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import java.io.Serializable

data class ApplyVehicleTagPaymentQRCodeFragmentArgs(
    val paymentMethod: PaymentMethodEnum,
    val paymentData: CreateVTTPaymentResp
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplyVehicleTagPaymentQRCodeFragmentArgs {
            // The bundle gets this class's loader so it can unmarshal the app's own Parcelable or
            // Serializable types.
            bundle.classLoader = ApplyVehicleTagPaymentQRCodeFragmentArgs::class.java.classLoader
            val paymentMethodEnum =
                if (bundle.containsKey("payment_method").not()) {
                    throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
                } else {
                    // This runtime check throws UnsupportedOperationException when the declared
                    // type is neither Parcelable nor Serializable, since a Bundle could not have
                    // carried it.
                    if (!Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java) &&
                        !Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)
                    ) {
                        throw UnsupportedOperationException(PaymentMethodEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A stored value of some other type fails the cast with ClassCastException,
                    // while a key explicitly holding null becomes IllegalArgumentException.
                    bundle.get("payment_method") as PaymentMethodEnum?
                        ?: throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
                }
            val vTTPaymentResp =
                if (bundle.containsKey("payment_data").not()) {
                    throw IllegalArgumentException("Required argument \"payment_data\" is missing and does not have an android:defaultValue")
                } else {
                    // The payment response goes through the same presence, type and null checks as
                    // payment_method.
                    if (!Parcelable::class.java.isAssignableFrom(CreateVTTPaymentResp::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CreateVTTPaymentResp::class.java)
                    ) {
                        throw UnsupportedOperationException(CreateVTTPaymentResp::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.get("payment_data") as CreateVTTPaymentResp?
                        ?: throw IllegalArgumentException("Argument \"payment_data\" is marked as non-null but was passed a null value.")
                }
            return ApplyVehicleTagPaymentQRCodeFragmentArgs(paymentMethodEnum, vTTPaymentResp)
        }
    }
}
