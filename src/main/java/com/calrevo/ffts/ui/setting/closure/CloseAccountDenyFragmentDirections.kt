package com.calrevo.ffts.ui.setting.closure

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** From the closure's conditions page on to the account closure screen. */
class CloseAccountDenyFragmentDirections private constructor() {
    companion object {
        fun actionCloseAccountFragment3ToCloseAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionCloseAccountFragment3ToCloseAccountFragment)
    }
}
