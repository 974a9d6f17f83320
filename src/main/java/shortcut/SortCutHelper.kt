/*
 * Builds the dashboard's shortcut list for an account type. Each type has a fixed order of
 * shortcut ids, and each id becomes a SortCutData with an icon and a localized title, both looked
 * up by the two private maps.
 */
package shortcut

import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.SortCutData
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.AccountApprovalCompany
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.AccountApprovalDriver
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.ApplyVehicleTag
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.CheckStatus
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.HKeMobility
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.ScheduleServiceVisit
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.TimeVaryingTollPlans
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.VehicleManagement
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum.VehiclePairing
import ui.NavigationHelper

/**
 * The account home's shortcuts for an account type, in their order. Approvals and pairing belong
 * to drivers and designated vehicle (company) accounts; vehicles and tags to the accounts that
 * hold vehicles. The link-up and survey shortcuts are added by the dashboard when they apply.
 */
object SortCutHelper {
    /**
     * Driver, DesignatedVehicle and the shared VirtualAccount/TollTag branch are listed; every
     * other type gets the vehicle-holder list. For example, a TollTag account gets two shortcuts:
     * TimeVaryingTollPlans, then HKeMobility.
     */
    fun getSortCuts(accountType: AccountTypeEnum): List<SortCutData> = when (accountType) {
        AccountTypeEnum.Driver -> listOf(AccountApprovalDriver, VehiclePairing, TimeVaryingTollPlans, HKeMobility)
        AccountTypeEnum.DesignatedVehicle ->
            listOf(VehicleManagement, AccountApprovalCompany, VehiclePairing, ApplyVehicleTag, CheckStatus, TimeVaryingTollPlans, HKeMobility)
        AccountTypeEnum.VirtualAccount, AccountTypeEnum.TollTag -> listOf(TimeVaryingTollPlans, HKeMobility)
        else -> listOf(VehicleManagement, ApplyVehicleTag, CheckStatus, ScheduleServiceVisit, TimeVaryingTollPlans, HKeMobility)
    }.map { SortCutData(it, icon(it), NavigationHelper.getString(title(it))) }

    /**
     * Only four ids have their own icons; all the others, including both approvals, pairing and
     * vehicle management, share the big vehicle profile icon.
     */
    private fun icon(id: DashBoardSortCutEnum): Int = when (id) {
        ApplyVehicleTag -> R.drawable.ic_apply_vehicle_tag
        CheckStatus -> R.drawable.ic_check_vehicle_status
        TimeVaryingTollPlans -> R.drawable.ic_time_varing_toll_plans
        HKeMobility -> R.drawable.ic_hkemobility
        else -> R.drawable.ic_profile_big_vehicle
    }

    /**
     * This is an expression with no else branch, so it must cover every DashBoardSortCutEnum
     * constant; adding a constant needs a title here.
     */
    private fun title(id: DashBoardSortCutEnum): Int = when (id) {
        VehicleManagement -> R.string.shortcut_vehicle_management
        ApplyVehicleTag -> R.string.shortcut_apply_vehicle_tag
        CheckStatus -> R.string.shortcut_check_status
        ScheduleServiceVisit -> R.string.shortcut_schedule_service_visit
        // Both approval shortcuts share one title; only their ids tell them apart.
        AccountApprovalDriver, AccountApprovalCompany -> R.string.shortcut_account_approval
        VehiclePairing -> R.string.shortcut_vehicle_pairing
        TimeVaryingTollPlans -> R.string.shortcut_time_varying_toll
        HKeMobility -> R.string.account_shortcut_find_booth
        DashBoardSortCutEnum.LinkCalrevoAccount -> R.string.FB_linkCalrevoAccount
        DashBoardSortCutEnum.OnlineSurvey -> R.string.FB_onlineSurvey
    }
}
