/*
 * Builds the navigation actions that leave the payment checkout and payment method screens. Two
 * actions carry no arguments. The other two are private data classes exposed only as
 * NavDirections, and their arguments getter packs the payment method together with either the
 * payment URL or the payment response into a Bundle. The bundle keys written here must match the
 * keys the target screens read, such as ApplyVehicleTagInAppBrowserPaymentFragmentArgs.fromBundle
 * for the browser screen.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentResp
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

import java.io.Serializable

abstract class ApplyVehicleTagPaymentProcessDirections private constructor() {
    companion object {
        fun actionToPaymentMethods(): NavDirections = ActionOnlyNavDirections(R.id.action_applyVehicleTagPaymentCheckout_to_applyVehicleTagPaymentMethods)

        fun actionToPaymentError(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentTagPayment_to_applyVehicleTagPaymentFailure)

        /**
         * Both values are wrapped unchanged; nothing is checked until the arguments bundle is
         * built when the navigation runs.
         */
        fun actionToInAppBrowserPayment(
            paymentMethod: PaymentMethodEnum,
            paymentUrl: String?,
        ): NavDirections = ApplyVehicleTagPaymentProcessDirections.ActionFragmentTagPaymentPaymentMethodToFragmentApplyVehicleTagInAppBrowserPaymentFragment(paymentMethod, paymentUrl)

        /**
         * Navigates to the payment QR code screen.
         * @param paymentMethod Payment method
         * @param paymentData Payment data passed to the QR code screen
         */
        fun actionToPaymentQRCode(
            paymentMethod: PaymentMethodEnum,
            paymentData: CreateVTTPaymentResp,
        ): NavDirections = ApplyVehicleTagPaymentProcessDirections.ActionFragmentTagPaymentPaymentMethodToFragmentApplyVehicleTagPaymentQRCode(paymentMethod, paymentData)
    }

    /**
     * Private, so callers reach it only as NavDirections through the companion factory.
     */
    private data class ActionFragmentTagPaymentPaymentMethodToFragmentApplyVehicleTagInAppBrowserPaymentFragment(
        private val paymentMethod: PaymentMethodEnum,
        private val paymentUrl: String?,
    ) : NavDirections {
        /**
         * The action id is fixed. Equality between two instances comes from the data class and
         * depends only on paymentMethod and paymentUrl.
         */
        override val actionId: Int = R.id.action_fragmentTagPayment_payment_method_to_fragment_applyVehicleTagInAppBrowserPayment

        // Navigation arguments
        override val arguments: Bundle get() {
            // A new Bundle is built on every read of arguments, so changes to a returned bundle do
            // not affect later reads.
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type implementing both is stored as
            // Parcelable; fromBundle reads either form back with a plain get.
            if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
                result.putParcelable("payment_method", this.paymentMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
                result.putSerializable("payment_method", this.paymentMethod as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentMethodEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The URL is stored even when it is null, so the key is always present and the
            // required-key check for payment_url in fromBundle passes.
            result.putString("payment_url", this.paymentUrl)
            return result
        }

        // Navigation action id
    }

    private data class ActionFragmentTagPaymentPaymentMethodToFragmentApplyVehicleTagPaymentQRCode(
        private val paymentMethod: PaymentMethodEnum,
        private val paymentData: CreateVTTPaymentResp,
    ) : NavDirections {
        /**
         * This action carries the full CreateVTTPaymentResp under payment_data alongside the
         * payment method.
         */
        override val actionId: Int = R.id.action_fragmentTagPayment_payment_method_to_fragment_applyVehicleTagPaymentQRCode

        // Navigation arguments
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
                result.putParcelable("payment_method", this.paymentMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
                result.putSerializable("payment_method", this.paymentMethod as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentMethodEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The response object goes through the same Parcelable-then-Serializable check; if it
            // is neither, building the bundle throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(CreateVTTPaymentResp::class.java)) {
                result.putParcelable("payment_data", this.paymentData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreateVTTPaymentResp::class.java)) {
                result.putSerializable("payment_data", this.paymentData as Serializable)
            } else {
                throw UnsupportedOperationException(CreateVTTPaymentResp::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        // Navigation action id
    }
}
