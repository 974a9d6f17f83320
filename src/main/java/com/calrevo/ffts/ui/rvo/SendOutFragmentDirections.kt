/*
 * Supplies the argument-free navigation action that leads to the transfer-ownership destination,
 * used by the send-out screen's button.
 */
package com.calrevo.ffts.ui.rvo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class SendOutFragmentDirections {

    companion object {
        fun directions(): NavDirections {
            return ActionOnlyNavDirections(R.id.dest_transfer_ownership)
        }
    }
}
