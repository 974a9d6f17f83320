/*
 * Rebuilds the result screen's arguments from a navigation Bundle and requires the
 * requestPaymentId key to be present.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import androidx.navigation.NavArgs

import android.os.Bundle

data class DSVATopUpResultFragmentArgs(
    val requestPaymentId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DSVATopUpResultFragmentArgs {
            bundle.setClassLoader(DSVATopUpResultFragmentArgs::class.java.classLoader)
            val __requestPaymentId: String?
            if (bundle.containsKey("requestPaymentId")) {
                __requestPaymentId = bundle.getString("requestPaymentId")
            } else {
                throw IllegalArgumentException("Required argument \"requestPaymentId\" is missing and does not have an android:defaultValue")
            }
            return DSVATopUpResultFragmentArgs(__requestPaymentId)
        }
    }
}
