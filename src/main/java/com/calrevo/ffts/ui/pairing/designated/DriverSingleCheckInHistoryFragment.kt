/*
 * Shows a searchable list of pairing history entries loaded through the view model. When the view
 * is created it observes retrievePairingHistory(null), and a SUCCESS result's pairing_hist_list
 * JSON string is parsed into items. Those items are kept in fullList and copied into
 * displayedList, which is the list the adapter receives. Search text changes, the keyboard's next
 * action and a button click all filter fullList into displayedList through the view model, and
 * another button clears the text and restores the full copy. Every change to displayedList is
 * followed by addList, notifyDataSetChanged and a count refresh, so the label always matches the
 * list.
 */
package com.calrevo.ffts.ui.pairing.designated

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
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.pairing.driver.VehiclePairingHistoryAdapter
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.SearchScreenBinding
import app.log.Logger

class DriverSingleCheckInHistoryFragment : HiltDriverSingleCheckInHistoryFragment() {

    /**
     * Obtained with viewModels(), so the instance is scoped to this fragment rather than to the
     * activity.
     */
    private val pairingViewModel: PairingViewModel by viewModels()

    private lateinit var binding: SearchScreenBinding
    private lateinit var mAdapter: VehiclePairingHistoryAdapter

    /**
     * Unfiltered parse result and the source for every filter and reset; it is replaced only when
     * a SUCCESS result arrives.
     */
    private var fullList: ArrayList<PairingHistoryListItem> = arrayListOf()
    /**
     * Subset currently given to the adapter and counted by updateResultCount.
     */
    private var displayedList: ArrayList<PairingHistoryListItem> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SearchScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // The adapter must exist before setupHistoryList runs, because the observer calls mAdapter
        // when data arrives.
        mAdapter = VehiclePairingHistoryAdapter()
        binding.recyclerView.adapter = mAdapter

        setupHistoryList()

        binding.contentLayout.visibility = View.INVISIBLE

        // A pull runs setupHistoryList again, which starts a new retrieval and registers another
        // observer on its result.
        binding.refreshLayout.setOnRefreshListener(::onRefresh)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Filtering runs on every edit, so the list narrows while the user types; the editor
            // action and button paths filter the same text again.
            override fun afterTextChanged(s: Editable?) {
                filterHistory()
            }
        })

        binding.searchInput.setOnEditorActionListener(::onEditorAction)
        binding.clearIcon.setOnClickListener(::onSearchClick)
        binding.backButton.setOnClickListener(::onClearClick)
        setupActionBar(binding.toolbar)
    }

    private fun setupHistoryList() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once this
        // fragment's view is destroyed.
        pairingViewModel
            .retrievePairingHistory(null)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        binding.refreshLayout.isRefreshing = true
                    }
                    Resource.Status.SUCCESS -> {
                        // A missing data object or missing pairing_hist_list falls back to "[]",
                        // which gives an empty list. Malformed JSON is logged and also yields an
                        // empty list, so the screen shows a count of 0 instead of crashing.
                        displayedList = try {
                            Gson().fromJson<ArrayList<PairingHistoryListItem>>(
                                resource.data?.pairing_hist_list ?: "[]",
                                object : TypeToken<ArrayList<PairingHistoryListItem>>() {}.type
                            )
                        } catch (e: Exception) {
                            Logger.error(e)
                            arrayListOf()
                        }
                        // A separate copy is kept, so replacing displayedList during filtering
                        // leaves the source intact.
                        fullList = ArrayList(displayedList)
                        mAdapter.addList(displayedList)
                        mAdapter.notifyDataSetChanged()
                        updateResultCount()
                        binding.refreshLayout.isRefreshing = false
                    }
                    Resource.Status.ERROR -> {
                        binding.refreshLayout.isRefreshing = false
                    }
                    else -> {

                    }
                }
            }
    }

    private fun updateResultCount() {
        // For example, 3 items produce "3 " followed by the pairing_history string.
        binding.countText.text = displayedList.size.toString() + " " +  getString(
            R.string.pairing_history
        )
    }

    private fun onNavigationClick(view: View) {
        navController.navigateUp()
    }

    private fun onRefresh() {
        setupHistoryList()
    }

    /**
     * Only IME_ACTION_NEXT is handled and consumed by returning true; any other action returns
     * false so the default handling still runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            filterHistory()
            act.hideKeyBoard(view)
            return true
        }
        return false
    }

    private fun onSearchClick(view: View) {
        filterHistory()
        act.hideKeyBoard(view)
    }

    private fun onClearClick(view: View) {
        resetFilter()
        act.hideKeyBoard(view)
    }

    private fun resetFilter() {
        // Clearing the text fires afterTextChanged, which runs filterHistory with an empty keyword
        // before the full list is restored below.
        binding.searchInput.text.clear()
        // A new list is assigned instead of clearing the old one, so the list previously given to
        // the adapter is not emptied in place.
        displayedList = arrayListOf()
        displayedList.addAll(fullList)
        mAdapter.addList(displayedList)
        mAdapter.notifyDataSetChanged()
        updateResultCount()
    }

    private fun filterHistory() {
        val keyword = binding.searchInput.text.toString()
        // The view model receives a copy of fullList, and its returned list becomes the new
        // displayedList.
        displayedList = pairingViewModel.filterPairingHistory(keyword, ArrayList(fullList.toList()))
        mAdapter.addList(displayedList)
        mAdapter.notifyDataSetChanged()
        updateResultCount()
    }
}
