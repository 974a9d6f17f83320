/*
 * Shows a checkable list of toll domains loaded through the view model and saves the checked ones
 * as the location filter. onCreateView inflates the binding, then onViewCreated wires the toolbar,
 * buttons and adapter before observing the LiveData and starting retrieval, so the adapter exists
 * before any list arrives. Each check change, select-all toggle and list update recounts checked
 * items to relabel both buttons. Saving writes the checked items into the lazily loaded filter
 * config, persists it and then navigates on.
 */
package com.calrevo.ffts.ui.transaction.filter.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import web.LoadingEventListener
import app.checklist.TollDomainAdapter
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.account.TollDomain
import app.binding.EditorScreenBinding
import app.log.Logger
import app.recycler.HorizontalDividerDecoration
import ui.ClickTracker
import ui.OnItemCheckListener

class FilterSelectLocationFragment : FilterSelectLocationFragmentBase() {

    private val viewModelLazy: FilterSelectViewModel by viewModels()
    /**
     * Loaded on first access through requireContext, so it must only be read while the fragment is
     * attached.
     */
    private val configLazy by lazy { TransactionFilterConfig.load(requireContext()) }
    private lateinit var binding: EditorScreenBinding
    private lateinit var adapter: TollDomainAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.title = getString(R.string.filter_select_location)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.button.setOnClickListener(this::onSelectAllClick)
        binding.materialButton.setOnClickListener(this::onSaveClick)
        // The lateinit adapter must be assigned here, before refreshSelectCount and the LiveData
        // observer below touch it.
        adapter = TollDomainAdapter(act, object : OnItemCheckListener<TollDomain> {
            override fun onItemChecked(item: TollDomain, isChecked: Boolean) {
                onItemCheckChanged(item, isChecked)
            }

            // Only logs and recounts; the checked state itself stays inside the adapter.
            fun onItemCheckChanged(item: TollDomain, checked: Boolean) {
                Logger.info("onItemCheckChanged(), item: ${item.toll_domain_desc}, isChecked: $checked")
                refreshSelectCount()
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(HorizontalDividerDecoration(act))
        // Labels the buttons before any list has arrived.
        refreshSelectCount()

        getViewModel().tollDomainLiveData.observe(viewLifecycleOwner) {
            showVehicleList(it)
        }
        observeViewModel()
    }

    private fun onNavigationClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.navigateUp()
    }

    private fun onSelectAllClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Acts as a toggle: with 2 of 5 items checked this passes false to selectAll, and with
        // none checked it passes true.
        val select = adapter.getCheckedCount() > 0
        adapter.selectAll(!select)
        refreshSelectCount()
    }

    private fun onSaveClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        val items = adapter.getCheckedItems()
        // Both calls are skipped when the config getter yields null, but navigation still happens.
        getTransactionConfig()?.location = items
        getTransactionConfig()?.saveIntoSharedPreference()
        navController.navigate(FilterSelectLocationFragmentDirections.actionDone())
    }

    private fun refreshSelectCount() {
        val count = adapter.getCheckedCount()
        binding.materialButton.text = getString(R.string.done_selection, count)
        Logger.info("refreshSelectCount(), checkedCount:$count")
        val hasSelection = count > 0
        // Picks the cancel-all label whenever anything is checked, the same condition
        // onSelectAllClick uses to pick its branch.
        binding.button.text = getString(if (hasSelection) R.string.cancel_all else R.string.select_all)
        binding.button.requestLayout()
    }

    private fun observeViewModel() {
        getViewModel().run {
            // These callbacks only show and hide the activity's loading indicator; the fetched
            // list reaches the screen through tollDomainLiveData.
            retrieveTollDomainList(act, viewLifecycleOwner, object : LoadingEventListener {
                override fun onLoadingStarted() {
                    act.showLoading()
                }

                override fun onLoadingFinished() {
                    act.hideLoading()
                }
            })
        }
    }

    private fun showVehicleList(vehicleList: ArrayList<TollDomain>?) {
        // A null list is replaced by an empty one, so the adapter is cleared rather than left with
        // old items.
        adapter.setItems(vehicleList ?: ArrayList())
        refreshSelectCount()
    }

    private fun getTransactionConfig(): TransactionFilterConfig? = configLazy
    private fun getViewModel() = viewModelLazy
}
