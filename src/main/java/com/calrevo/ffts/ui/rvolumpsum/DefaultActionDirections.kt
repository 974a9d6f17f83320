/*
 * Supplies a fixed navigation action with no arguments for the lump-sum toll screen, through the
 * factory of a holder that cannot be instantiated.
 */
package com.calrevo.ffts.ui.rvolumpsum

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

class DefaultActionDirections private constructor() {
    companion object {

        fun createAction(): NavDirections{
            return ActionOnlyNavDirections(R.id.actionLumpTollFragmentToSuppDoc1Fragment)
        }
    }
}
