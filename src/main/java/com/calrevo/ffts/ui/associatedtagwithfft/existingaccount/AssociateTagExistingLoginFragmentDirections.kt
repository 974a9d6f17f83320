/*
 * Builds the navigation action from the login step to the finish screen. It writes the same two
 * keys that AssociateTagExistingFinishFragmentArgs.fromBundle reads.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import android.os.Bundle
import androidx.navigation.NavDirections

object AssociateTagExistingLoginFragmentDirections {
    fun actionToFinish(vcAccountID: String?, isConfirmationLinkType: Boolean): NavDirections =
        ActionAssociateTagExistingLoginFragmentToAssociateTagExistingFinishFragment(
            vcAccountID,
            isConfirmationLinkType
        )

    private data class ActionAssociateTagExistingLoginFragmentToAssociateTagExistingFinishFragment(
        private val vcAccountID: String?,
        private val isConfirmationLinkType: Boolean
    ) : NavDirections {
        override val actionId: Int = 2131362037

        // The getter builds a new Bundle on each read. The login fragment always passes false, so
        // the finish screen never sees the default true on this path.
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isConfirmationLinkType", isConfirmationLinkType)
                putString("vcAccountID", vcAccountID)
            }
    }
}
