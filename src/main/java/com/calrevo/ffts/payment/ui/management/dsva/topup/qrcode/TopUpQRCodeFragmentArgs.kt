/*
 * Rebuilds the QR code top-up screen's two required arguments from a navigation Bundle. fromBundle
 * reads "payment_method" first and then "dataRespond". It throws IllegalArgumentException when a
 * key is missing or holds null. It throws UnsupportedOperationException when the argument class is
 * neither Parcelable nor Serializable.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.qrcode

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.dsva.TopUpWithSevenElevenData
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import java.io.Serializable

data class TopUpQRCodeFragmentArgs(
  val paymentMethod: PaymentMethodEnum,
  val dataRespond: TopUpWithSevenElevenData,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopUpQRCodeFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal app-defined Parcelable classes.
      bundle.setClassLoader(TopUpQRCodeFragmentArgs::class.java.classLoader)
      val __paymentMethod : PaymentMethodEnum?
      if (bundle.containsKey("payment_method")) {
        // Kotlin enums implement Serializable, so PaymentMethodEnum passes this check.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
          // The nullable cast throws ClassCastException if the key holds a value of another type.
          __paymentMethod = bundle.get("payment_method") as PaymentMethodEnum?
          if (__paymentMethod == null) {
            throw IllegalArgumentException("Argument \"payment_method\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PaymentMethodEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payment_method\" is missing and does not have an android:defaultValue")
      }
      val __dataRespond : TopUpWithSevenElevenData?
      if (bundle.containsKey("dataRespond")) {
        if (Parcelable::class.java.isAssignableFrom(TopUpWithSevenElevenData::class.java) ||
            Serializable::class.java.isAssignableFrom(TopUpWithSevenElevenData::class.java)) {
          __dataRespond = bundle.get("dataRespond") as TopUpWithSevenElevenData?
          if (__dataRespond == null) {
            throw IllegalArgumentException("Argument \"dataRespond\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TopUpWithSevenElevenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataRespond\" is missing and does not have an android:defaultValue")
      }
      // Both values have already been null-checked by this point, so smart casts let them pass as
      // non-null.
      return TopUpQRCodeFragmentArgs(__paymentMethod, __dataRespond)
    }
  }
}
