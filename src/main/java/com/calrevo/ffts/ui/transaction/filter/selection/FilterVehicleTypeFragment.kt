/*
 * Shows a checkable list of vehicle classes and writes the checked ones into the shared
 * transaction filter config. onViewCreated wires the toolbar, both buttons and the adapter, and
 * observes vehicleClassLiveData. Each onResume reloads preferences and starts a vehicle-class
 * fetch, showing the activity's loading indicator until it finishes. Each list that arrives is
 * handed to the adapter together with the current filter config, and the button labels are
 * refreshed. Pressing the apply button stores the checked items, saves the config and navigates to
 * the selection action.
 */
package com.calrevo.ffts.ui.transaction.filter.selection

import app.log.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import binding.FragmentFilterVehicleTypeBinding
import callback.FilterChangedListener
import checklist.VehicleTypeAdapter
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import app.recycler.HorizontalDividerDecoration
import ui.ClickTracker
import ui.OnItemCheckListener
import web.LoadingEventListener

class FilterVehicleTypeFragment : FilterVehicleTypeFragmentBase() {

    /**
     * Passed when saving the config; it ignores the change because the fragment reacts only by
     * navigating away.
     */
    private class NoOpCallback : FilterChangedListener {
        override fun onFilterChanged() {
        }
    }

    private lateinit var binding: FragmentFilterVehicleTypeBinding

    private val viewModel by viewModels<FilterSelectViewModel>()
    private lateinit var adapter: VehicleTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilterVehicleTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // refreshSelectCount reads the lateinit adapter, which onViewCreated creates; onResume
        // runs after onViewCreated in the fragment lifecycle, so it is set by then.
        refreshSelectCount()

        with(viewModel) {
            retrieveSharedPreference(act)
        }
        registerLoadingListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.apply {
            title = getString(2132018854)
            setNavigationOnClickListener {
                ClickTracker.preventDoubleClick(it)
                navController.navigateUp()
            }
        }

        binding.button.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // Clears every item when any is checked, otherwise checks them all.
            val currentCount = adapter.checkedCount()
            // With 3 items checked this passes false and all are cleared; with 0 checked it passes
            // true.
            adapter.setAllChecked(currentCount <= 0)
            refreshSelectCount()
        }

        binding.materialButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            applyFilter()
        }

        adapter = VehicleTypeAdapter(act, object : OnItemCheckListener<VehicleClassLisItem> {
            override fun onItemChecked(item: VehicleClassLisItem, isChecked: Boolean) {
                Logger.debug("onItemCheckChanged(), item: ${item.getVehicleClassName(
                    act
                )}, isChecked: ${isChecked}")

                refreshSelectCount()
            }
        })

        binding.recyclerView.run {
            adapter = this@FilterVehicleTypeFragment.adapter
            addItemDecoration(HorizontalDividerDecoration(act))
        }

        with(viewModel) {
            // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and none
            // touch a stale binding.
            vehicleClassLiveData.observe(viewLifecycleOwner, Observer {
                @Suppress("UNCHECKED_CAST") updateVehicleList(it as List<VehicleClassLisItem>?)

            })
        }
    }

    private fun refreshSelectCount() {
        val currentlySelectedCount = adapter.checkedCount()
        // The checked count is formatted into the apply button text, so 2 checked items put 2 in
        // the label.
        val total = getString(2132019007, currentlySelectedCount)
        binding.materialButton.text = total
        Logger.debug("refreshSelectCount(), checkedCount:$currentlySelectedCount")

        // The other button's label follows the same count, so it always matches what a press will
        // do.
        setupSelectButtonText(currentlySelectedCount > 0)
    }

    private fun setupSelectButtonText(isSelected: Boolean) {
        val textRes = if (isSelected) 2132019006 else 2132019008
        binding.button.run {
            val label = getString(textRes)
            text = label
            requestLayout()
        }
    }

    private fun registerLoadingListener() {
        viewModel.apply {
            // The fetch starts on every resume, so coming back to this screen reloads the list.
            retrieveVehicleClass(object : LoadingEventListener {
                override fun onLoadingStarted() {
                    act.showLoading()
                }

                override fun onLoadingFinished() {
                    act.hideLoading()
                }
            })
        }
    }

    private fun updateVehicleList(vehicleList: List<VehicleClassLisItem>?) {
        // A null list becomes an empty one, so the adapter shows no rows rather than failing.
        adapter.setData(viewModel.transactionFilterConfigLiveData.value, vehicleList
            ?: ArrayList())

        refreshSelectCount()
    }

    private fun applyFilter() {
        val currentList = adapter.checkedItems()

        // If the config LiveData holds no value, nothing is saved and no navigation happens.
        viewModel.transactionFilterConfigLiveData.value?.also { txnFilterConfig ->
            txnFilterConfig.vehicleType = currentList

            viewModel.updateTransactionFilterConfig(txnFilterConfig, NoOpCallback())
            SelectionActions.getSelectionAction().also {
                navController.navigate(it)
            }
        }
    }
}
