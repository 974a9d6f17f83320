/*
 * Turns server-supplied shortcut button details into landing shortcut entries by matching each
 * detail's action string to a card id and a local icon. Input order is kept, details with an
 * unknown action are dropped, and a null name or image URL becomes an empty string. For example,
 * actions [go_to_register, something_else, go_to_activate_tag] yield two entries,
 * CreateHKeTollAccount then TollTagActivate.
 */
package com.calrevo.ffts.ui.main.landing

import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.landing.LandingCardEnum
import com.calrevo.ffts.model.local.account.LandingSortCutData
import com.calrevo.ffts.model.local.landing.FastButtonDetail
import com.calrevo.ffts.viewmodel.MainViewModel
import app.log.Logger

import java.util.ArrayList

object LandingSortCutMapper {

    fun buildSortCutList(
        landingCardDataList: ArrayList<FastButtonDetail>,
        viewModel: MainViewModel
    ): ArrayList<LandingSortCutData> {

        // A new list is returned on every call, and the caller's list is only read.
        val result = arrayListOf<LandingSortCutData>()

        // An empty input returns an empty list, the same result the loop would give.
        if (landingCardDataList.isEmpty()) {
            return result
        }

        // Action strings are compared exactly and case-sensitively, with the keys as written. Any
        // change to a key must match the server's string character for character, or that card
        // silently disappears.
        landingCardDataList.forEach { detail ->
            val landingCard = when (detail.action) {
                "go_to_outstanding_payment" -> LandingSortCutData(
                    id = LandingCardEnum.OutstandingPayments,
                    iconRes = R.drawable.bt_check_outstanding_payments,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_apply_vehicle_tag" -> LandingSortCutData(
                    id = LandingCardEnum.ApplyVehicleTag,
                    iconRes = R.drawable.ic_apply_vehicle_tag,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_check_application_status" -> LandingSortCutData(
                    id = LandingCardEnum.CheckVehicleStatus,
                    iconRes = R.drawable.ic_check_vehicle_status,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_online_bookig_system" -> LandingSortCutData(
                    id = LandingCardEnum.OnlineBookingSystems,
                    iconRes = R.drawable.bt_booking_systems,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_register" -> LandingSortCutData(
                    id = LandingCardEnum.CreateHKeTollAccount,
                    iconRes = R.drawable.bt_create_account,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_hkemobility" -> LandingSortCutData(
                    id = LandingCardEnum.HKeMobility,
                    iconRes = R.drawable.ic_hkemobility,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_activate_tag" -> LandingSortCutData(
                    id = LandingCardEnum.TollTagActivate,
                    iconRes = R.drawable.ic_toll_tag_activate,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_time_varying" -> LandingSortCutData(
                    id = LandingCardEnum.TimeVaryingTollPlans,
                    iconRes = R.drawable.ic_time_varing_toll_plans,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                "go_to_online_survery" -> LandingSortCutData(
                    id = LandingCardEnum.OnlineSurvey,
                    iconRes = R.drawable.ic_online_survey,
                    strTitle = detail.name ?: "",
                    imageUrl = detail.image_url ?: ""
                )

                else -> null
            }

            // Only the else branch gives null, so unknown actions are skipped. The same action
            // appearing twice produces two entries.
            if (landingCard != null) {
                result.add(landingCard)
            }

            // Every detail is logged, including the ones that were dropped.
            Logger.root.info("getLandingCardDataListForAdapter(), action: ${detail.action},  name: ${detail.name}")
        }
        return result
    }
}
