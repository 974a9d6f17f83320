/*
 * A screen for picking vehicle numbers as a transaction filter. It loads the options through the
 * view model and shows them in a checkable list that a search field narrows. The checked items are
 * written into the shared filter config. onViewCreated wires the buttons and search field and
 * builds the adapter, while onStart reads stored preferences and starts the vehicle fetch. Fetched
 * data arrives through vehicleFilterLiveData and is pushed into the adapter, and
 * refreshSelectCount keeps both button labels in step after item checks, select-all and list
 * loads.
 */
package com.calrevo.ffts.ui.transaction.filter.selection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.binding.EditorScreenBinding
import app.checklist.VehicleFilterAdapter
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.transaction.filter.VehicleFilterData
import ui.ClickTracker
import ui.OnItemCheckListener
import web.LoadingEventListener
import app.log.Logger
import app.recycler.HorizontalDividerDecoration

/**
 * 挑選車牌號碼
 */
class FilterSelectVehicleFragment : FilterSelectVehicleFragmentBase() {
    private val viewModel by viewModels<FilterSelectViewModel>()

    /**
     * The apply button shows the checked count, and the toggle button reads deselect-all whenever
     * at least one item is checked. For example, a count of 0 gives the select-all label.
     */
    private fun refreshSelectCount() {
        val currentCount = adapter.getCheckedCount()
        binding.materialButton.text = getString(R.string.selectButtonWithArgs, currentCount)
        Logger.info("refreshSelectCount(), checkedCount:$currentCount")
        binding.button.text =
            getString(if (currentCount > 0) R.string.deselectAll else R.string.selectAll)
        binding.button.requestLayout()
    }

    /**
     * Runs from onStart, so the vehicle fetch starts each time the fragment starts. The listener
     * maps its loading start and end to the activity's loading indicator.
     */
    private fun setupCallbacks() {
        viewModel.retrieveVehicleFilter(object : LoadingEventListener {
            override fun onLoadingStarted() {
                act.showLoading()
            }

            override fun onLoadingFinished() {
                act.hideLoading()
            }
        })
    }

    private fun onBackClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.navigateUp()
    }

    private fun onSelectAllClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        // any item checked: deselect all, otherwise select all
        val anyChecked = adapter.getCheckedCount() > 0
        // With 3 items checked this calls selectAll(false) and clears them all; with none checked
        // it calls selectAll(true).
        adapter.selectAll(!anyChecked)
        refreshSelectCount()
    }

    private fun onApplyClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        val vehicleList: List<VehicleFilterData> = adapter.getCheckedItems()
        // If the live data holds no config yet, the checked list is neither stored nor saved, but
        // navigation below still happens.
        val config: TransactionFilterConfig? = viewModel.transactionFilterConfigLiveData.value
        config?.vehicleNo = vehicleList

        // save config
        val config2: TransactionFilterConfig? = viewModel.transactionFilterConfigLiveData.value
        // The second read returns the same live data value, so the config being saved is the one
        // whose vehicleNo was just set.
        config2?.saveIntoSharedPreference()

        Logger.info("btnApply(), TransactionFilterConfig.vehicleList: ${vehicleList.size}")
        val action = FilterSelectVehicleFragmentDirections.action()
        navController.navigate(action)
    }

    private fun performSearch() {
        Logger.info("search(), ${binding.textInput.text}")
        // Runs after every edit through afterTextChanged, and on the keyboard's next action, so
        // the list always follows the current query.
        adapter.filter.filter(binding.textInput.text)
    }

    private fun setupSearchInput() {
        binding.textInput.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                performSearch()
            }
        })
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the next action is consumed (true); other actions return false so the default
        // editor handling still applies.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            performSearch()
            act.hideKeyBoard(view)
            return true
        }
        return false
    }

    private fun updateVehicleList(vehicleList: ArrayList<VehicleFilterData>) {
        Logger.info("updateDataIntoUI(), vehicleList.size: ${vehicleList.size}")
        adapter.setAllItems(vehicleList)
        // Reapplies the current search text so that a freshly loaded list respects a query typed
        // before the data arrived.
        adapter.filter.filter(binding.textInput.text)
        refreshSelectCount()
    }

    /**
     * Set in onCreateView and onViewCreated; any method that reads these before then throws
     * because they are lateinit.
     */
    private lateinit var binding: EditorScreenBinding
    private lateinit var adapter: VehicleFilterAdapter

    override fun onStart() {
        super.onStart()

        // refreshSelectCount here relies on the adapter created in onViewCreated, which runs
        // before onStart.
        viewModel.retrieveSharedPreference(act)
        setupCallbacks()
        refreshSelectCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup toolbar
        setupToolbar(binding.toolbar)
        binding.toolbar.title = getString(R.string.vehicleNo)
        binding.toolbar.setNavigationOnClickListener { view: View ->
            onBackClicked(
                view
            )
        }

        binding.button.setOnClickListener { view: View ->
            onSelectAllClicked(
                view
            )
        }

        binding.materialButton.setOnClickListener { view: View ->
            onApplyClicked(
                view
            )
        }

        binding.constraintLayout.visibility = View.VISIBLE
        setupSearchInput()

        // The check callback refreshes the button labels on each single item toggle, alongside the
        // refreshes from select-all and list loads.
        adapter = VehicleFilterAdapter(object : OnItemCheckListener<VehicleFilterData> {
            override fun onItemChecked(data: VehicleFilterData, checked: Boolean) {
                onItemCheckChanged(data, checked)
            }

            private fun onItemCheckChanged(data: VehicleFilterData, checked: Boolean) {
                Logger.info("onItemCheckChanged(), item: ${data.option_display}, isChecked: $checked")
                refreshSelectCount()
            }
        })

        // The adapter is attached before the live data observer below is registered, because
        // updateVehicleList writes into it.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(HorizontalDividerDecoration(act))

        // observe the vehicle list
        viewModel.vehicleFilterLiveData.observe(viewLifecycleOwner) { vehicleFilterDataList ->
            @Suppress("UNCHECKED_CAST") updateVehicleList(vehicleFilterDataList as ArrayList<VehicleFilterData>)
        }
    }
}
