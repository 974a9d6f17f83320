/*
 * Shows a list of tag items in a RecyclerView, fed by the view model's tagList LiveData, with
 * local search filtering, a filter-screen button and a confirmation dialog on item taps.
 * onCreateView inflates the binding. onViewCreated then wires the listeners, builds the adapter,
 * sets the filter icon and starts observing tagList. Each onResume hides the keyboard and asks the
 * view model to retrieve the list again. Every emission goes through updateList, which replaces
 * the adapter data and reapplies the current search text.
 */
package com.calrevo.ffts.ui.driver_card

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.DriverCardManagementBinding
import callback.DataCallback
import app.driver.card.DriverCardManagementFragmentBase
import app.driver.card.TagListAdapter
import app.log.Logger
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.twopiecetag.TagListItem
import com.calrevo.ffts.viewmodel.driver_card.DriverCardViewModel
import ui.ClickTracker
import ui.NavigationHelper

class DriverCardManagementFragment : DriverCardManagementFragmentBase() {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * created.
     */
    private lateinit var binding: DriverCardManagementBinding

    /**
     * Assigned in setupAdapter, which onViewCreated calls before observing tagList, so updateList
     * never sees it uninitialised.
     */
    private lateinit var adapter: TagListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DriverCardManagementBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(
               it
            )
        }

        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }

        binding.filterButton.setOnClickListener {
            onFilterClicked(
               it
            )
        }

        binding.fab.setOnClickListener {
            onFabClicked(
               it
            )
        }

        setupAdapter()

        updateFilterIcon()

        getViewModel().tagList.observe(viewLifecycleOwner) { data ->
            updateList(data!!)
        }

    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is consumed; returning false for any other action leaves it
        // to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchClicked()
            return true
        }


        return false
    }

    fun onSearchClicked() {

        Toast.makeText(requireActivity(), "On Search Clicked", Toast.LENGTH_SHORT).show()

        // Filters the data the adapter already holds, so searching triggers no new retrieval.
        adapter.getFilter().filter(binding.searchInput.text)

    }

    private fun onFilterClicked(view: View) {
        Logger.debug("btnFilter.click()")
        // Throttles the button before navigating so a quick double tap does not push the
        // destination twice.
        ClickTracker.preventDoubleClick(view)
        findNavController().navigate(VehicleActions.primaryAction())
    }

    private fun onFabClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

    }

    override fun onResume() {
        super.onResume()
        requireBaseActivity().hideKeyBoard(binding.root)
        // Runs on every resume, so the list is requested again each time the fragment returns to
        // the foreground; results arrive through the tagList observer.
        observeViewModel()
    }

    /**
     * The getter gets its own JVM name so it does not share the name of the getViewModel() method
     * below.
     */
    @get:JvmName("getDriverCardViewModel")
    private val viewModel: DriverCardViewModel by viewModels()

    private fun observeViewModel() {
        val vm = getViewModel()
        vm.retrieveDriverCardList(requireBaseActivity(), viewLifecycleOwner)
    }

    private fun getViewModel(): DriverCardViewModel {
        return viewModel
    }

    private fun updateFilterIcon() {
        val config = TransactionFilterConfig.load(requireContext())
        // A missing config counts as no filter: null == true is false, so the outline icon is
        // shown.
        val iconRes = if (config?.hasFilterApplied() == true) {
            R.drawable.ic_filter_filled
        } else {
            R.drawable.ic_filter_outline
        }
        binding.filterButton.setImageResource(iconRes)
    }

    private fun setupAdapter() {
        adapter = TagListAdapter(requireBaseActivity(), object : DataCallback<TagListItem> {
            override fun onData(data: TagListItem) {
                // A tap only opens the confirmation dialog; onItemClicked runs only from the
                // dialog's button callback.
                DialogHelper.showDialog(
                    requireBaseActivity(),
                    getString(R.string.title_confirm),
                    getString(R.string.message_confirm_item_clicked),
                    { view ->
                        ClickTracker.preventDoubleClick(view)
                        onItemClicked(data)
                    },
                    true
                )
            }
        })

        binding.recyclerView.adapter = adapter
    }

    private fun updateList(dataList: List<TagListItem>) {
        adapter.setData(dataList)
        // Reapplies the current search text so a refreshed list keeps the user's filter.
        adapter.getFilter().filter(binding.searchInput.text)

        // The count uses the full list size, not the filtered size: for example, 12 items with 3
        // matching still shows 12.
        binding.countText.text = NavigationHelper.format(R.string.format_list_count, dataList.size)

        // Stops the pull-to-refresh spinner once data has arrived.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun onItemClicked(data: TagListItem) {

    }

}
