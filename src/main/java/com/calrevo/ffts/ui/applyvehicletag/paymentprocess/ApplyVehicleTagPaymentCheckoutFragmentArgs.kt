/*
 * Reads the checkout screen's vttPrice, vehicleClass and VRM from a navigation Bundle. Only
 * vttPrice rejects a key that is present but holds null; a missing key never throws for any of the
 * three.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.NavArgs

import android.os.Bundle

public data class ApplyVehicleTagPaymentCheckoutFragmentArgs(
    public val vttPrice: String,
    public val vehicleClass: String?,
    public val VRM: String?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ApplyVehicleTagPaymentCheckoutFragmentArgs {
            bundle.classLoader = ApplyVehicleTagPaymentCheckoutFragmentArgs::class.java.classLoader
            val __vttPrice: String?
            if (bundle.containsKey("vttPrice")) {
                __vttPrice = bundle.getString("vttPrice")
                if (__vttPrice == null) {
                    throw IllegalArgumentException("Argument \"vttPrice\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key yields the literal four-character string "null", not a Kotlin
                // null; vehicleClass and VRM below get the same value when their keys are missing.
                __vttPrice = "null"
            }
            val __vehicleClass: String?
            if (bundle.containsKey("vehicleClass")) {
                // A present key with a null value passes through as null, since vehicleClass is
                // nullable.
                __vehicleClass = bundle.getString("vehicleClass")
            } else {
                __vehicleClass = "null"
            }
            val __vrm: String?
            if (bundle.containsKey("VRM")) {
                __vrm = bundle.getString("VRM")
            } else {
                __vrm = "null"
            }
            return ApplyVehicleTagPaymentCheckoutFragmentArgs(__vttPrice, __vehicleClass, __vrm)
        }
    }
}
