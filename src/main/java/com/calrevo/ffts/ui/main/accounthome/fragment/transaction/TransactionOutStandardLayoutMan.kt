/*
 * Drives the outstanding-balance card on the account home drawer from the account summary
 * LiveData. setupBodyUI registers a single observer and wires the view-all button. On each
 * emission, a non-null summary goes first to the optional callback, and then the balance and the
 * outstanding-toll count are redrawn. The card shows its expanded part for a positive balance and
 * its collapsed part otherwise. It is hidden entirely for toll-tag or temporary accounts. View-all
 * saves breadcrumb state and navigates to the transaction list through the outstanding route.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.transaction

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.navigation.TransactionStartPoint
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import app.binding.DrawerScreenBinding
import app.format.TransactionFormatter
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper
import java.math.BigDecimal

internal class TransactionOutStandardLayoutMan(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val binding: DrawerScreenBinding,
    private val viewLifecycleOwner: LifecycleOwner,
    private val homeViewModel: AccountHomeViewModel,
    var callback: ((RetrieveAccountSummaryResp) -> Unit)?
) {

    /**
     * Only one of the collapsed and expanded sub-layouts is visible at a time. These two methods
     * flip them.
     */
    private fun displayAsCollapsed() {
        Logger.root.info("displayAsCollapsed()")

        binding.llTransactionBalance.apply {
            llExpanded.setVisibility(View.GONE)
            llCollapse.setVisibility(View.VISIBLE)
        }
    }

    private fun displayAsExpanded() {
        Logger.root.info("displayAsExpanded()")

        binding.llTransactionBalance.apply {
            llExpanded.setVisibility(View.VISIBLE)
            llCollapse.setVisibility(View.GONE)
        }
    }

    /**
     * This hides the whole card. No method here makes root visible again, so the card stays hidden
     * for later emissions.
     */
    private fun displayAsNoTransactionLayout() {
        Logger.root.info("displayAsNoTransactionLayout()")

        binding.llTransactionBalance.apply {

            root.setVisibility(View.GONE)
        }
    }

    private fun onViewAllClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        TransactionFilterConfig.reset()

        NavigationBreadCrumbConfig.load(fragment.act)?.let {
            it.transactionBreadCrumb = TransactionTabEnum.All
            it.transactionStartPoint = TransactionStartPoint.DashBoard
            it.saveIntoSharedPref()
        }

        val bundle = AccountHomeFragmentDirections.toTransactionListFromOutstanding()

        NavigationHelper.navigate(navController, bundle)
    }

    /**
     * A missing count shows "-". Values 1 to 99 show as digits, above 99 as "99+", and 0 or
     * negative as "0". For example, 42 gives "42" and 150 gives "99+".
     */
    private fun updateOutstandingTollCount(resp: RetrieveAccountSummaryResp?) {
        val count = resp?.num_of_outstanding_toll
        if (count == null) {
            binding.llTransactionBalance.valueText.setText("-")
            return
        }

        if (count.toLong() in 1..99) {
            binding.llTransactionBalance.valueText.setText(count.toString())
        } else if (count.toLong() > 99) {
            binding.llTransactionBalance.valueText.setText("99+")
        } else {
            binding.llTransactionBalance.valueText.setText("0")
        }
    }

    private fun updateDataIntoUI(resp: RetrieveAccountSummaryResp?) {
        // A null summary counts as a non-temporary account with a zero balance.
        val isTempAccount = resp?.let { it.isTempAccount() } ?: false
        val transaction_balance = resp?.transaction_balance ?: BigDecimal.ZERO
        Logger.root.info(
            "TransactionOutStandardLayoutMan.updateDataIntoUI()" +
                    ", isTempAccount: $isTempAccount" +
                    ", balance: ${resp?.transaction_balance}" +
                    ", Bigger then 0: ${transaction_balance > BigDecimal.ZERO}"
        )

        // The text is "HK$ " followed by the formatter's rendering of the balance. A null or zero
        // balance is still formatted.
        val strTransactionBalance =
            StringBuilder()
                .append("HK$ ")
                .append(
                    TransactionFormatter.formatAmount(
                        fragment.act,
                        transaction_balance
                    )
                )
                .toString()
        Logger.root.info("TransactionOutStandardLayoutMan.updateDataIntoUI(), strTransactionBalance: $strTransactionBalance")

        // Only a balance strictly above zero expands the card and fills firstLabel. Zero or
        // negative goes to secondLabel with the collapsed view. Each label is written only in its
        // own case, so the other keeps its earlier text.
        if (transaction_balance > BigDecimal.ZERO) {
            binding.llTransactionBalance.firstLabel.setText(strTransactionBalance)
            displayAsExpanded()
        } else {
            binding.llTransactionBalance.secondLabel.setText(strTransactionBalance)
            displayAsCollapsed()
        }

        // This reads whatever accountConfigData holds right now. The observer does not fire when
        // only that data changes.
        val account = (homeViewModel.accountConfigData.value)
        if (AccountTypeEnum.getEnumByTypeID(account?.account_type_id) == AccountTypeEnum.TollTag) {
            displayAsNoTransactionLayout()
        } else if (isTempAccount) {
            displayAsNoTransactionLayout()
        }

        Logger.root.info("alex/accountHome, finish update ui: TransactionOutStandardLayoutMan")
    }

    fun setupBodyUI() {
        Logger.root.info("alex/start, TransactionOutStandardLayoutMan.setupBodyUI()")

        homeViewModel.accountSummaryData.observe(
            viewLifecycleOwner,
            Observer { resp ->
                if (resp != null) {
                    // The callback runs before the UI update and only for non-null summaries. A
                    // null emission still redraws the card with "-" and a zero balance.
                    callback?.invoke(resp)
                }

                updateDataIntoUI(resp)
                updateOutstandingTollCount(resp)
            })

        binding.llTransactionBalance.primaryButton.setOnClickListener { view ->
            onViewAllClick(
                view
            )
        }
    }
}
