package com.calrevo.ffts.payment.ui.management.dsva.management

import callback.DataCallback

import ui.ClickTracker

import app.ui.base.BaseFragment

import android.view.View

import androidx.lifecycle.Observer

import app.log.Logger

import app.binding.DetailScreenBinding4

import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.ElmeLinSettingDialog
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.DSVAOneTimeTopUpBalanceDialog
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel

/**
 * Layout/UI manager for the DSVA Top Up Setting section, including:
 * - Auto Top Up Setting button click handler
 * - Update UI with top up settings and threshold
 * - Observe LiveData for top up settings and auto payment methods
 * - Show Auto Top Up/One-Time Top Up dialogs
 */
class DSVATopUpSettingLayoutMan(
    private val fragment: BaseFragment,
    private val binding: DetailScreenBinding4,
    private val viewModel: DSVAManagementViewModel
) {

    /**
     * Setup TopUp button listeners
     */
    fun setupListeners() {
        // Handle Edit button click for TopUp settings
        binding.includedFooter.editButton.setOnClickListener { v ->
            onEditClicked(v)
        }

        // Observe TopUp Setting LiveData
        observeData()
    }

    /**
     * Handle Edit button click - shows the dialog that fits the account type and the auto payment methods
     */
    private fun onEditClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

        // The config is loaded again on every click, so the dialog choice follows the account type
        // stored at that moment.
        val accountConfig = AccountConfig.load(fragment.act)
        val isTollTag = AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id) == AccountTypeEnum.TollTag
        // This reads the current value without observing it; before the first response it is null,
        // which leads to the one-time dialog.
        val elmeLinMethodRemoteData = viewModel.autoPaymentMethods.getValue()

        Logger.debug(
            "btnTopUpSettingEdit.click(), " +
                    "elmeLinMethodRemoteData.size: ${elmeLinMethodRemoteData?.size}, " +
                    "isTollTag: $isTollTag"
        )

        // If the auto payment methods list has data (not empty) and is not TollTag → show elmeLin dialog, else show top up dialog
        if (elmeLinMethodRemoteData != null && !elmeLinMethodRemoteData.isEmpty() && !isTollTag) {
            // Auto top-up needs at least one auto payment method and a non-TollTag account, the
            // same test the autoPaymentMethods observer uses to show the list container.
            showElmeLinDialog()
        } else {
            showOneTimeTopUpDialog()
        }
    }

    /**
     * Observe LiveData - Observe the Top Up Setting
     * Update UI when data changes
     */
    private fun observeData() {
        // Observers are bound to the view lifecycle and drop when the view is destroyed; calling
        // setupListeners twice for one view registers each observer twice.
        viewModel.topUpSetting.observe(
            fragment.viewLifecycleOwner,
            Observer { updateAmountTexts() })

        // Observe the One Time Top Up Setting
        viewModel.oneTimeTopUpThreshold.observe(
            fragment.viewLifecycleOwner,
            Observer { updateThresholdText() })

        viewModel.autoPaymentMethods.observe(
            fragment.viewLifecycleOwner,
            Observer { elmeLinMethodRemoteData ->
                val accountConfig = AccountConfig.load(fragment.act)
                // The account type is read again on each emission, so the containers match the
                // stored config at that time.
                val isTollTag =
                    AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id) == AccountTypeEnum.TollTag

                Logger.debug(
                    "elmeLinPaymentMethodRemoteData(), " +
                            "elmeLinMethodRemoteData.size: ${elmeLinMethodRemoteData.size}, " +
                            "isTollTag: $isTollTag"
                )

                // If the auto payment methods list is empty or is TollTag:
                // - Hide the list container
                // - Show the empty container
                // Otherwise (i.e. list is not empty and not TollTag):
                // - Show the list container
                // - Hide the empty container
                // The status text is set accordingly in both cases
                if (elmeLinMethodRemoteData.isEmpty() || isTollTag) {
                    binding.includedFooter.listContainer.visibility = View.GONE
                    binding.includedFooter.emptyContainer.visibility = View.VISIBLE
                    binding.includedFooter.statusText.text =
                        fragment.act.getString(R.string.calrevo_payment_method_not_yet_added)
                } else {
                    binding.includedFooter.listContainer.visibility = View.VISIBLE
                    binding.includedFooter.emptyContainer.visibility = View.GONE
                    binding.includedFooter.statusText.text = fragment.act.getString(2132017774)
                }
            }
        )
    }

    /**
     * Show the Auto Top Up settings dialog
     */
    private fun showElmeLinDialog() {
        Logger.debug("showElmeLinSettingDialog()")

        // Show the dialog for changing Auto Top Up settings
        // Set up callback to refresh data after changing settings
        ElmeLinSettingDialog(fragment, viewModel, object : DataCallback<Boolean> {
            /**
             * Called when data is received after changing top up settings
             */
            override fun onData(data: Boolean) {
                // Only a true result requests a reload; false leaves the shown values as they are.
                if (data) {
                    viewModel.getDsvaTopUpSettingV2(fragment)
                }
            }
        }).show()
    }

    /**
     * Show the One-Time Top Up Rule settings dialog
     */
    private fun showOneTimeTopUpDialog() {
        Logger.debug("showDSVAOneTimeTopUpBalanceDialog()")

        // Show the dialog for changing One-Time Top Up Rule settings
        // Set up callback to refresh data after changing settings
        DSVAOneTimeTopUpBalanceDialog(fragment, viewModel, object : DataCallback<Boolean> {
            /**
             * Called when data is received after changing top up rule settings
             */
            override fun onData(data: Boolean) {
                if (data) {
                    // The refreshed threshold reaches the footer through the oneTimeTopUpThreshold
                    // observer, not through this callback.
                    viewModel.requestOneTimeTopUpThreshold(fragment, true)
                }
            }
        }).show()
    }

    /**
     * Update threshold and amount texts from top up setting
     */
    private fun updateAmountTexts() {
        val setting = viewModel.topUpSetting.value

        // A missing setting or field shows as zero, for example "HK$ 0", rather than leaving the
        // text blank.
        val threshold = setting?.threshold ?: 0L
        val amount = setting?.topup_amount ?: 0L

        // Values are printed without number formatting: a threshold of 500 gives "HK$ 500".
        val elmeLinThresholdFormatted = "HK$ ${threshold}"
        val elmeLinAmountFormatted = "HK$ ${amount}"
        binding.includedFooter.elmeLinThresholdText.setText(elmeLinThresholdFormatted)
        binding.includedFooter.elmeLinAmountText.setText(elmeLinAmountFormatted)
    }

    /**
     * Update the One-Time Top Up balance text from the threshold response
     */
    private fun updateThresholdText() {
        val thresholdVal = viewModel.oneTimeTopUpThreshold.value

        // The minimum level is preferred, then its limit, then 0; for example, a null minimum with
        // a limit of 100 shows "HK$ 100".
        val balance = (thresholdVal?.low_balance_notification_level_min
            ?: thresholdVal?.low_balance_notification_level_min_limit
            ?: 0)

        val balanceFormatted = "HK$ ${balance}"
        binding.includedFooter.oneTimeThresholdText.setText(balanceFormatted)
    }
}
