/*
 * Builds the navigation action from the input-information step to the finish screen. It carries
 * the account id and the confirmation-link flag as arguments.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import android.os.Bundle
import androidx.navigation.NavDirections

object AssociateTagExistingInputInformationFragmentDirections {
    fun actionToFinish(vcAccountID: String?, isConfirmationLinkType: Boolean): NavDirections =
        ActionAssociateTagExistingInputInformationFragmentToAssociateTagExistingFinishFragment(
            vcAccountID,
            isConfirmationLinkType
        )

    private data class ActionAssociateTagExistingInputInformationFragmentToAssociateTagExistingFinishFragment(
        private val vcAccountID: String?,
        private val isConfirmationLinkType: Boolean
    ) : NavDirections {
        override val actionId: Int = 2131362036

        // The keys must match the ones fromBundle reads in AssociateTagExistingFinishFragmentArgs.
        // Otherwise a missing vcAccountID throws there, and a missing flag silently becomes true.
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isConfirmationLinkType", isConfirmationLinkType)
                putString("vcAccountID", vcAccountID)
            }
    }
}
