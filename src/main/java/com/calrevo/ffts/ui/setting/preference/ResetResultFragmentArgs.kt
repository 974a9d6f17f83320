/*
 * Rebuilds the reset screen's argument from a navigation Bundle, in which the integer resetType is
 * required.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetResultFragmentArgs(
    val resetType: Int,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetResultFragmentArgs {
            bundle.classLoader = ResetResultFragmentArgs::class.java.classLoader
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // hide that the argument is absent.
            return if (bundle.containsKey("resetType")) {
                val mResetType: Int = bundle.getInt("resetType")
                ResetResultFragmentArgs(mResetType)
            } else {
                throw IllegalArgumentException("Required argument \"resetType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
