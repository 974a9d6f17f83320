/*
 * Keeps the dashboard drawer's toolbar in step with the account in AccountHomeViewModel. setup()
 * fills the account name, type label, colour and logo from accountConfigData, decides whether the
 * footer leads to account details, and registers the observers and listeners. Each
 * accountSummaryData emission redraws the account views, still reading accountConfigData, and
 * pairingStatusData drives the verification icon. The name and type views show only once
 * scrollView reaches scrollThreshold, checked at setup and on every scroll change.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.dashboard

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.ui.base.BaseFragment
import app.binding.DrawerScreenBinding
import listener.OnSingleClickListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.account.AccountTypeDataProvider
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.ui.main.accounthome.DrawerManager
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

class DashBoardToolBarLayoutMan(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val homeViewModel: AccountHomeViewModel,
    private val binding: DrawerScreenBinding,
    private val drawerManager: DrawerManager
) {

    // Account info in the toolbar is shown once the body is scrolled past this offset
    private val scrollThreshold = ClickTracker.dpToPx(fragment.act, 220) * 0.5

    private fun showBottomViews() {
        binding.nameText.visibility = View.VISIBLE
        binding.emailText.visibility = View.VISIBLE
    }

    private fun hideBottomViews() {
        // INVISIBLE rather than GONE keeps the views' space, so the toolbar does not reflow as
        // they toggle.
        binding.nameText.visibility = View.INVISIBLE
        binding.emailText.visibility = View.INVISIBLE
    }

    private fun updateAccountInfo() {
        val accountConfig = homeViewModel.accountConfigData.value
        // The type id may be null here; getEnumByTypeID decides what that maps to.
        val accountTypeEnum: AccountTypeEnum = AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id)
        Logger.info("updateAccountInfo(), accountTypeEnum: $accountTypeEnum, typeID: ${accountConfig?.account_type_id}, account_id: ${accountConfig?.account_id}")

        // Falls back to "0" when no config or id is loaded.
        binding.nameText.text = accountConfig?.account_id ?: "0"
        // emailText actually carries the account type's display name, and the same string serves
        // as the logo's content description.
        binding.emailText.text = fragment.getString(accountTypeEnum.displayName)
        binding.emailText.setTextColor(ContextCompat.getColor(fragment.act, AccountTypeDataProvider.getAccountTypeTextColor(accountTypeEnum)))
        binding.logoImage.setImageResource(AccountTypeDataProvider.getSmallProfilePic(accountTypeEnum))
        binding.logoImage.contentDescription = fragment.getString(accountTypeEnum.displayName)
    }

    private fun setupNavigationButton() {
        val accountConfig = homeViewModel.accountConfigData.value
        val accountTypeEnum: AccountTypeEnum = AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id)
        // Virtual accounts get no footer and no click listener, so account details cannot be
        // opened from here.
        val isVirtualAccount = (accountTypeEnum == AccountTypeEnum.VirtualAccount)
        if (isVirtualAccount) {
            binding.footerLayout.visibility = View.GONE
        } else {
            binding.footerLayout.visibility = View.VISIBLE

            binding.footerLayout.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val directions = AccountHomeFragmentDirections.toAccountDetails()
                    NavigationHelper.navigate(navController, directions)
                }
            })
        }
    }

    private fun updateBottomViewVisibility() {
        // scrollY is in pixels, widened to Double to match the threshold; with a threshold of 330,
        // scrollY 329 hides the views and 330 shows them.
        val scrollViewPosY = binding.scrollView.scrollY.toDouble()
        if (scrollViewPosY >= scrollThreshold) showBottomViews() else hideBottomViews()
    }

    fun setup() {
        updateAccountInfo()
        setupNavigationButton()

        // Only an explicit true gives the ticked icon; false and null both give the unticked one.
        homeViewModel.pairingStatusData.observe(fragment, fun(pairingStatus: Boolean?) {
            binding.iconImage.setImageResource(if (pairingStatus == true) {
                R.drawable.ic_verif_with_tick_header
            } else {
                R.drawable.ic_verif_without_tick_header
            })
        })

        // The summary value is ignored; each emission just re-reads the config.
        homeViewModel.accountSummaryData.observe(fragment, fun(accountSummary: RetrieveAccountSummaryResp?) { updateAccountInfo() })

        // Applies the current position once, because the listener fires only on later scroll
        // changes.
        this.updateBottomViewVisibility()
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= scrollThreshold) {
                showBottomViews()
            } else {
                hideBottomViews()
            }
        }

        binding.headerLayout.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            drawerManager.toggleDrawer(it)
        }
    }

}
