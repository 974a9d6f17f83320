/*
 * Shows a driver's vehicle check-in history in a searchable list that can be pulled to refresh.
 * setupHistoryList observes the view model's history request, parses the JSON string it returns
 * into items, and stores them in two lists. allItems keeps the full list and filteredList holds
 * what the adapter shows. Typing, the keyboard action and the clear icon re-filter a copy of
 * allItems. The back button restores the full list. Each path then refreshes the adapter and the
 * count label, so filteredList must be set before refreshCountLabel runs.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.viewModels

import app.ui.base.BackPressHandler
import app.binding.SearchScreenBinding
import app.log.Logger

import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.navigation.VehiclePairingBreadCrumb
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VehicleCheckInHistoryFragment: HiltVehicleCheckInHistoryFragment(), BackPressHandler
{
	private lateinit var binding: SearchScreenBinding
	private lateinit var mAdapter: VehicleManagementDriverCheckInHistoryAdapter
	private val viewModel: PairingViewModel by viewModels()
	// The list the adapter currently shows and the count label counts. It is replaced on each
	// load, filter and reset.
	private var filteredList: ArrayList<PairingHistoryListItem> = arrayListOf()
	// The last successfully parsed full list. Filtering and reset only read copies of it, so a
	// narrow search never loses items.
	private var allItems: ArrayList<PairingHistoryListItem> = arrayListOf()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View
	{
		binding = SearchScreenBinding.inflate(layoutInflater)

		return binding.root
	}

	override fun onBackPressed(): Boolean
	{
		// If load returns null, the breadcrumb is not saved, but the screen still navigates up.
		val config = NavigationBreadCrumbConfig.load(requireBaseActivity())
		config?.vehiclePairingBreadCrumbConfig = VehiclePairingBreadCrumb.CheckInHistory
		config?.saveIntoSharedPref()
		navController.navigateUp()

		return true
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		setupToolbar(binding.toolbar)

		binding.toolbar.setNavigationOnClickListener {
			// handle navigation icon click
			onBackPressed()
		}

		// The adapter must exist before setupHistoryList, because its observer calls
		// mAdapter.addList.
		mAdapter = VehicleManagementDriverCheckInHistoryAdapter()
		binding.recyclerView.adapter = mAdapter
		setupHistoryList()
		binding.contentLayout.visibility = View.INVISIBLE

		binding.refreshLayout.setOnRefreshListener {
			setupHistoryList()
		}

		binding.searchInput.addTextChangedListener(object: TextWatcher
		{
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
			{
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
			{
			}

			override fun afterTextChanged(editable: Editable?)
			{
				filterList()
			}
		})

		// Only the Next action is handled here. Returning false leaves other actions to the
		// default editor handling.
		binding.searchInput.setOnEditorActionListener { v, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_NEXT)
			{
				filterList()
				requireBaseActivity().hideKeyBoard(v)

				true
			}

			else
				false
		}

		// Install search button
		binding.clearIcon.setOnClickListener {
			filterList()
			requireBaseActivity().hideKeyBoard(it)
		}

		// Install reset button.
		binding.backButton.setOnClickListener {
			binding.searchInput.text.clear()
			// A copy is used so that later filter results are not the same object as allItems.
			filteredList = ArrayList(allItems) // Reset to original unfiltered list.
			mAdapter.addList(filteredList)
			mAdapter.notifyDataSetChanged()
			refreshCountLabel()
			requireBaseActivity().hideKeyBoard(it)
		}

		// Apply the toolbar as the action bar, from the parent class.
		setupActionBar(binding.toolbar)
	}

	private fun setupHistoryList() {
		viewModel.retrievePairingHistory(null).observe(viewLifecycleOwner) { res ->
			when (res.status) {
				Resource.Status.LOADING -> {
					binding.refreshLayout.isRefreshing = true
				}
				Resource.Status.SUCCESS -> {
					val list: ArrayList<PairingHistoryListItem> = try {
						val gson = Gson()
						val resp = res.data
						// A missing response or field becomes "[]", which parses to an empty list.
						// A null parse result trips !! and, like any parse error, is logged and
						// yields an empty list, so the screen shows zero records instead of
						// crashing.
						val jsonArray = resp?.pairing_hist_list ?: "[]"
						val groupListType =
							object : TypeToken<ArrayList<PairingHistoryListItem>>() {}.type
						gson.fromJson<ArrayList<PairingHistoryListItem>>(jsonArray, groupListType)!!
					} catch (e: Exception) {
						Logger.root.error(e)
						arrayListOf()
					}
					filteredList = list
					// This will be our full list. We use this to apply each subsequent filter on.
					allItems = ArrayList(list)
					mAdapter.addList(filteredList)
					mAdapter.notifyDataSetChanged()
					refreshCountLabel()
					binding.refreshLayout.isRefreshing = false
				}
				// On error, the previously shown list and count stay as they were.
				Resource.Status.ERROR -> {
					// Turn off the indicator.
					binding.refreshLayout.isRefreshing = false
				}
				else -> {
				}
			}
		}
	}

	private fun filterList() {
		// Filter a copy of the complete list on the search text.
		val historyList = viewModel.filterPairingHistory(binding.searchInput.text.toString(), ArrayList(allItems))

		// Assign the result to filteredList. An empty result will set it to zero elements.
		filteredList = historyList

		// Refresh the adapter.
		mAdapter.addList(filteredList)
		mAdapter.notifyDataSetChanged()
		refreshCountLabel()
	}

	private fun refreshCountLabel() {
		// For example, three filtered items produce "3 " followed by the records string.
		binding.countText.text = filteredList.size.toString() + " " + getString(R.string.records)
	}
}
