package com.calrevo.ffts.ui.associatedtagwithfft.currentaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** The confirmation's one way on: the success page once the tag is linked to the current account. */
object AssociateTagCurrentConfirmFragmentDirections {
    fun actionToCurrentSuccess(): NavDirections = ActionOnlyNavDirections(R.id.actionToCurrentSuccess)
}
