/*
 * Supplies the argument-free navigation action to the transfer-ownership success destination,
 * taken after a request succeeds.
 */
package com.calrevo.ffts.ui.rvo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class SuccessFragmentDirections {

    companion object {
        fun directions(): NavDirections {
            return ActionOnlyNavDirections(R.id.dest_transfer_ownership_success)
        }
    }
}
