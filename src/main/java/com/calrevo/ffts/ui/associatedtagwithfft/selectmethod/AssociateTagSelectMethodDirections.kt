/*
 * Holds the navigation actions this screen can take as static factories, each returning an
 * argument-free NavDirections for one action id; the private constructor keeps the class from
 * being instantiated.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.selectmethod

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class AssociateTagSelectMethodDirections private constructor() {
    companion object {
        fun actionToCurrentFFTAccount() : NavDirections = ActionOnlyNavDirections(R.id.action_toCurrentFFTAccount)
        fun actionToExistingFFTAccount() : NavDirections = ActionOnlyNavDirections(R.id.action_toExistingFFTAccount)
        fun actionToAssociationComplete() : NavDirections = ActionOnlyNavDirections(R.id.action_toAssociationComplete)
    }
}
