/*
 * Rebuilds the two required arguments of the payment QR code screen from a Bundle. fromBundle
 * reads "payment_method" and then "payment_data". For each one it checks that the declared type
 * can be stored in a Bundle, then casts the stored value. A missing key or a null value throws
 * IllegalArgumentException, so the data class is only built when both values are present.
 */
package com.calrevo.ffts.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.remote.payment.transaction.MakePaymentResponse
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import java.io.Serializable

data class PaymentQRCodeFragmentArgs(
  val paymentMethod: PaymentMethodEnum,
  val paymentData: MakePaymentResponse
) : NavArgs {
  companion object {
    /**
     * With JvmStatic, Java callers can call fromBundle directly on the class.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentQRCodeFragmentArgs {
      // The class loader is set first so the Bundle can unparcel app-defined types such as
      // MakePaymentResponse.
      bundle.classLoader = PaymentQRCodeFragmentArgs::class.java.classLoader
      val __paymentMethod : PaymentMethodEnum?
      if (bundle.containsKey("payment_method")) {
        // This check depends only on the declared type. An enum passes because Java enums are
        // Serializable, so the else branch is reached only for a type that is neither Parcelable
        // nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
          // If a value of another type is stored under this key, the cast throws
          // ClassCastException.
          __paymentMethod = bundle.get("payment_method") as PaymentMethodEnum?
        } else {
          throw UnsupportedOperationException(PaymentMethodEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__paymentMethod == null) {
          throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
      }
      // This is read with the same rules as payment_method: the key must exist, the type must be
      // storable in a Bundle, and the value must be non-null.
      val __paymentData : MakePaymentResponse?
      if (bundle.containsKey("payment_data")) {
        if (Parcelable::class.java.isAssignableFrom(MakePaymentResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(MakePaymentResponse::class.java)) {
          __paymentData = bundle.get("payment_data") as MakePaymentResponse?
        } else {
          throw UnsupportedOperationException(MakePaymentResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentData == null) {
          throw IllegalArgumentException("Argument \"payment_data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payment_data\" is missing and does not have an android:defaultValue")
      }
      // This is reached only when both values passed every check, so the non-null constructor
      // parameters are satisfied.
      return PaymentQRCodeFragmentArgs(__paymentMethod, __paymentData)
    }
  }
}
