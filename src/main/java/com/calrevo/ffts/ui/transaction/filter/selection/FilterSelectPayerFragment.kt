/*
 * Shows a searchable, checkable list of payers and saves the checked ones into the transaction
 * filter configuration. The view model's payer LiveData feeds the adapter. Each list it delivers
 * first gets its check marks restored from the saved config, then is filtered again by the current
 * search text. Item checks, the select-all toggle and list updates all call refreshSelectCount,
 * which keeps the confirm and toggle button labels in step with the adapter's checked count. The
 * confirm button writes the checked items to shared preferences before navigating on.
 */
package com.calrevo.ffts.ui.transaction.filter.selection

import app.checklist.PayerAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.viewModels
import web.LoadingEventListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.account.Payer
import app.binding.EditorScreenBinding
import app.recycler.HorizontalDividerDecoration
import app.log.Logger
import ui.ClickTracker
import ui.OnItemCheckListener

class FilterSelectPayerFragment : FilterSelectPayerFragmentBase() {
    private val viewModel by viewModels<FilterSelectViewModel>()
    private lateinit var binding: EditorScreenBinding
    /**
     * Loaded once on first use. If it is null, the safe calls in the confirm handler skip both the
     * assignment and the save.
     */
    private val transactionConfig by lazy { TransactionFilterConfig.load(requireContext()) }
    private lateinit var adapter: PayerAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EditorScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding!!.toolbar)
        binding!!.toolbar.title = getString(R.string.payer_list)
        binding!!.toolbar.setNavigationOnClickListener { v: View? ->
            ClickTracker.preventDoubleClick(v)
            this.navController.navigateUp()
        }
        // Acts as a toggle: with 3 of 10 payers checked, before is 3, so selectAll(false) is
        // called; with none checked, selectAll(true) is called. The labels are then refreshed to
        // match.
        binding!!.button.setOnClickListener { v: View? ->
            ClickTracker.preventDoubleClick(v)
            val before = adapter!!.getCheckedCount()
            val isSelected = before > 0
            adapter!!.selectAll(!isSelected)
            refreshSelectCount()
        }
        binding!!.materialButton.setOnClickListener { v: View? ->
            ClickTracker.preventDoubleClick(v)
            // The checked adapter items replace the payer selection stored in the config, and are
            // persisted before navigation.
            val items = adapter!!.getCheckedItems()
            transactionConfig?.payer = items
            transactionConfig?.saveIntoSharedPreference()

            this.navController
                .navigate(FilterSelectPayerFragmentDirections.action())
        }
        binding!!.constraintLayout.visibility = View.VISIBLE
        setupSearch()
        // Every check change refreshes the counter and toggle labels through this listener.
        adapter = PayerAdapter(act,
            object : OnItemCheckListener<Payer> {
                override fun onItemChecked(
                    item: Payer,
                    isChecked: Boolean,
                ) {
                    Logger.info("onItemCheckChanged(), item: " + item.id + ", isChecked: " + isChecked)
                    refreshSelectCount()
                }
            })


        binding!!.recyclerView.setAdapter(adapter)
        binding!!.recyclerView.addItemDecoration(
            HorizontalDividerDecoration(act)
        )
        // This call has to come after the adapter is created, because refreshSelectCount reads its
        // checked count to set the initial labels.
        refreshSelectCount()
        viewModel!!.payerLiveData
            .observe(getViewLifecycleOwner()) { any ->
                @Suppress("UNCHECKED_CAST") val list = any as ArrayList<Payer>?
                if (list != null) {
                    // restore the checked state saved in the filter config
                    for (payer in list) {
                        // Each incoming payer is compared with the saved payers in turn. A
                        // non-matching entry sets it to unchecked, and a match copies the saved
                        // flag and stops. With saved ids 7 (checked) and 9 (unchecked), payer 7
                        // ends checked, payer 9 ends unchecked and payer 5 ends unchecked. If the
                        // config or its payer list is missing, or the list is empty, the payer
                        // keeps the flag it arrived with.
                        val filterConfig: TransactionFilterConfig? =
                            TransactionFilterConfig.load(act)
                        if (filterConfig != null) {
                            val sharePrePayer = filterConfig.payer
                            if (sharePrePayer != null) {
                                for (prevPayer in sharePrePayer) {
                                    if (prevPayer.id == payer.id) {
                                        payer.isChecked = prevPayer.isChecked
                                        break
                                    }
                                    payer.isChecked = false
                                }
                            }
                        }
                    }
                }
                // A null delivery becomes an empty list, so the adapter is cleared instead of
                // keeping stale rows.
                adapter!!.setAllItems(list ?: ArrayList())
                // Applies the typed query again so that newly loaded data matches what the search
                // box shows.
                adapter!!.filter.filter(binding!!.textInput.text)
                refreshSelectCount()
            }
        // The listener shows the activity's loading indicator while payers are fetched and hides
        // it when loading ends.
        viewModel!!.retrievePayer(object : LoadingEventListener {
            override fun onLoadingStarted() {
                act.showLoading()
            }

            override fun onLoadingFinished() {
                act.hideLoading()
            }
        })
    }

    /**
     * Formats the checked count into the confirm label and flips the toggle label: with a count of
     * 0 it shows select-all, otherwise un-select-all.
     */
    private fun refreshSelectCount() {
        val checkedCount = adapter!!.getCheckedCount()
        binding!!.materialButton.text = getString(R.string.filter_item_select, checkedCount)
        val isSelected = checkedCount > 0
        Logger.info("refreshSelectCount(), checkedCount:$checkedCount")
        binding!!.button.text = getString(if (isSelected) R.string.un_select_all else R.string.select_all)
        binding!!.button.requestLayout()
    }

    private fun setupSearch() {
        binding!!.textInput.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                search()
                act.hideKeyBoard(v)
                return@OnEditorActionListener true
            }
            false
        })
        binding!!.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit filters the list again, so results follow the typed text without the IME
            // action.
            override fun afterTextChanged(s: Editable?) {
                search()
            }
        })
    }

    private fun search() {
        Logger.info("search(), " + binding!!.textInput.text)
        adapter!!.filter.filter(binding!!.textInput.text)
    }
}
