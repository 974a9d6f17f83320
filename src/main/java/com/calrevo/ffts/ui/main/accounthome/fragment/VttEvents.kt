/*
 * Gives the account home's quick actions as navigation directions. Each function wraps one fixed
 * action id in an ActionOnlyNavDirections with no arguments, and the caller hands that to its nav
 * controller. Every call builds a new object.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** The account home's quick actions: where each fast button and pairing card leads. */
object VttEvents {
    fun actionToApplyVehicleTag(): NavDirections = ActionOnlyNavDirections(R.id.actionToApplyVehicleTag)

    fun actionToVehicleManagement(): NavDirections = ActionOnlyNavDirections(R.id.actionToVehicleManagement)

    fun actionToCheckStatus(): NavDirections = ActionOnlyNavDirections(R.id.actionToCheckStatus)

    fun actionToScheduleServiceVisit(): NavDirections = ActionOnlyNavDirections(R.id.actionToScheduleServiceVisit)

    fun actionToDriverAccountApproval(): NavDirections = ActionOnlyNavDirections(R.id.actionToDriverAccountApproval)

    fun actionToCompanyAccountApproval(): NavDirections = ActionOnlyNavDirections(R.id.actionToCompanyAccountApproval)

    /**
     * The two pairing actions differ only in their action id, and neither takes arguments.
     */
    fun actionToDriverVehiclePairing(): NavDirections = ActionOnlyNavDirections(R.id.actionToDriverVehiclePairing)

    fun actionToDesignatedVehiclePairing(): NavDirections = ActionOnlyNavDirections(R.id.actionToDesignatedVehiclePairing)
}
