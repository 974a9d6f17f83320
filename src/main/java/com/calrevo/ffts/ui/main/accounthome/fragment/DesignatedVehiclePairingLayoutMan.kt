/*
 * Shows the pairing section of a drawer screen only for designated-vehicle accounts. It links two
 * rows to navigation and fills their counters from two view-model LiveData streams. setupBodyUI
 * must be called to decide visibility, attach the click listeners and start observing; after that,
 * each emission recomputes one count and shows or hides its row. Tapping the pending-approval row
 * first saves a breadcrumb marking the pending tab and then navigates. The two rows hide under
 * different rules: the approval row hides when nothing is pending, but the pairing row hides only
 * on an empty list, so it can stay visible showing zero.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment

import android.view.View
import app.ui.base.BaseFragment
import app.binding.DrawerScreenBinding
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.pairing.PairingRequestStatusEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.DesignatedAccountDriverManagementBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper
import java.util.ArrayList
import java.util.Locale

class DesignatedVehiclePairingLayoutMan(private val fragment: BaseFragment, private val binding: DrawerScreenBinding, private val viewModel: AccountHomeViewModel) {
    /*====================================== onClick Event ======================================*/

    private fun onPairingRequestClick(v: View?) {
        ClickTracker.preventDoubleClick(v)
        fragment.navController.navigate(VttEvents.actionToDesignatedVehiclePairing())
    }

    private fun onPendingApprovalClick(v: View?) {
        ClickTracker.preventDoubleClick(v)
        // load can return null; the breadcrumb is then neither set nor saved, but navigation below
        // still happens.
        val navBreadCrumbConfig = NavigationBreadCrumbConfig.load(fragment.act)
        navBreadCrumbConfig?.driverManagementBreadCrumb =
            DesignatedAccountDriverManagementBreadCrumb.TabPending
        // 紀錄又點下面介面的哪一個
        navBreadCrumbConfig?.saveIntoSharedPref()
        // Navigation runs after the breadcrumb is written to shared preferences, so the stored tab
        // is already in place when the next screen opens.
        fragment.navController.navigate(VttEvents.actionToCompanyAccountApproval())
    }

    /*====================================== updateDataIntoUI ======================================*/

    private fun updateApprovalRequestIntoUI(dataList: ArrayList<DesignatedPendingListItem>) {
        val approvalRequestList = ArrayList<DesignatedPendingListItem>() // PENDING資料

        for (dataObj in dataList) {
            // Uppercasing with Locale.ROOT matches "pending", "Pending" and "PENDING" alike; a
            // null status stays null and is skipped. Example: statuses ["pending", "APPROVED",
            // null] give a size of 1.
            val status = dataObj.status?.uppercase(Locale.ROOT)
            if (status == "PENDING") {
                // status 改成大寫英文，只有PENDING才是在審核中
                approvalRequestList.add(dataObj)
            }
        }

        val size = approvalRequestList.size
        Logger.root.info("updateApprovalRequestIntoUI(), dataListSize: $size\n$dataList")
        // The count text is set even when it is zero, although the row is then hidden below.
        binding.pairingLayout.pendingApprovalCount.text = NavigationHelper.formatCount(size)
        if (size == 0) {
            // 沒資料隱藏
            binding.pairingLayout.pendingApprovalLayout.visibility = View.GONE
        } else {
            // 有資料顯示
            binding.pairingLayout.pendingApprovalLayout.visibility = View.VISIBLE
        }
    }

    private fun updatePairingRequestIntoUI(dataList: ArrayList<PairingDriverListItem>) {
        var pairingCount = 0
        if (dataList.isNotEmpty()) {
            val status = arrayListOf(
                PairingRequestStatusEnum.Requesting
            )

            for (dataObj in dataList) {
                // Only items whose status maps to Requesting are counted; every other status is
                // listed but not counted.
                val enumByStatus = PairingRequestStatusEnum.getEnumByStatus(dataObj.veh_pairing_status)
                if (status.contains(enumByStatus)) pairingCount++
            }
        }
        Logger.root.info("updatePairingRequestIntoUI(), dataList.size: $pairingCount\n$dataList")
        binding.pairingLayout.pairingRequestCount.text = NavigationHelper.formatCount(pairingCount)
        // Visibility depends on whether the list is empty, not on pairingCount. Example: a list of
        // two items with non-Requesting statuses keeps the row visible with a count of 0.
        if (dataList.isEmpty()) {
            // 沒資料隱藏
            binding.pairingLayout.pairingRequestLayout.visibility = View.GONE
        } else {
            // 有資料顯示
            binding.pairingLayout.pairingRequestLayout.visibility = View.VISIBLE
        }
    }

    /*====================================== Set Body UI ======================================*/

    fun setupBodyUI() {
        val config = AccountConfig.load(MainApplication.application)
        val aid = config?.account_type_id
        val typeID = AccountTypeEnum.DesignatedVehicle.typeId

        // A missing AccountConfig makes aid null, so the section is hidden the same way as for any
        // other account type.
        if (aid != null && aid == typeID) {
            // Listeners and both observers are attached only in this branch. The observers use the
            // view lifecycle owner, and their !! throws if either LiveData emits null.
            binding.pairingLayout.root.visibility = View.VISIBLE
            // 登入是designatedVehicle account才顯示
            binding.pairingLayout.pairingRequestLayout.setOnClickListener { v: View? -> onPairingRequestClick(v) }
            binding.pairingLayout.pendingApprovalLayout.setOnClickListener { v: View? -> onPendingApprovalClick(v) }

            // Pairing Requests
            viewModel.driverPendingListV2Data.observe(fragment.viewLifecycleOwner) { dataList ->
                updatePairingRequestIntoUI(dataList!!)
            }
            // Approval Requests
            viewModel.driverPendingListData.observe(fragment.viewLifecycleOwner) { dataList ->
                updateApprovalRequestIntoUI(dataList!!)
            }
        } else {
            // Nothing is observed or clickable here, so the counters are never filled for other
            // account types.
            binding.pairingLayout.root.visibility = View.GONE
        }
    }
}
