/*
 * Shows the vehicles that belong to the single vehicle group named in the navigation arguments,
 * with a search box that narrows the list. onResume and pull-to-refresh ask driverViewModel to
 * reload the vehicle list. Each list it emits triggers a vehicle-class request on
 * tollTagViewModel. When the classes arrive, populateVehicleList keeps only the items in this
 * group, maps them to MyVehicle with a class name, stores them in dataList and hands them to the
 * adapter. The search watcher then filters dataList into filteredVehicles. setupAdapter and the
 * args assignment must run before any population, because both mAdapter and args are lateinit.
 */
package com.calrevo.ffts.ui.pairing.designated

import web.LoadingEventListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.SearchListBinding2
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import com.calrevo.ffts.viewmodel.myvehicle.DriverVehicleGroupViewModel
import java.util.Locale

class DriverVehicleGroupFragment : HiltDriverVehicleGroupFragment() {
    private val driverViewModel by
    viewModels<DriverVehicleGroupViewModel>()

    private val tollTagViewModel by
    viewModels<TollTagManagementViewModel>()
    private lateinit var binding: SearchListBinding2

    /**
     * Holds this group's vehicles from the latest population; it is the source for the count label
     * and for every search.
     */
    private val dataList = ArrayList<MyVehicle>()
    /**
     * Reused for every keystroke and cleared before each filter pass, so it only ever holds
     * matches for the current text.
     */
    private val filteredVehicles = ArrayList<MyVehicle>()
    private lateinit var mAdapter : VehicleListAdapter
    private lateinit var args: DriverVehicleGroupFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SearchListBinding2.inflate(layoutInflater)
        return binding.root
    }
    override fun onResume() {
        super.onResume()

        observerRefresh()
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar(binding.toolbar)
        // Must be assigned before vehiclePermList is observed, because populateVehicleList reads
        // args.pairingData.vehicleGroupId.
        args = DriverVehicleGroupFragmentArgs.fromBundle(requireArguments())
        binding.apply {
            resultCount.text = args.pairingData.vehicleGroup
            toolbar.setNavigationOnClickListener {
                navController.navigateUp()
            }
            refreshLayout.setOnRefreshListener 	{
                observerRefresh()
            }
        }
        setupAdapter()


        // Every emission, including those caused by a refresh, starts a new vehicle-class request
        // for that list.
        driverViewModel.vehiclePermList.observe(viewLifecycleOwner) { vehicleList ->

            @Suppress("UNCHECKED_CAST")
            observeViewModels(vehicleList as ArrayList<RetrieveVehicleItem>)
        }
        binding.searchInput.addTextChangedListener(searchWatcher)
    }

    /**
     * Compares the item's string class against the numeric id turned into text, so "3" matches id
     * 3. With no match it returns null and the vehicle gets a null class name.
     */
    private fun findVehicleClass(vmVehicleClassList: ArrayList<VehicleClassLisItem>, it: RetrieveVehicleItem): VehicleClassLisItem? {
        return vmVehicleClassList.find { p ->
            it.vehicle_class == p.ti_veh_class_id.toString()
        }
    }

    private fun observeViewModels(vehicleList: ArrayList<RetrieveVehicleItem>) {
        // Dropping the observers from earlier calls stops them piling up on each refresh.
        // Otherwise one class result would repopulate the list and toggle the loading indicator
        // once per stacked observer.
        tollTagViewModel.loadingLiveData.removeObservers(viewLifecycleOwner)
        tollTagViewModel.vehicleClassListLiveData.removeObservers(viewLifecycleOwner)
        tollTagViewModel.retrieveVehicleClass(act, viewLifecycleOwner)
        tollTagViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if(isLoading){
                act.showLoading()
            }else{
                act.hideLoading()
            }
        }
        // Pairs the class list with the vehicleList captured by this call, so the newest vehicle
        // data is the one mapped.
        tollTagViewModel.vehicleClassListLiveData.observe(viewLifecycleOwner){

            populateVehicleList(vehicleList, it)
        }
    }
    private fun observerRefresh() {
        driverViewModel.retrieveVehiclePermVehicleList(object : LoadingEventListener {
            // The view model reports the end from its IO worker: the spinner is set on the main thread.
            override fun onLoadingStarted() {
                binding.refreshLayout.post { binding.refreshLayout.isRefreshing = true }
            }

            override fun onLoadingFinished() {
                binding.refreshLayout.post { binding.refreshLayout.isRefreshing = false }
            }
        })
    }

    private fun setupAdapter() {
        binding.apply {
            searchCard.isGone = true
            contentLayout.isVisible = true
            resultList.let {
                mAdapter = VehicleListAdapter()
                it.adapter = mAdapter
                Logger.debug("setNormalModeAdapter(), adapter: ${it.adapter} ")
            }
        }
    }

    private fun populateVehicleList(vehicleList: ArrayList<RetrieveVehicleItem>, vehicleClassList: ArrayList<VehicleClassLisItem>) {
        dataList.clear()
        val it = vehicleList.iterator()
        while (it.hasNext()) {
            val item = it.next()
            // Items whose group id differs from the argument's group are dropped; with no matches
            // dataList stays empty and the label reads 0.
            if (item.vehicle_group_id == args.pairingData.vehicleGroupId) {
                val vMyVehicle = MyVehicle(
                    vehicleId = item.vehicle_id,
                    status = item.status,
                    status_display = item.status_display,
                    vehicleClass = findVehicleClass(vehicleClassList, item)?.getVehicleClassName(requireContext()),
                    vrm = item.vrm,
                    tagId = item.tag_id,
                    isPending = item.isPending ?: false,
                    groupName = item.vehicle_group,
                    issue_date = item.issue_date,
                    asso_date = item.asso_date
                )
                dataList.add(vMyVehicle)
            }
        }
        Logger.debug("queryVehicleClass, dataList: $dataList")
        // Builds a label such as "2 " followed by the vehicle string resource, from the size of
        // the full group list.
        binding.emptyText.text = dataList.size.toString() + " " + getString(R.string.vehicle)
        mAdapter.addList(dataList)
       mAdapter.notifyDataSetChanged()
    }

    // Filters the vehicle list by plate number or vehicle class as the search text changes
    private val searchWatcher = object : TextWatcher{
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Before each edit the adapter is reset to the full list; afterTextChanged then
            // replaces it with the result for the new text.
            binding.emptyText.text = dataList.size.toString() + " " + getString(R.string.vehicle)
            mAdapter.addList(dataList)
            mAdapter.notifyDataSetChanged()
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(
            filter: Editable?
        ) {
            // A null or cleared search box restores the full group list and its count.
            if (filter.isNullOrEmpty()) {
                filteredVehicles.clear()
                binding.emptyText.text = dataList.size.toString() + " " + getString(R.string.vehicle)
                mAdapter.addList(dataList)
                mAdapter.notifyDataSetChanged()
            } else {
                filteredVehicles.clear()
                for (vehicle in dataList) {
                    // Matches case-insensitively on a substring of either the plate or the class
                    // name, using Locale.ROOT so the case mapping does not depend on the device
                    // language. For example, "ab" matches plate "XAB12". A null plate or class
                    // never matches, because the comparison is with true.
                    if ((vehicle.vrm?.uppercase(Locale.ROOT)
                            ?.contains(binding.searchInput.text.toString().uppercase(Locale.ROOT)) == true) ||
                        (vehicle.vehicleClass?.uppercase(Locale.ROOT)
                            ?.contains(binding.searchInput.text.toString().uppercase(Locale.ROOT)) == true)
                    ) {
                        filteredVehicles.add(vehicle)
                    }
                }
                // The label counts only the matches, so a search with no hits shows 0.
                binding.emptyText.text = filteredVehicles.size.toString() + " " + getString(R.string.vehicle)

                mAdapter.addList(filteredVehicles)
                mAdapter.notifyDataSetChanged()
            }
        }

    }
}
