/*
 * Reads the finish screen's arguments back from a navigation Bundle. It uses the same keys that
 * both actionToFinish directions write.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import android.os.Bundle
import androidx.navigation.NavArgs

data class AssociateTagExistingFinishFragmentArgs(
    val vcAccountID: String?,
    val isConfirmationLinkType: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociateTagExistingFinishFragmentArgs {
            bundle.classLoader = AssociateTagExistingFinishFragmentArgs::class.java.classLoader
            return AssociateTagExistingFinishFragmentArgs(
                isConfirmationLinkType = if (bundle.containsKey("isConfirmationLinkType")) {
                    bundle.getBoolean("isConfirmationLinkType")
                } else true,
                vcAccountID = if (bundle.containsKey("vcAccountID")) {
                    bundle.getString("vcAccountID")
                } else {
                    throw IllegalArgumentException("Required argument \"vcAccountID\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
