/*
 * Shows a paged list of tolls for one billing number taken from the navigation arguments, with
 * every screen update driven by the view model's UI state flow. After the view is created, it
 * wires the toolbar, list, swipe-to-refresh and pay button, starts collecting state, then requests
 * the first page. Scrolling near the end requests more pages with loadMore, and pull-to-refresh
 * asks for the first page again. Each collected state updates the loading indicators, list items,
 * header summary and error dialog.
 */
package com.calrevo.ffts.ui.specialbilling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingPaymentData
import com.calrevo.ffts.viewmodel.specialbilling.SpecialBillingTollViewModel
import app.ui.base.HiltBaseFragment
import s3.SpecialBillingTollListFragmentArgs
import s3.TransactionAdapter
import app.binding.ActivityWorkOrderListBinding
import app.ui.dialog.ErrorDialogHelper
import ui.NavigationHelper
import java.math.BigDecimal
import kotlinx.coroutines.launch
import animation.AnimationHelper

class SpecialBillingTollListFragment : HiltBaseFragment() {

    private val viewModel: SpecialBillingTollViewModel by viewModels()
    private val navArgs: SpecialBillingTollListFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: ActivityWorkOrderListBinding
    private lateinit var tollAdapter: TransactionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityWorkOrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        setupViews()
        observeData()
        // The state collector is already running, so this request's results reach handleState;
        // like a refresh, it passes no loadMore flag.
        viewModel.fetchSpecialBillingToll(navArgs.billingNo)
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }

        tollAdapter = TransactionAdapter(requireContext())

        binding.refreshList.apply {
            adapter = tollAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)

            // Load the next page once the list is scrolled to its end
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Example: 5 visible children starting at position 14 with 20 items gives 19
                    // >= 19, so the next page is requested one item before the true end; an empty
                    // list reports position -1, which the second check rejects.
                    val isLastVisibleItem = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 1 && firstVisibleItemPosition >= 0
                    val currentState = viewModel.uiState.value

                    // The three state checks stop repeated scroll events from starting overlapping
                    // page requests or asking past the last page.
                    if (isLastVisibleItem && !currentState.isLoading && !currentState.isPaginationLoading && !currentState.isLastPage) {
                        viewModel.fetchSpecialBillingToll(navArgs.billingNo, loadMore = true)
                    }
                }
            })
        }

        binding.refreshContainer.apply {
            setSize(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.DEFAULT)
            setDistanceToTriggerSync(300)
            setColorSchemeColors(requireBaseActivity().getColor(R.color.primary_blue))
            setOnRefreshListener { reloadTolls() }
        }

        binding.actionPrimary.setOnClickListener {
            navigateToPayment(it)
        }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun reloadTolls() {
        viewModel.fetchSpecialBillingToll(navArgs.billingNo)
    }

    private fun navigateToPayment(view: View) {
        val billingNo = navArgs.billingNo
        // With no toll amount the payment starts at zero; otherwise the value goes through the
        // BigDecimal constructor.
        val amount = viewModel.uiState.value.tollAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val paymentData = SpecialBillingPaymentData(billingNo, amount)
        NavigationHelper.navigate(
            findNavController(),
            SpecialBillingNavDirections.create(null, null, paymentData)
        )
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and restarts when
            // it returns there.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state -> handleState(state) }
        }
    }

    private fun handleState(state: SpecialBillingTollViewModel.SpecialBillingTollUIState) {
        if (state.isLoading) {
            requireBaseActivity().showLoading()
        } else {
            requireBaseActivity().hideLoading()
            // Any non-loading state also ends the swipe-to-refresh spinner.
            binding.refreshContainer.isRefreshing = false
        }

        tollAdapter.setLoadState(state.isPaginationLoading, state.isLastPage)

        // Page 0 replaces the whole list; later pages append only the part of the state's list the
        // adapter lacks, e.g. 20 shown and 40 in state adds items 20 to 39, while an equal or
        // shorter list adds nothing.
        if (state.currentPage == 0) {
            tollAdapter.setItems(state.specialBillingTollList)
        } else {
            val currentSize = tollAdapter.getDataCount()
            val newSize = state.specialBillingTollList.size
            if (newSize > currentSize) {
                val newItems = state.specialBillingTollList.subList(currentSize, newSize)
                tollAdapter.addItems(newItems)
            }
        }

        // The header and button text are filled only once both the count and the amount are known.
        if (state.tollCount != null && state.tollAmount != null) {
            AnimationHelper.slideIn(binding.contentLayout)
            val count = NavigationHelper.getString(R.string.special_billing_no)
            binding.actionHeader.text = "${state.tollCount} $count"
            binding.tvHeaderStatus.text = NavigationHelper.formatAmount(state.tollAmount)
            binding.actionPrimary.text = getString(R.string.refresh_when_skip, state.tollCount)
        }

        // A dialog appears for every collected state that carries a message, and its OK handler
        // does nothing further.
        state.errorMessage?.let {
            ErrorDialogHelper.showDialog(
                activity = requireBaseActivity(),
                message = it,
                positiveButtonText = getString(R.string.button_ok),
                onPositiveClick = { },
                R.string.dialog_title,
                null,
                null)
        }
    }
}
