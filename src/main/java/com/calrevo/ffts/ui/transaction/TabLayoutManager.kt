/*
 * Keeps a TabLayout's tabs in step with the account type and turns tab positions into
 * TransactionTabEnum values. start() observes accountConfig, and each emission rebuilds the tabs:
 * three (All, TOLL, PAID) for most accounts, or two (All, PAID) for TollTag accounts. A single
 * selection listener is attached the first time and reports the chosen enum to the callback. The
 * mapping between positions and enums is worked out again on every call from the current
 * accountConfig value, so it follows whichever layout was built last. lastTabEnum is shared state
 * written by the listener, selectTab and updatePaidTabLabel.
 */
package com.calrevo.ffts.ui.transaction

import app.binding.ContentListBinding
import app.log.Logger
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.viewmodel.transaction.TransactionViewModel
import com.google.android.material.tabs.TabLayout

/**
 * onTabSelectedListener receives the enum for each newly selected tab, not the raw position.
 */
class TabLayoutManager(
    private val fragment: BaseFragment,
    private val viewModel: TransactionViewModel,
    private val binding: ContentListBinding,
    private val onTabSelectedListener: DataCallback<TransactionTabEnum>
) {
    /**
     * Written by three paths: the selection listener, selectTab (even for an enum with no matching
     * tab) and updatePaidTabLabel.
     */
    var lastTabEnum: TransactionTabEnum = TransactionTabEnum.All

    /**
     * The order of this list fixes the tab positions that tabEnumForPosition and selectTab encode
     * by hand, so the three must change together.
     */
    private fun defaultTabs() =
        arrayListOf(TransactionTabEnum.All, TransactionTabEnum.TOLL, TransactionTabEnum.PAID)

    private fun tollTagTabs() =
        arrayListOf(TransactionTabEnum.All, TransactionTabEnum.PAID)

    /**
     * Tabs are rebuilt on every config emission, and removeAllTabs does not detach listeners, so
     * this flag keeps a single listener attached.
     */
    private var tabSelectedListenerAdded = false

    /**
     * A missing config gives a null type id, and such an account counts as TollTag only if
     * getEnumByTypeID maps null to TollTag.
     */
    private fun isTollTag() =
        AccountTypeEnum.getEnumByTypeID(viewModel.accountConfig.value?.account_type_id) == AccountTypeEnum.TollTag

    /**
     * PAID is last in both layouts: position 1 of the two TollTag tabs and position 2 of the three
     * default tabs.
     */
    private fun paidTabIndex() = if (isTollTag()) 1 else 2


    private fun addOnTabSelectedListener() {
        if (tabSelectedListenerAdded) return
        tabSelectedListenerAdded = true
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as position 0, which maps to All.
                onTabSelectedListener.onData(tabEnumForPosition(tab?.position ?: 0))
                lastTabEnum = tabEnumForPosition(tab?.position ?: 0)
                Logger.root.info("onTabSelected lastTabEnum $lastTabEnum")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    // Rebuilds the tabs for the account type whenever the account config changes.
    private fun observeAccountData() {

        // Tied to the view lifecycle, so updates stop once the fragment's view is destroyed;
        // calling this before the view exists throws.
        viewModel.accountConfig.observe(fragment.viewLifecycleOwner) {
            val tabs = when (AccountTypeEnum.getEnumByTypeID(viewModel.accountConfig.value?.account_type_id)) {
                AccountTypeEnum.TollTag -> tollTagTabs()
                else -> defaultTabs()
            }

            binding.tabs.removeAllTabs()

            tabs.forEach { tabEnum ->
                val tab = binding.tabs.newTab()
                // typeName is a string resource id, resolved through the hosting activity.
                tab.text = fragment.requireBaseActivity().getString(tabEnum.typeName)
                binding.tabs.addTab(tab)
            }

            addOnTabSelectedListener()

            Logger.root.info("setTabSelectedListener() lastTabEnum $lastTabEnum")
        }
    }

    fun getSelectedTabEnum(): TransactionTabEnum {
        // When no tab is selected the position is -1, which falls into the else branch and returns
        // All.
        return tabEnumForPosition(binding.tabs.selectedTabPosition)
    }

    fun tabEnumForPosition(position: Int): TransactionTabEnum {
        // For example, position 1 is TOLL in the three-tab layout but PAID in the two-tab layout.
        return when (position) {
            0 -> TransactionTabEnum.All
            1 -> if (!isTollTag()) TransactionTabEnum.TOLL else TransactionTabEnum.PAID
            2 -> TransactionTabEnum.PAID
            else -> TransactionTabEnum.All
        }
    }

    /**
     * The enum is recorded before selecting. It is kept even when the layout has no tab for it,
     * in which case getTabAt returns null and nothing is selected.
     */
    fun selectTab(transactionTabEnum: TransactionTabEnum) {
        lastTabEnum = transactionTabEnum
        val index =
            when (transactionTabEnum) {
                TransactionTabEnum.All -> 0
                // TollTag layouts have no TOLL tab, and -1 makes getTabAt return null.
                TransactionTabEnum.TOLL -> if (isTollTag()) -1 else 1
                TransactionTabEnum.PAID -> paidTabIndex()
            }
        try {
            // Any exception from the lookup or the selection is logged and not rethrown.
            binding.tabs.getTabAt(index)?.select()
        } catch (e: Exception) {
            Logger.root.error(e)
        }
    }

    /**
     * Tabs appear only after this is called and accountConfig emits.
     */
    fun start() {
        observeAccountData()
    }

    /**
     * The PAID slot is index 2 in the three-tab layout and index 1 in the two-tab layout.
     */
    fun updatePaidTabLabel(isPayAll: Boolean) {
        try {
            // The PAID tab shows the in-progress label while isPayAll is true, and its normal name
            // otherwise.
            binding.tabs.getTabAt(paidTabIndex())?.text =
                    if (isPayAll) fragment.requireBaseActivity().getString(R.string.PAID_IN_PROGRESS) else fragment.requireBaseActivity().getString(TransactionTabEnum.PAID.typeName)

            // Resyncs lastTabEnum with the tab that is actually selected.
            lastTabEnum = getSelectedTabEnum()
            Logger.root.info("getSelection() ${getSelectedTabEnum()}")
        } catch (e: Exception) {
            Logger.root.error(e)
        }
    }

}
