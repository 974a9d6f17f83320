/*
 * Supplies the navigation action to the transfer-ownership failure destination, with no arguments
 * attached.
 */
package com.calrevo.ffts.ui.rvo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ErrorFragmentDirections {

    companion object {
        fun directions(): NavDirections {
            return ActionOnlyNavDirections(R.id.dest_transfer_ownership_failure)
        }
    }
}
