/*
 * Shows a searchable checklist of ChargedTo entries for the transaction filter and saves the
 * checked ones into TransactionFilterConfig on confirm. onViewCreated wires the toolbar, buttons
 * and search box, then observes the view model's list before asking it to fetch. Each delivered
 * list gets its checked flags restored from the saved config, is loaded into the adapter and
 * re-filtered by the current query. Every check change or bulk toggle recomputes the count shown
 * on the two buttons.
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
import app.checklist.ChargedToAdapter
import com.calrevo.ffts.R
import app.log.Logger
import app.recycler.HorizontalDividerDecoration
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.account.ChargedTo
import ui.ClickTracker
import ui.OnItemCheckListener
import web.LoadingEventListener

class FilterSelectChargedToFragment : FilterSelectChargedToFragmentBase() {

    private lateinit var binding: EditorScreenBinding
    private lateinit var adapter: ChargedToAdapter
    private val viewModel: FilterSelectViewModel by viewModels()
    /**
     * Loaded once, on first access; if load returns null, confirming still navigates but saves
     * nothing.
     */
    private val config: TransactionFilterConfig? by lazy {
        TransactionFilterConfig.load(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = EditorScreenBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.title = getString(R.string.title_select_charged_to)
        binding.toolbar.setNavigationOnClickListener { clickedView -> onBackClick(clickedView) }

        // One button toggles selection, the other confirms and saves.
        binding.button.setOnClickListener { clickedView -> onSelectAllClick(clickedView) }
        binding.materialButton.setOnClickListener { clickedView -> onConfirmClick(clickedView) }
        binding.constraintLayout.visibility = View.VISIBLE

        setupSearchListeners()

        adapter = ChargedToAdapter(
            act,
            object : OnItemCheckListener<ChargedTo> {
                override fun onItemChecked(item: ChargedTo, isChecked: Boolean) {
                    Logger.root.info("onItemCheckChanged(), item: ${item.id}, isChecked: $isChecked")
                    refreshSelectCount()
                }
            }
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(HorizontalDividerDecoration(act))

        // Sets both button labels before any list has arrived from the view model.
        refreshSelectCount()

        // Registered before the fetch at the end of this method, so lists from that request reach
        // applyChargedToLists.
        viewModel.chargedToLiveData.observe(viewLifecycleOwner) { chargedToList ->
            @Suppress("UNCHECKED_CAST") applyChargedToLists(chargedToList as ArrayList<ChargedTo>?)
        }
        setupAdapterCallbacks()
    }

    /**
     * Keeps both buttons in step with the adapter, e.g. 3 checked gives the confirm text formatted
     * with 3 and the toggle button reading Clear; 0 checked gives Select all.
     */
    private fun refreshSelectCount() {
        val checkedCount = adapter.getCheckedCount()
        binding.materialButton.text = getString(
            R.string.then_charged_to_format_s,
            checkedCount
        )
        Logger.root.info("refreshSelectCount(), checkedCount:$checkedCount")
        binding.button.text = getString(
            if (checkedCount > 0) {
                R.string.action_clear
            } else {
                R.string.action_select_all
            }
        )
        // Asks for a new layout because the label text and so its width may change.
        binding.button.requestLayout()
    }

    /**
     * Starts the fetch; the list itself arrives through chargedToLiveData, and this listener only
     * shows and hides the activity's loading indicator.
     */
    private fun setupAdapterCallbacks() {
        viewModel.retrieveChargedTo(
            object : LoadingEventListener {
                override fun onLoadingStarted() {
                    act.showLoading()
                }

                override fun onLoadingFinished() {
                    act.hideLoading()
                }
            }
        )
    }

    private fun onBackClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.navigateUp()
    }

    private fun onSelectAllClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        val checkedCount = adapter.getCheckedCount()
        // True when anything is checked, so the call below clears all; when nothing is checked it
        // checks all, matching the label set in refreshSelectCount.
        val isNoneSelected = checkedCount > 0
        adapter.selectAll(!isNoneSelected)
        refreshSelectCount()
    }

    private fun onConfirmClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        val chargedToList = adapter.getCheckedItems()
        // Stores the checked items from getCheckedItems; when config is null both steps are
        // skipped.
        config?.chargerTo = chargedToList
        config?.saveIntoSharedPreference()
        navController.navigate(FilterSelectChargedToFragmentDirections.action())
    }

    private fun setupSearchListeners() {
        binding.textInput.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            onSearchEditorAction(view, actionId, event)
        }
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, so the list narrows as the user types.
                search()
            }
        })
    }

    private fun onSearchEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Next action is consumed; any other action returns false and is left to the
        // default handling.
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            search()
            act.hideKeyBoard(textView)
            true
        } else {
            false
        }
    }

    private fun search() {
        Logger.root.info("search(), ${binding.textInput.text}")
        adapter.filter.filter(binding.textInput.text)
    }

    private fun applyChargedToLists(newLists: ArrayList<ChargedTo>?) {
        // Restore each item's checked state from the saved filter
        newLists?.forEach { list ->
            val saved = TransactionFilterConfig.load(act)?.chargerTo
            if (!saved.isNullOrEmpty()) {
                list.isChecked = saved.find { it.id == list.id }?.isChecked ?: false
            }
        }
        adapter.setAllItems(newLists ?: arrayListOf())
        // Reapplies the current query so a newly delivered list stays narrowed to what the user
        // typed.
        adapter.filter.filter(binding.textInput.text)
        refreshSelectCount()
    }

}
