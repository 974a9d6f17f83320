/*
 * Drives the footer section that shows a temporary-account removal notice. setupBodyUI wires the
 * two buttons and then observes the view model's account summary. Each emission reruns both update
 * methods, which read the summary and vehicle list from the view model's current values, not from
 * the emitted one. updateDataIntoUI decides whether the footer is visible and fills in the removal
 * date. updateVehicleIntoUI shows the inner content card only when the first vehicle is pending.
 * setupBodyUI needs the fragment's view to exist, because the observer is bound to
 * viewLifecycleOwner.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment

import android.view.View
import androidx.navigation.NavController
import app.ui.base.BaseFragment
import app.binding.FooterSectionBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.TempAccountPopupConfig
import com.calrevo.ffts.ui.myvehicle.MyVehicleVariable
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import dialog.DialogHelper
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

class TempAccountLayoutMan(
        private val fragment: BaseFragment,
        private val navController: NavController,
        private val viewBinding: FooterSectionBinding,
        private val homeViewModel: AccountHomeViewModel
) {

    fun setupBodyUI() {
        Logger.root.info("alex/start, AccountRemoveReminderLayoutMan.setupBodyUI()")

        // Uses plain navigate with an argument-free direction.
        viewBinding.negativeButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            val directions = AccountHomeFragmentDirections.navAction2131362073()
            navController.navigate(directions)
        }

        viewBinding.positiveButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            // If no vehicle config loads, clearing is skipped and navigation still happens.
            MyVehicleVariable.load(fragment.requireActivity())?.clearConfig()

            NavigationHelper.navigateSafely(navController, AccountHomeFragmentDirections.navAction2131361897())
        }

        observeVehicleList()
    }

    private fun observeVehicleList() {
        // Only accountSummaryData is observed, so a change to vehicleListData alone does not
        // refresh the card until the summary emits again.
        homeViewModel.accountSummaryData.observe(fragment.viewLifecycleOwner) {
            updateDataIntoUI()
            updateVehicleIntoUI()
        }
    }

    private fun updateDataIntoUI() {
        val accountSummary = homeViewModel.accountSummaryData.value

        //isNeedToShowReminder
        val accountType = AccountTypeEnum.getEnumByTypeID(accountSummary?.account_type_code)
        // Only DesignatedVehicle and Personal qualify; an unknown or null type code matches
        // neither, so the footer is hidden.
        val isNeedToShowReminder =
                (accountType == AccountTypeEnum.DesignatedVehicle || accountType == AccountTypeEnum.Personal)

        //isAddedVehicle
        val isAddedVehicle = TempAccountPopupConfig.getIsAddedVehicle(fragment.requireActivity().application)

        Logger.root.info(
                "updateDataIntoUI(), accountType: $accountType," +
                " isNeedToShowReminder: $isNeedToShowReminder," +
                " isAddedVehicle: $isAddedVehicle," +
                " accountSummary?.isTempAccount(): ${accountSummary?.isTempAccount()}")

        // isTempAccount() is compared with true, so a null result counts as not temporary.
        if (isNeedToShowReminder && accountSummary != null && accountSummary.isTempAccount() == true) {
            // The success dialog appears on every qualifying emission for which getIsAddedVehicle
            // returns true, and the footer is still shown afterwards.
            if (isAddedVehicle) {

                TempAccountPopupConfig().clear()

                DialogHelper.showDialog(
                        fragment.requireActivity(),
                        R.string.temp_account_remove_reminder_success_message,
                        R.string.temp_account_remove_reminder_success_title,
                        {
                            ClickTracker.preventDoubleClick(it)
                        },
                        R.string.all_ok,
                        false
                )
            }

            // A null removal date is formatted as no text rather than the word null.
            val removeDate = accountSummary.temp_account_remove_date ?: ""

            viewBinding.messageText.text = fragment.getString(R.string.temp_account_removal_notice, removeDate)

            viewBinding.root.visibility = View.VISIBLE
        }
        else {
            // Every non-qualifying emission clears the popup config as well as hiding the footer.
            TempAccountPopupConfig().clear()
            viewBinding.root.visibility = View.GONE
        }
    }

    private fun updateVehicleIntoUI() {
        val vehicleList = homeViewModel.vehicleListData.value ?: arrayListOf()

        //accountType
        val accountSummary = homeViewModel.accountSummaryData.value
        val accountType = AccountTypeEnum.getEnumByTypeID(accountSummary?.account_type_code)

        //isWaitingForConfirm
        val accountSummary2 = homeViewModel.accountSummaryData.value

        // A missing or non-temporary summary gives false; a null isTempAccount() is not equal to
        // false, so that case goes on to the vehicle check.
        val isWaitingForConfirm = if (accountSummary2 == null || accountSummary2.isTempAccount() == false) {
            false
        }
        else {
            if (vehicleList.isEmpty()) {
                Logger.root.info("updateVehicleIntoUI(), isWaitingForConfirm: false")
                false
            }
            else {
                // Only the first vehicle decides. Lowercasing makes "PENDING" and "Pending" match,
                // and a null status gives false.
                val firstItem = vehicleList[0]
                Logger.root.info("updateVehicleIntoUI(), status: ${firstItem.status?.lowercase()}")

                (firstItem.status?.lowercase() == "pending")
            }
        }

        Logger.root.info("updateVehicleIntoUI(), isWaitingForConfirm: $isWaitingForConfirm")

        if (isWaitingForConfirm) {
            viewBinding.contentCard.visibility = View.VISIBLE
        }
        else {
            viewBinding.contentCard.visibility = View.GONE
        }
    }
}
