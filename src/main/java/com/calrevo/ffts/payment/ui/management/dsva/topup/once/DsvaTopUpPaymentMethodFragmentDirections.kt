/*
 * Builds navigation requests from the top-up payment-method screen to three destinations: an
 * in-app browser, a QR-code payment screen and a result screen. Callers only use the companion
 * functions, which hide the private NavDirections classes behind the NavDirections type. Each of
 * those classes pairs a fixed action resource id with a Bundle that is rebuilt from its
 * constructor values on every read of arguments. Their equals and hashCode compare only the
 * carried values, so two requests with equal arguments are equal.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.dsva.TopUpWithSevenElevenData
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; everything is reached through the
 * companion.
 */
public class DsvaTopUpPaymentMethodFragmentDirections private constructor() {
  public companion object {
    /**
     * paymentUrl may be null; the null is passed into the bundle under "payment_url" rather than
     * left out.
     */
    public fun actionToInAppBrowser(paymentMethod: PaymentMethodEnum, paymentUrl: String?):
        NavDirections = ActionToInAppBrowser(paymentMethod, paymentUrl)

    /**
     * A serialization failure for dataRespond is not caught here; it surfaces only later, when
     * arguments is read.
     */
    public fun actionToPaymentQRCode(paymentMethod: PaymentMethodEnum,
        dataRespond: TopUpWithSevenElevenData): NavDirections = ActionToPaymentQRCode(paymentMethod,
        dataRespond)

    /**
     * requestPaymentId may be null and is stored as a null string under "requestPaymentId".
     */
    public fun actionToResult(requestPaymentId: String?): NavDirections = ActionToResult(requestPaymentId)
  }

  private class ActionToInAppBrowser(
    private val paymentMethod: PaymentMethodEnum,
    private val paymentUrl: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_dsva_top_up_payment_method_to_fragment_DSVATopUpInAppBrowser

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the instance, and Parcelable wins over
        // Serializable; if PaymentMethodEnum is a Kotlin enum without Parcelable, the Serializable
        // branch is taken because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
          result.putParcelable("payment_method", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
          result.putSerializable("payment_method", this.paymentMethod as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the action is created.
          throw UnsupportedOperationException(PaymentMethodEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("payment_url", this.paymentUrl)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact classes rather than using is keeps equals symmetric with any other
      // NavDirections type.
      if (other == null || other::class != this::class) return false

      other as ActionToInAppBrowser

      if (paymentMethod != other.paymentMethod) return false
      if (paymentUrl != other.paymentUrl) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = paymentMethod.hashCode()
      // A null paymentUrl adds 0, so the hash is then just 31 times the payment method's hash.
      result = 31 * result + (paymentUrl?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionFragmentDsvaTopUpPaymentMethodToFragmentDSVATopUpInAppBrowser(paymentMethod=" +
        "$paymentMethod, paymentUrl=$paymentUrl)"
  }

  private class ActionToPaymentQRCode(
    private val paymentMethod: PaymentMethodEnum,
    private val dataRespond: TopUpWithSevenElevenData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_dsva_top_up_payment_method_to_fragment_DSVATopUpPaymentQRCode

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
          result.putParcelable("payment_method", this.paymentMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
          result.putSerializable("payment_method", this.paymentMethod as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethodEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable order applies to dataRespond, stored under the key
        // "dataRespond", whose casing differs from "payment_method".
        if (Parcelable::class.java.isAssignableFrom(TopUpWithSevenElevenData::class.java)) {
          result.putParcelable("dataRespond", this.dataRespond as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopUpWithSevenElevenData::class.java)) {
          result.putSerializable("dataRespond", this.dataRespond as Serializable)
        } else {
          throw UnsupportedOperationException(TopUpWithSevenElevenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToPaymentQRCode

      if (paymentMethod != other.paymentMethod) return false
      if (dataRespond != other.dataRespond) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = paymentMethod.hashCode()
      // dataRespond is non-null, so its hash is used directly without a null fallback.
      result = 31 * result + dataRespond.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionFragmentDsvaTopUpPaymentMethodToFragmentDSVATopUpPaymentQRCode(paymentMethod=" +
        "$paymentMethod, dataRespond=$dataRespond)"
  }

  private class ActionToResult(
    private val requestPaymentId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_dsva_top_up_payment_method_to_fragment_DSVATopUpResult

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestPaymentId", this.requestPaymentId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToResult

      if (requestPaymentId != other.requestPaymentId) return false

      return true
    }

    /**
     * A null id hashes to 0, matching the null handling in equals.
     */
    public override fun hashCode(): Int = requestPaymentId?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionFragmentDsvaTopUpPaymentMethodToFragmentDSVATopUpResult(requestPaymentId=" +
        "$requestPaymentId)"
  }
}
