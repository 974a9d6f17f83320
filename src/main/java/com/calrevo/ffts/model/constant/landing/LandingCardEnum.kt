/*
 * Names the landing cards; the constants carry no data, only a name and an ordinal.
 */
package com.calrevo.ffts.model.constant.landing

enum class LandingCardEnum {
    ApplyVehicleTag,
    TimeVaryingTollPlans,
    CreateHKeTollAccount,
    CheckVehicleStatus,
    OnlineBookingSystems,
    OutstandingPayments,
    TollTagActivate,
    OnlineSurvey,
    HKeMobility;
}
