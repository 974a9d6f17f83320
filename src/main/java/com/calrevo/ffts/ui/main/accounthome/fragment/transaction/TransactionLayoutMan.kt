/*
 * Runs the recent-transactions section of the account home drawer. setupBodyUI wires the view-all
 * button, creates the adapter, and then registers the LiveData observers. The adapter must exist
 * before the txnShortListData observer fires, because updateDataIntoUI pushes rows through
 * adapter?.updateDataList and they would be dropped while adapter is null. Observers use
 * fragment.viewLifecycleOwner, so setupBodyUI must run while the fragment has a view. Row clicks
 * open the transaction detail, and the view-all button stores breadcrumb state before opening the
 * full list.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.transaction

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.navigation.TransactionStartPoint
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import app.binding.DrawerScreenBinding
import language.LanguageHelper
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

class TransactionLayoutMan(
    private val fragment: BaseFragment,
    private val binding: DrawerScreenBinding,
    private val homeViewModel: AccountHomeViewModel,
    private val navController: NavController
) {

    /**
     * This stays null until setupAdapter runs.
     */
    private var adapter: TransactionAdapter? = null

    private fun setupDataObserver() {
        // Updates are skipped once the view is gone or the activity is finishing. emptyLayout is
        // hidden only when the summary reports a temporary account. A null summary or a
        // non-temporary account shows it.
        homeViewModel.accountSummaryData.observe(fragment.viewLifecycleOwner, Observer { resp ->
            if (fragment.view != null && fragment.activity != null && fragment.activity?.isFinishing() != true) {
                if (homeViewModel.accountSummaryData.value?.isTempAccount() == true) binding.emptyLayout.setVisibility(
                    View.GONE
                ) else binding.emptyLayout.setVisibility(
                    View.VISIBLE
                )
            }
        })

        // A null emission becomes an empty list, which shows the empty view.
        homeViewModel.txnShortListData.observe(fragment.viewLifecycleOwner, Observer { arrayList ->
            updateDataIntoUI(arrayList.orEmpty())
        })
    }

     private fun setupAdapter() {
        // The adapter starts with an empty list. Rows arrive later through updateDataList.
        adapter = TransactionAdapter(
            fragment.act,
            LanguageHelper.instance.getLocale(fragment.act),
            ArrayList<TransactionData>(),
            object : TransactionAdapter.OnTransactionClickListener {
                override fun onTransactionClick(transaction: TransactionData?) {
                    // A click with no transaction does nothing.
                    transaction ?: return
                    // Navigation exceptions are logged and swallowed, so a failed navigation
                    // leaves the user on this screen instead of crashing.
                    try {
                        val bundle =  AccountHomeFragmentDirections.toTransactionDetail(transaction)
                        NavigationHelper.navigate(navController, bundle)
                    } catch (e: Exception) {
                        Logger.root.error(e)
                    }
                }
            })

        binding.navSection.transactionList.setAdapter(adapter)

        binding.navSection.transactionList.getItemAnimator()
    }


    private fun updateDataIntoUI(arrayList: List<TransactionData>) {
        // Only the first element is logged, or null for an empty list.
        Logger.root.info("updateDataIntoUI(), arrayList: ${if (arrayList.isNotEmpty()) arrayList[0] else null}")

        if (fragment.view == null || fragment.activity == null) return
        if (fragment.activity?.isFinishing() == true) return

        // An empty list shows the empty view and hides the RecyclerView. Any other size does the
        // reverse.
        if (arrayList.size == 0) {
            binding.navSection.emptyView.root.setVisibility(View.VISIBLE)
            binding.navSection.transactionList.setVisibility(View.GONE)
        } else {
            binding.navSection.emptyView.root.setVisibility(View.GONE)
            binding.navSection.transactionList.setVisibility(View.VISIBLE)
        }

        // The list is copied into a new mutable list. The flag is true only when AccountConfig
        // loads and reports a toll-tag account, so a missing config counts as false.
        adapter?.updateDataList(arrayList.toMutableList(), AccountConfig.load(fragment.act)?.isTollTagAccount() == true)
    }

    fun setupBodyUI() {
        Logger.root.info("TransactionLayoutMan.setupBodyUI()")

        binding.actionButton.setOnClickListener { view: View -> onViewAllClick(view) }

        setupAdapter()
        setupDataObserver()
    }


    private fun onViewAllClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The filter reset and the breadcrumb (All tab, DashBoard start point) are stored before
        // navigate, so they are in place when the list destination opens.
        TransactionFilterConfig.reset()

        // If no breadcrumb config loads, nothing is saved but navigation still goes ahead.
        NavigationBreadCrumbConfig.load(fragment.act)?.let {
            it.transactionBreadCrumb = TransactionTabEnum.All
            it.transactionStartPoint = TransactionStartPoint.DashBoard
            it.saveIntoSharedPref()
        }

        val bundle = AccountHomeFragmentDirections.toTransactionList()
        NavigationHelper.navigate(navController, bundle)
    }


}
