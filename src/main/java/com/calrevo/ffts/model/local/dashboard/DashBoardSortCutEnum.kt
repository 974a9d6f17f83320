/*
 * Lists the dashboard shortcut types as an enum that can be passed as a Serializable value.
 */
package com.calrevo.ffts.model.local.dashboard

import java.io.Serializable

enum class DashBoardSortCutEnum: Serializable {
    VehicleManagement,
    ApplyVehicleTag,
    TimeVaryingTollPlans,
    CheckStatus,
    ScheduleServiceVisit,
    AccountApprovalDriver,
    AccountApprovalCompany,
    VehiclePairing,
    LinkCalrevoAccount,
    OnlineSurvey,
    HKeMobility,
}
