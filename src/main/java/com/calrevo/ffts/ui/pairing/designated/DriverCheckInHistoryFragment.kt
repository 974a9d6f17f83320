/*
 * Loads the check-in history of the designated vehicle and shows it in a searchable list with a
 * total count. Retrieval runs through the view model's LiveData. A successful response carries the
 * history as a JSON string, which is parsed into items. The parsed items become both the base list
 * (fullList) and the shown list (filteredList). Search edits, the IME next action and the clear
 * icon each rebuild filteredList from a copy of fullList. The back button empties the search and
 * restores every item, and pull-to-refresh repeats the retrieval.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.binding.SearchScreenBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import securestore.SecurePreferences

/**
 * # Summary
 * Fragment class responsible for displaying the list of Driver Check In History for a designated vehicle.
 */

internal class DriverCheckInHistoryFragment : HiltDriverCheckInHistoryFragment() {

    private lateinit var mAdapter: DriverCheckInHistoryAdapter
    private lateinit var binding: SearchScreenBinding
    private val pairingViewModel: PairingViewModel by viewModels()
    /**
     * filteredList is what the adapter and the count show. fullList keeps the last successful
     * parse, so every filter starts again from all items instead of from a result that was already
     * narrowed.
     */
    private var filteredList = ArrayList<PairingHistoryListItem>()
    private var fullList = ArrayList<PairingHistoryListItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container. All later methods use this
        // binding.
        binding = SearchScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        mAdapter = DriverCheckInHistoryAdapter()
        binding.recyclerView.adapter = mAdapter
        // The adapter must be assigned first, because a successful response pushes its items
        // straight into mAdapter.
        setupHistoryList()

        binding.contentLayout.visibility = View.INVISIBLE
        // Pull-to-refresh asks for the history again and replaces both lists on success.
        binding.refreshLayout.setOnRefreshListener {
            setupHistoryList()
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit, so each keystroke replaces the adapter contents with a
                // fresh filter result.
                filterList()
            }
        })

        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Only IME_ACTION_NEXT is consumed here. Returning false for any other action
                // leaves it to the default handling.
                filterList()
                act.hideKeyBoard(v)
                true
            } else {
                false
            }
        }

        // The clear icon does not empty the text field here; it only reruns the filter with the
        // current text.
        binding.clearIcon.setOnClickListener { v ->
            filterList()
            act.hideKeyBoard(v)
        }

        binding.backButton.setOnClickListener { v ->
            resetSearch()
            act.hideKeyBoard(v)
        }
        setupActionBar(binding.toolbar)
    }

    /** reset search criteria and fill out all of check-in history.*/
    private fun resetSearch() {
        binding.searchInput.text.clear()
        // A copy is taken so that filteredList and fullList are never the same list object.
        filteredList = ArrayList(fullList)
        mAdapter.addList(filteredList)
        mAdapter.notifyDataSetChanged()
        updateCount()
    }

    /** filter check-in history by criteria input on search bar.*/
    private fun filterList() {
        // The view model receives a copy, so it cannot add or remove entries in fullList through
        // this argument.
        val tmp = ArrayList(fullList.toList())
        filteredList = pairingViewModel.filterPairingHistory(binding.searchInput.text.toString(), tmp)
        mAdapter.addList(filteredList)
        mAdapter.notifyDataSetChanged()
        updateCount()
    }

    /** retrieve the check-in history of a designated vehicle and show the data.*/
    private fun setupHistoryList() {
        // The account number is read on each call, so a refresh uses the value stored at that
        // moment.
        val data = pairingViewModel.retrievePairingHistory(SecurePreferences.designatedVehAcNo)
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    binding.refreshLayout.isRefreshing = true
                }

                Resource.Status.SUCCESS -> {
                    filteredList = try {

                        val gson = Gson()
                        val retrievePairingHistoryResp = resource.data
                        // A null response or a null pairing_hist_list falls back to "[]", which
                        // parses to an empty list.
                        val response = retrievePairingHistoryResp?.pairing_hist_list ?: "[]"

                        gson.fromJson(
                            response,
                            object : TypeToken<ArrayList<PairingHistoryListItem>>() {}.type
                        )
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        ArrayList()
                    }
                    // The fresh parse becomes the new base for later searches.
                    fullList = ArrayList(filteredList)
                    mAdapter.addList(filteredList)
                    mAdapter.notifyDataSetChanged()
                    updateCount()
                    binding.refreshLayout.isRefreshing = false
                }

                // On error only the spinner stops. The lists and the adapter keep their previous
                // contents.
                Resource.Status.ERROR -> {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    /** show number of check-in history on the header.*/
    private fun updateCount() {
        // For example, 3 shown items produce "3 " followed by the localized total label.
        binding.countText.text = "${filteredList.size} ${getString(R.string.total)}"
    }
}
