/*
 * Stand-in for Huawei Mobile Services (HMS Core and AppGallery Connect), which no Maven registry
 * serves: only the members HmsManager calls. The host has no HMS, so the availability check
 * answers "service missing" and no token is ever issued.
 */
package com.huawei.hms.api

import android.app.Activity
import android.content.Context

class HuaweiApiAvailability private constructor() {
    fun isHuaweiMobileServicesAvailable(context: Context): Int = SERVICE_MISSING
    fun isUserResolvableError(errorCode: Int): Boolean = false
    fun showErrorDialogFragment(activity: Activity, errorCode: Int, requestCode: Int): Boolean = false

    companion object {
        const val SERVICE_MISSING = 1
        private val instance = HuaweiApiAvailability()
        @JvmStatic fun getInstance(): HuaweiApiAvailability = instance
    }
}
