package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** From the contact's one-time password to the vehicle registration document. */
object ApplyVehicleTagVerificationFragmentDirections {
    fun actionToReceiveVTT(): NavDirections = ActionOnlyNavDirections(R.id.actionToReceiveVTT)
}
