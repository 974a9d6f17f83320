/*
 * Builds the navigation actions that leave the vehicle tag confirmation screen. Two of them take
 * no arguments and lead to the success and payment failure screens. The third leads to payment
 * checkout and carries the price, vehicle class and VRM in a Bundle. The constructor is private,
 * so only the companion factories can be reached.
 */
package com.calrevo.ffts.ui.applyvehicletag.fileuploadprocess

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ApplyVehicleTagConfirmationDirections private constructor() {
    /**
     * As a data class, two instances with equal arguments compare equal. vttPrice is required,
     * while vehicleClass and vrm may be null and are still written to the Bundle as null values.
     */
    private data class ActionToPaymentCheckout(
        val vttPrice: String,
        val vehicleClass: String?,
        val vrm: String?,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_ApplyVehicleTagConfirminformationFragment_to_ApplyVehicleTagPaymentCheckoutFragment

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("vttPrice", this.vttPrice)
                result.putString("vehicleClass", this.vehicleClass)
                // This key is "VRM" in uppercase, unlike the other two keys, so the checkout
                // screen must read exactly this key.
                result.putString("VRM", this.vrm)
                return result
            }

        override fun toString(): String =
            "ActionApplyVehicleTagConfirminformationFragmentToApplyVehicleTagPaymentCheckoutFragment(vttPrice=" +
                vttPrice + ", vehicleClass=" + vehicleClass + ", VRM=" + vrm + ")"
    }

    companion object {
        fun actionToFailure(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ApplyVehicleTagConfirminformationFragment_to_applyVehicleTagPaymentFailureFragment)

        fun actionToSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ApplyVehicleTagConfirminformationFragment_to_applyVehicleTagSuccessRequestFragment)

        fun actionToPaymentCheckout(
            vttPrice: String,
            vehicleClass: String?,
            vrm: String?,
        ): NavDirections = ActionToPaymentCheckout(vttPrice, vehicleClass, vrm)
    }
}
