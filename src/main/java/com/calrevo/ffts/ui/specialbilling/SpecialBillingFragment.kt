/*
 * Shows a pull-to-refresh list of special billing entries from SpecialBillingViewModel. Once the
 * view exists, the toolbar, list adapter and refresh layout are wired first. The fragment then
 * collects the view model's uiState and only after that requests a fetch. Each state toggles the
 * activity's loading indicator, replaces the list items and, when it carries a message, opens an
 * error dialog. Tapping an entry opens its toll list.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RefreshListBinding
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.specialbilling.SpecialBillingViewModel
import app.ui.base.HiltBaseFragment
import s3.SpecialBillingAdapter
import kotlinx.coroutines.launch
import ui.NavigationHelper

class SpecialBillingFragment: HiltBaseFragment() {
    private val viewModel: SpecialBillingViewModel by viewModels()
    private lateinit var binding: RefreshListBinding
    private lateinit var recyclerViewAdapter: SpecialBillingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Views must be set up before observing, because the collector writes to
        // recyclerViewAdapter and binding.refreshLayout, and reading the lateinit adapter before
        // it is assigned would throw.
        setupViews()
        observeData()
        
        // Initial data fetch
        viewModel.fetchSpecialBilling()
    }

    private fun setupViews() {
        // Setup Toolbar
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }

        // Setup RecyclerView
        recyclerViewAdapter = SpecialBillingAdapter { specialBilling ->
            NavigationHelper.navigateSafely(
                findNavController(),
                SpecialBillingTollListFragmentDirections.actionToTollList(specialBilling.no)
            )
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = recyclerViewAdapter
        }

        // Setup SwipeRefreshLayout
        binding.refreshLayout.apply {
            setSize(SwipeRefreshLayout.DEFAULT)
            // The drag distance, in pixels, that the user must pull before the refresh listener
            // fires.
            setDistanceToTriggerSync(300)
            setColorSchemeColors(requireBaseActivity().getColor(R.color.primary))
            setOnRefreshListener { refreshData() }
        }
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, and restarts when
            // it returns to STARTED.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                // Handle loading state
                if (state.isLoading) {
                    requireBaseActivity().showLoading()
                } else {
                    requireBaseActivity().hideLoading()
                    // The swipe spinner clears only when a state arrives with isLoading false, so
                    // a pull-to-refresh stays visible until the fetch settles.
                    binding.refreshLayout.isRefreshing = false
                }

                // Handle data (the list kept while loading, or the new one, empty once all are paid)
                recyclerViewAdapter.setItems(state.specialBillingList.toMutableList())

                // Handle errors
                state.errorMessage?.let { message ->
                    ErrorDialogHelper.showDialog(
                        context = requireBaseActivity(),
                        title = message,
                        positiveButtonText = getString(R.string.ok),
                        positiveButtonOnClick = { /* Do nothing */ },
                        negativeButtonText = R.string.cancel,
                        negativeButtonOnClick = { /* Do nothing */ },
                        null
                    )
                }
            }
        }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    /**
     * This runs the same fetch as the initial load, and the loading state it emits drives the
     * spinner reset in the collector.
     */
    private fun refreshData() {
        viewModel.fetchSpecialBilling()
    }
}
