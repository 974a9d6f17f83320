/*
 * Two navigation actions out of this screen: one without arguments, and one that passes a nullable
 * flag. The flag is stored in a Bundle under the key ApplyVehicleTagLoginFlag.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.existingaccount

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

object AssociateTagExistingAccountFragmentDirections {
    fun actionToLoginWithoutFlag(): NavDirections = ActionOnlyNavDirections(2131362034)

    fun actionToLoginWithFlag(applyVehicleTagLoginFlag: String?): NavDirections =
        ActionAssociateTagExistingAccountFragmentToLoginNavigation(applyVehicleTagLoginFlag)

    private data class ActionAssociateTagExistingAccountFragmentToLoginNavigation(
        private val ApplyVehicleTagLoginFlag: String?
    ) : NavDirections {
        override val actionId: Int = 2131362035

        // A new Bundle is built on every read, so a caller that changes the returned Bundle does
        // not affect later reads; a null flag is stored as a null string.
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("ApplyVehicleTagLoginFlag", ApplyVehicleTagLoginFlag)
            }
    }
}
