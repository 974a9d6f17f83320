/*
 * Shows a paged list of transactions with tabs, a reference-number search, a filter indicator,
 * per-row checkboxes and a pay button. onViewCreated wires the listeners, then builds the info
 * controller, the tab manager, the paging adapter and the view-model observers in that order,
 * because later steps call the earlier objects. Every reload goes through updatePagingData, which
 * replaces the one running collection of the view model's paging flow. Checked rows are held both
 * in the view model and in the adapter. refreshCheckedStatus redraws the select-all label, total,
 * count and action bar from them, while LoadStateCollector switches between the loading overlay,
 * the list and the empty footer.
 */
package com.calrevo.ffts.ui.transaction

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import animation.AnimationHelper
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.navigation.TransactionStartPoint
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import com.calrevo.ffts.ui.inbox.NotificationInboxLoadStateAdapter
import com.calrevo.ffts.viewmodel.transaction.TransactionViewModel
import com.google.android.material.appbar.MaterialToolbar
import app.ui.base.BaseFragment
import app.format.TransactionAdapter
import app.binding.ContentListBinding
import dialog.DialogHelper
import app.ui.transaction.TransactionInfoController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch
import language.LanguageHelper
import app.log.Logger
import app.ui.base.BackPressHandler
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import ui.ClickTracker
import ui.NavigationHelper
import ui.OnItemCheckListener
import ui.OnItemClickListener
import web.LoadingEventListener

class TransactionFragment : BaseFragment(), BackPressHandler {

    /**
     * Set in onCreateView; every helper below reads it, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: ContentListBinding
    /**
     * Scoped to the activity, so selection, breadcrumb and search state outlive this fragment's
     * view being destroyed and recreated.
     */
    private val viewModel by activityViewModels<TransactionViewModel>()
    /**
     * Both managers are created in onViewCreated; onResume reads tabLayoutManager.lastTabEnum and
     * so relies on onViewCreated having run first.
     */
    private lateinit var transactionInfoManager: TransactionInfoController
    private lateinit var tabLayoutManager: TabLayoutManager
    /**
     * The single coroutine currently feeding paging data to the adapter; updatePagingData cancels
     * it before starting a new one, so an older query cannot submit after a newer one.
     */
    private var updateJob: Job? = null
    private lateinit var pagingAdapter: TransactionAdapter

    /**
     * Builds the adapter with a row click that saves the breadcrumb and opens the detail, and a
     * checkbox callback that stores the change in the view model. It also starts watching load
     * states and reloads whenever the account config changes, so binding and tabLayoutManager must
     * already be set.
     */
    private fun initPagingAdapter() {
        Logger.root.info("initPagingAdapter()")
        pagingAdapter =
            TransactionAdapter(
                requireBaseActivity(),
                LanguageHelper.locale(requireBaseActivity()),
                object : OnItemClickListener<TransactionData> {
                    override fun onItemClick(
                        view: View?,
                        item: TransactionData
                    ) {
                        // Saving the selected tab first lets restoreBreadCrumb reselect it when
                        // the user comes back from the detail screen.
                        viewModel.setTransactionBreadCrumb(requireBaseActivity(), tabLayoutManager.getSelectedTabEnum())
                        Logger.root.info("transactiondetail go-in $item")
                        NavigationHelper.navigate(findNavController(), TransactionFragmentDirections.actionToTransactionDetail(item))
                    }
                },
                object : OnItemCheckListener<TransactionData> {
                    override fun onItemChecked(
                        item: TransactionData,
                        isChecked: Boolean
                    ) {
                        Logger.root.info("onItemCheckChanged(), item: ${item.transaction_id}, isChecked: $isChecked")
                        // The view model's list is what the checkedBoxList observer and
                        // syncCheckedState later read back.
                        viewModel.saveCheckedBoxItemToList(item, isChecked)
                    }
                })

        // The footer adapter shows the append load state below the rows; its retry asks the paging
        // adapter to retry the failed load.
        binding.list.adapter = pagingAdapter.withLoadStateFooter(
            NotificationInboxLoadStateAdapter {
                pagingAdapter.retry()
            }
        )

        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // touches an old view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            pagingAdapter.loadStateFlow.collect(LoadStateCollector(this@TransactionFragment))
        }

        // Each account config value restarts paging with a null tab rather than the selected one.
        viewModel.accountConfig.observe(
            viewLifecycleOwner,
            FunctionObserver { accConf ->
                updatePagingData(this@TransactionFragment, null)
                // Checkboxes are hidden only for a loaded TollTag account; a null config leaves
                // them shown.
                pagingAdapter.setCheckboxHidden((accConf != null) && AccountTypeEnum.getEnumByTypeID(accConf.account_type_id) == AccountTypeEnum.TollTag)
            }
        )
    }

    /**
     * Clears the selection config, then pops back up to and including the toTransaction
     * destination. It always returns true, so the back press counts as handled.
     */
    private fun navigateBack(): Boolean {
        viewModel.resetTransactionSelectionConfig()
        findNavController().popBackStack(R.id.toTransaction, true)
        return true
    }

    /**
     * These helpers take the fragment explicitly and read its lateinit fields, so they work only
     * after onViewCreated has set them.
     */
    companion object {
        /**
         * Receives every CombinedLoadStates from the adapter and switches between the loading
         * overlay and the list or empty footer.
         */
        private class LoadStateCollector(
            private val fragment: TransactionFragment
        ) : FlowCollector<CombinedLoadStates> {

            private suspend fun handleLoadStates(
                loadStates: CombinedLoadStates
            ) {
                Logger.root.info("loadStates.Update(), loadStates: $loadStates")

                // While a refresh loads, the empty footer is hidden and the activity overlay shows
                // progress. The pull-to-refresh spinner is stopped so that only one indicator is
                // visible.
                if (loadStates.refresh is LoadState.Loading) {
                    Logger.root.info("loadStates.Update(), 1. isLoadState, loadStates: $loadStates")
                    fragment.binding.footer.root.visibility = View.GONE
                    fragment.requireBaseActivity().showLoading()
                    fragment.binding.refreshLayout.isRefreshing = false
                } else {
                    // NotLoading and Error refreshes both land here. For example, a refresh that
                    // ends with 0 items shows the empty footer and hides the list.
                    Logger.root.info("loadStates.Update(), 2. isNotLoadState, loadStates: $loadStates")
                    updateEmptyState(fragment, fragment.pagingAdapter.itemCount)
                    // Checks are restored from the view model before refreshCheckedStatus runs,
                    // because the total, count and select-all label are read from the adapter.
                    fragment.pagingAdapter.syncCheckedState(fragment.viewModel.currentCheckedBoxList())
                    refreshCheckedStatus(fragment)
                    fragment.requireBaseActivity().hideLoading()
                    fragment.binding.refreshLayout.isRefreshing = false
                }

                Logger.root.info("lifecycleScope.launchWhenCreated ${loadStates.refresh}")
            }

            override suspend fun emit(
                value: CombinedLoadStates
            ) {
                handleLoadStates(value)
            }
        }

        /**
         * Runs on the main dispatcher in a fresh scope that is not bound to the view. With any
         * checked item the action bar slides in. With none, it slides out only when it is
         * currently visible, so an already hidden bar is not animated again.
         */
        private fun playCheckedCountAnimation(
            fragment: TransactionFragment
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                if (fragment.pagingAdapter.getCheckedItemCount() > 0) {
                    AnimationHelper.slideIn(fragment.binding.actionsLayout)
                } else {
                    if (fragment.binding.actionsLayout.visibility == View.VISIBLE) {
                        AnimationHelper.slideOut(fragment.binding.actionsLayout)
                    }
                }
            }
        }

        /**
         * For example, 3 checked rows fill the string resource's placeholder with 3.
         */
        private fun updateCheckedCountText(
            fragment: TransactionFragment
        ) {
            fragment.binding.primaryButton.text =
                fragment.getString(
                    R.string.payment_xxx_items_selected,
                    fragment.pagingAdapter.getCheckedItemCount()
                )
        }

        /**
         * Rounds the adapter's toll total half-up to two places and prints it with exactly two
         * decimals and no grouping: 1234.565 becomes HK$ 1234.57 and 1234.5 becomes HK$ 1234.50.
         * DecimalFormat() uses the default locale's symbols, so the decimal separator follows the
         * device locale.
         */
        private fun updateTotalAmount(
            fragment: TransactionFragment
        ) {
            val df = DecimalFormat()
            df.maximumFractionDigits = 2
            df.minimumFractionDigits = 2
            df.isGroupingUsed = false

            Logger.root.info("updateCheckedStatusIntoUI, ${fragment.viewModel.currentCheckedBoxList().size}")
            Logger.root.info("updateCheckedStatusIntoUI, ${fragment.viewModel.currentCheckedBoxList()}")

            val marked = fragment.pagingAdapter.getTotalToll()
            val rounded = marked.setScale(2, RoundingMode.HALF_UP)
            val formatTotal = try {
                df.format(rounded)
            } catch (e: Exception) {
                null
            }
            fragment.binding.hint.text = "HK$ $formatTotal"
        }

        /**
         * The filter icon shows only when a config exists and reports an applied filter; a null
         * config hides it.
         */
        private fun updateFilterIndicator(
            fragment: TransactionFragment
        ) {
            val isVisible: Boolean =
                fragment.viewModel.transactionFilterConfig.value?.hasFilterApplied()
                    ?: false

            fragment.binding.iconRight.visibility =
                if (isVisible) View.VISIBLE
                else View.GONE
        }

        /**
         * Zero or fewer items show the empty footer in place of the list; any positive count shows
         * the list.
         */
        private fun updateEmptyState(
            fragment: TransactionFragment,
            dataSize: Int
        ) {
            Logger.root.info("getNotificationFromDB().onChanged(), dataList.size: $dataSize")

            if (dataSize <= 0) {
                // showFooterView
                fragment.binding.footer.root.visibility = View.VISIBLE
                fragment.binding.list.visibility = View.GONE
            } else {
                fragment.binding.footer.root.visibility = View.GONE
                fragment.binding.list.visibility = View.VISIBLE
            }
        }

        private fun updateTransactionCount(
            fragment: TransactionFragment,
            item: Int
        ) {
            fragment.transactionInfoManager.showCount(item)
        }

        /**
         * Every list reload goes through here. It stops the spinner, stamps the request with the
         * current time, cancels the previous collection, and collects a new flow from the view
         * model for the given tab, which may be null.
         */
        private fun updatePagingData(
            fragment: TransactionFragment,
            transactionTabEnum: TransactionTabEnum?
        ) {
            fragment.binding.refreshLayout.isRefreshing = false
            val timeStamp = NavigationHelper.formatTimestamp(
                Calendar.getInstance().timeInMillis
            )
            // Cancelling first keeps at most one flow submitting into the adapter.
            fragment.updateJob?.cancel()
            fragment.updateJob = null
            // Launched in the fragment's lifecycleScope rather than the view's, so it ends only
            // when cancelled here or when the fragment itself is destroyed.
            fragment.updateJob =
                fragment.lifecycleScope.launch {
                    // cancellable() checks for cancellation on each emission, so a cancelled job
                    // stops at the next value.
                    fragment.viewModel.retrieveTransactionPagingFlow(timeStamp, transactionTabEnum)
                        .cancellable().collect(
                        object: FlowCollector<PagingData<TransactionData>> {
                            override suspend fun emit(value: PagingData<TransactionData>) {
                                // Logged as text: Gson cannot reflect into PagingData's locks on a JVM with modules.
                                Logger.root.info("setUpPagingAdapter: $value")
                                // submitData suspends while this PagingData is in use, so
                                // refreshCheckedStatus below runs only after the generation is
                                // replaced; LoadStateCollector updates the UI as pages arrive.
                                fragment.pagingAdapter.submitData(value)
                                refreshCheckedStatus(fragment)
                            }
                        }
                    )
                }
        }

        /**
         * The select-all button is hidden on the PAID tab and for TollTag accounts, with PAID
         * checked first. Any other case, including a null tab or type, shows it.
         */
        private fun updateSelectButton(
            fragment: TransactionFragment
        ) {
            Logger.root.info("updateDataIntoSelectButton tabEnum ${fragment.viewModel.transactionTab.value}")
            when {
                fragment.viewModel.transactionTab.value == TransactionTabEnum.PAID -> {
                    fragment.binding.tertiaryButton.visibility = View.GONE
                }
                fragment.viewModel.accountType.value == AccountTypeEnum.TollTag -> {
                    fragment.binding.tertiaryButton.visibility = View.GONE
                }
                else -> {
                    fragment.binding.tertiaryButton.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Shows clear-all once at least one row is checked and the checked count reaches the toll
         * item count. For example, 3 of 3 gives clear-all, 2 of 5 gives select-all, and 0 of 0
         * gives select-all.
         */
        private fun updateSelectAllText(
            fragment: TransactionFragment
        ) {
            Logger.root.info("updateSelectAllText()")
            val checked = fragment.pagingAdapter.getCheckedItems().size
            val items = fragment.pagingAdapter.getTollItemCount()
            val btnString =
                if ((checked > 0) && (checked >= items)) {
                    fragment.getString(R.string.common_clear_all)
                } else {
                    fragment.getString(R.string.common_select_all)
                }

            fragment.binding.tertiaryButton.text = btnString
        }

        /**
         * Chooses the tab to show on returning to this screen. It picks All for a TollTag account
         * or a visit started from the dashboard, and otherwise the tab saved in the breadcrumb; a
         * null result leaves the tab unchanged.
         */
        private fun restoreBreadCrumb(
            fragment: TransactionFragment
        ) {
            val breadCrumb = fragment.viewModel.navigationBreadCrumbConfig.value
            val accConfig = fragment.viewModel.accountConfig.value

            val tabEnum =
                when {
                    (AccountTypeEnum.getEnumByTypeID(accConfig?.account_type_id) == AccountTypeEnum.TollTag) ||
                        (breadCrumb?.transactionStartPoint == TransactionStartPoint.DashBoard) -> {
                        TransactionTabEnum.All
                    }
                    else -> {
                        breadCrumb?.transactionBreadCrumb
                    }
                }

            tabEnum?.let {
                fragment.tabLayoutManager.selectTab(it)
                updateSelectButton(fragment)
            }
            // The start point is cleared on the stored config object and written back, so a later
            // call falls back to the saved tab instead of forcing All again.
            breadCrumb?.transactionStartPoint = null
            breadCrumb?.let {
                fragment.viewModel.updateNavigationBreadCrumbConfig(it)
            }
        }

        /**
         * Done, Go, or an Enter key-down runs the search with the field's text on the selected tab
         * and returns true to consume the event. Anything else, including Enter key-up, returns
         * false.
         */
        private fun onSearchAction(
            fragment: TransactionFragment,
            view: TextView,
            i: Int,
            ke: KeyEvent?
        ): Boolean {
            return when {
                (i == EditorInfo.IME_ACTION_DONE)
                    || (i == EditorInfo.IME_ACTION_GO)
                    || ((ke != null) && (ke.keyCode == KeyEvent.KEYCODE_ENTER) && (ke.action == KeyEvent.ACTION_DOWN)) -> {
                    fragment.viewModel.setPaymentRefNo(fragment.binding.searchInput.text.toString())
                    updatePagingData(fragment, fragment.tabLayoutManager.getSelectedTabEnum())
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Clearing the text also fires afterTextChanged, which hides the close icon; the list then
         * reloads without a reference number.
         */
        private fun onClearSearchClick(
            fragment: TransactionFragment,
            view: View
        ) {
            fragment.binding.searchInput.text?.clear()
            fragment.viewModel.clearPaymentRefNo()
            updatePagingData(fragment, fragment.tabLayoutManager.getSelectedTabEnum())
        }

        private fun onNavigateUpClick(
            fragment: TransactionFragment,
            view: View
        ) {
            fragment.navigateBack()
        }

        /**
         * Tapping the body hides the keyboard, and preventDoubleClick guards against repeated
         * taps.
         */
        private fun onHideKeyboardClick(
            fragment: TransactionFragment,
            view: View
        ) {
            ClickTracker.preventDoubleClick(view)
            fragment.requireBaseActivity().hideKeyBoard(view)
        }

        /**
         * Pull-to-refresh reloads the selected tab; updatePagingData turns the spinner off at once
         * and the loading overlay takes over.
         */
        private fun onRefresh(
            fragment: TransactionFragment
        ) {
            updatePagingData(fragment, fragment.tabLayoutManager.getSelectedTabEnum())
        }

        /**
         * Handles the primary button. A TollTag account gets an alert dialog instead of payment.
         * Any other account saves the current tab in the breadcrumb and opens the payment flow
         * with the checked rows.
         */
        private fun onTollTagClick(
            fragment: TransactionFragment,
            view: View
        ) {
            ClickTracker.preventDoubleClick(view)

            if (fragment.viewModel.accountType.value == AccountTypeEnum.TollTag) {
                DialogHelper.showDialog(
                    fragment.requireBaseActivity(),
                    fragment.getString(R.string.switch_to_non_touch),
                    { onTollTagDialogConfirm(it) },
                    R.string.common_alert,
                    false
                )
            } else {
                fragment.viewModel.setTransactionBreadCrumb(
                    fragment.requireBaseActivity(),
                    fragment.tabLayoutManager.getSelectedTabEnum()
                )
                fragment.startTransactionPayment()
            }
        }

        private fun onTollTagDialogConfirm(
            view: View
        ) {
        }

        /**
         * Selects every row when fewer are checked than there are toll items, storing the
         * adapter's returned list in the view model; otherwise it unchecks all and clears the
         * list. For example, 2 of 5 selects all, 5 of 5 clears, and 0 of 0 clears.
         */
        private fun toggleSelectAll(
            fragment: TransactionFragment
        ) {
            if (fragment.pagingAdapter.getCheckedItemCount() < fragment.pagingAdapter.getTollItemCount()) {
                Logger.root.info("selectAll saveAllCheckedBoxList")
                val all = fragment.pagingAdapter.selectAll(true)
                fragment.viewModel.saveAllCheckedBoxList(all)
            } else {
                Logger.root.info("selectAll clearCheckedBoxList")
                fragment.pagingAdapter.selectAll(false)
                fragment.viewModel.clearCheckedBoxList()
            }
        }

        private fun onSelectAllClick(
            fragment: TransactionFragment,
            view: View
        ) {
            ClickTracker.preventDoubleClick(view)
            toggleSelectAll(fragment)
        }

        private fun onInfoClick(
            fragment: TransactionFragment,
            view: View
        ) {
            // Ignored while the list is refreshing.
            if (fragment.binding.refreshLayout.isRefreshing) {
                return
            }
            // Saves the current tab so it can be restored on return, then opens the info
            // destination.
            fragment.viewModel.setTransactionBreadCrumb(
                fragment.requireBaseActivity(),
                fragment.tabLayoutManager.getSelectedTabEnum()
            )
            NavigationHelper.navigate(fragment.findNavController(), TransactionFragmentDirections.actionWithoutArguments())
        }

        /**
         * Redraws every selection-dependent view from the adapter: the select-all label, the
         * total, the selected-count text and the action bar animation. The view model list is only
         * logged here.
         */
        private fun refreshCheckedStatus(
            fragment: TransactionFragment
        ) {
            updateSelectAllText(fragment)

            val checkedBoxList = fragment.viewModel.currentCheckedBoxList()
            Logger.root.info("updateCheckedStatusIntoUI, checkedList ${checkedBoxList.size}")

            updateTotalAmount(fragment)
            updateCheckedCountText(fragment)
            playCheckedCountAnimation(fragment)
        }
    }

    /**
     * Registers view-lifecycle observers. It runs last in onViewCreated because the callbacks use
     * tabLayoutManager, transactionInfoManager and pagingAdapter.
     */
    private fun setupDataObserver() {
        Logger.root.info("onViewCreated(), transactionTabEnum: ${viewModel.transactionTab.value}")

        // refreshCheckedStatus already sets the select-all label, so the second call repeats it.
        viewModel.checkedBoxList.observe(
                viewLifecycleOwner,
                FunctionObserver {
                    refreshCheckedStatus(this@TransactionFragment)
                    updateSelectAllText(this@TransactionFragment)
                }
            )

        // On each filter config value, restores the breadcrumb tab, updates the filter icon,
        // applies any transaction handed over through the selection config, then selects the view
        // model's current tab.
        viewModel.transactionFilterConfig.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // Breadcrumb
                restoreBreadCrumb(this@TransactionFragment)

                updateFilterIndicator(this@TransactionFragment)

                Logger.root.info("setupDataObserver selectedTransaction ${viewModel.transactionSelectionConfig.value?.selectedTransaction.toString()}")
                Logger.root.info("setupDataObserver transactionBreadCrumb ${viewModel.navigationBreadCrumbConfig.value?.transactionBreadCrumb.toString()}")

                // A handed-over transaction is checked in the view model before the list loads, so
                // syncCheckedState shows it checked once loading finishes.
                viewModel.transactionSelectionConfig.value?.selectedTransaction?.let {
                    Logger.root.info("selectedTransaction: $it")
                    viewModel.saveCheckedBoxItemToList(it, true)
                    Logger.root.tag("transactionTest").info("TransactionFragment.onResume(), 2.3")

                    // Reloads only once an account config is present; until then the accountConfig
                    // observer in initPagingAdapter triggers the load.
                    if (viewModel.accountConfig.value != null) {
                        updatePagingData(this@TransactionFragment, null)
                    }

                    playCheckedCountAnimation(this@TransactionFragment)
                }

                viewModel.transactionTab.value?.let {
                    tabLayoutManager.selectTab(it)
                }
            }
        )

        viewModel.transactionTab.observe(
            viewLifecycleOwner,
            FunctionObserver {
                updateSelectButton(this@TransactionFragment)
                updateSelectAllText(this@TransactionFragment)
            }
        )

        // 設定 UI Models
        viewModel.haveWaivedTransaction.observe(
            viewLifecycleOwner,
            FunctionObserver { waiveValue ->
                Logger.root.info("Update WaiveData $waiveValue")
                // A null value is treated as no waived transaction.
                tabLayoutManager.updatePaidTabLabel(waiveValue ?: false)
            }
        )

        viewModel.transactionCount.observe(
            viewLifecycleOwner,
            FunctionObserver { item ->
                Logger.root.info("Update totalTransaction $item")
                // A null count shows as 0.
                updateTransactionCount(this@TransactionFragment, item ?: 0)
            }
        )

        viewModel.accountConfig.observe(
            viewLifecycleOwner,
            FunctionObserver { transactionTabEnum ->
                transactionInfoManager.displayInfoDialogIfNotYet()
            }
        )
    }

    private fun setupInfoClickListener() {
        binding.secondaryButton.setOnClickListener {
            onInfoClick(this@TransactionFragment, it)
        }
    }

    /**
     * The controller receives the binding and views taken from it; init must follow construction.
     */
    private fun setupTransactionInfoManager() {
        transactionInfoManager =
            TransactionInfoController(
                this,
                viewModel,
                binding.imageButton,
                binding,
                binding.panel
            )

        transactionInfoManager.init()
    }

    /**
     * A tab change stores the tab in the view model, shows the spinner, reloads that tab and
     * scrolls to the top. start() is called only after the callback is in place.
     */
    private fun setupTabLayout() {
        tabLayoutManager = TabLayoutManager(
            this,
            viewModel,
            binding,
            object: DataCallback<TransactionTabEnum> {
                override fun onData(data: TransactionTabEnum) {
                    Logger.root.info("TransactionTabAdapter.onTabSelectedListener(), data.transactionTypeId: ${data.transactionTypeId}")
                    viewModel.setTransactionTab(data)
                    binding.refreshLayout.isRefreshing = true
                    updatePagingData(this@TransactionFragment, data)
                    binding.list.scrollToPosition(0)
                }
            }
        )

        tabLayoutManager.start()
    }

    /**
     * Passes the adapter's checked rows as an array, together with an empty pay-all record with a
     * zero amount, to the payment method screen.
     */
    private fun startTransactionPayment() {
        val selected = pagingAdapter.getCheckedItems()
            .toTypedArray()

        Logger.root.info("startTransactionPayment(), getCheckedDataList.size: ${pagingAdapter.getCheckedItems().size}")
        Logger.root.info("startTransactionPayment(), getCheckedBoxItemList.size: ${viewModel.currentCheckedBoxList().size}")

        // The breadcrumb is loaded from storage and given the current tab on that loaded object.
        val breadCrumb = NavigationBreadCrumbConfig.load(requireBaseActivity())
        breadCrumb?.transactionBreadCrumb = tabLayoutManager.getSelectedTabEnum()

        try {
            val payAll =
                TransactionPayAll(
                    ArrayList<String>(),
                    BigDecimal.ZERO
                )

            findNavController()
                .navigate(TransactionFragmentDirections.actionToPaymentMethod(selected, payAll))
        } catch (ce: Exception) {
            // NavController.navigate throws when the action is not valid from the current
            // destination; such a failure is logged and the screen stays put.
            Logger.root.error(ce)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without the container; the fragment
        // framework attaches the returned root.
        binding = ContentListBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    /**
     * Each resume reloads transaction data for the last tab, showing the spinner while the view
     * model reports loading.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadTransactionData(
            requireBaseActivity(),
            tabLayoutManager.lastTabEnum,
            object: LoadingEventListener {
                override fun onLoadingStarted() {
                    binding.refreshLayout.isRefreshing = true
                }

                override fun onLoadingFinished() {
                    binding.refreshLayout.isRefreshing = false
                    Logger.root.info("sam isRefreshing = false onResume")
                }
            }
        )
    }

    /**
     * Back presses always go through navigateBack and are reported as handled.
     */
    override fun onBackPressed(): Boolean {
        return navigateBack()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The view model outlives this screen, so the list searches for what the field shows:
        // nothing on a new visit, the kept text on a return from the back stack.
        viewModel.setPaymentRefNo(binding.searchInput.text.toString())
    }

    /**
     * Setup order matters here. The tab manager must exist before initPagingAdapter, whose
     * callbacks read the selected tab, and setupDataObserver comes last because its observers use
     * every manager and the adapter.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: MaterialToolbar = binding.toolbar
        setupToolbar(toolbar)

        binding.searchInput.setOnEditorActionListener { view, i, ke ->
            onSearchAction(this@TransactionFragment, view, i, ke)
        }

        binding.searchInput.addTextChangedListener(
            object: android.text.TextWatcher {
                override fun beforeTextChanged(
                    cs: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    cs: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // The close icon appears only while the field holds text; null or empty text hides
                // it.
                override fun afterTextChanged(
                    s: android.text.Editable?
                ) {
                    Logger.root.verbose("etPaymentSearch doAfterTextChanged")
                    binding.iconClose.visibility =
                        if ((s?.length ?: 0) > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        )

        binding.iconClose.setOnClickListener {
            onClearSearchClick(
                this@TransactionFragment,
                it
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            onNavigateUpClick(
                this@TransactionFragment,
                it
            )
        }

        binding.bodyLayout.setOnClickListener {
            onHideKeyboardClick(
                this@TransactionFragment,
                it
            )
        }

        setupInfoClickListener()

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorSecondary)
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(this@TransactionFragment)
        }
        binding.primaryButton.setOnClickListener {
            onTollTagClick(this@TransactionFragment, it)
        }
        binding.tertiaryButton.setOnClickListener {
            onSelectAllClick(this@TransactionFragment, it)
        }

        // updateFilterIndicator runs once here so the icon is correct before the first filter
        // config value arrives.
        setupTransactionInfoManager()
        updateFilterIndicator(this@TransactionFragment)
        setupTabLayout()
        initPagingAdapter()
        setupDataObserver()
    }
}
