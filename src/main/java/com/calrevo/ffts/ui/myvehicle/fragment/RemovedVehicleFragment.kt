/*
 * Lists the user's removed vehicles in a swipe-to-refresh recycler panel, with search filtering
 * and an empty-state count. Data flows from the view model's removedVehicleList, which
 * onViewCreated observes, into showVehicles. showVehicles pairs each item with its vehicle-class
 * name and hands the result to the adapter. Every resume and every swipe calls refreshVehicleList,
 * which asks the view model for fresh data. setViewModel must run before onViewCreated, or no
 * observer is registered.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RecyclerPanelBinding
import app.log.Logger
import app.ui.base.BaseFragment
import app.vehicle.adapters.RemovedVehicleAdapter
import callback.FilterChangedListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.vehiclemanage.MyRemovedVehicle
import com.calrevo.ffts.model.remote.account.RetrieveRemovedVehicleItem
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.viewmodel.myvehicle.MyVehicleViewModel
import web.LoadingEventListener

class RemovedVehicleFragment : BaseFragment() {

    private lateinit var binding: RecyclerPanelBinding
    private var viewModel: MyVehicleViewModel? = null
    private lateinit var mAdapter:RemovedVehicleAdapter
    /**
     * Last search text, kept so showVehicles can apply it again after each reload.
     */
    private var searchKeyword = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerPanelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("MyVehicle.RemovedVehicleFragment.onResume()")
        // The list is fetched again each time the fragment returns to the foreground.
        refreshVehicleList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports filter results through this callback, so the count and empty message
        // follow the filtered list rather than the full one.
        mAdapter = RemovedVehicleAdapter(object : FilterChangedListener {
            override fun onFilterChanged() {
                updateEmptyState()
            }
        })
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Drag distance, in pixels, before a refresh fires.
        binding.refreshLayout.setDistanceToTriggerSync(300)
        binding.refreshLayout.setColorSchemeColors(
            requireContext().getColor(R.color.pcb_secondary),
        )
        binding.refreshLayout.setOnRefreshListener {
            refreshVehicleList()
        }
        // This observer is registered only if setViewModel ran before this point, and the !!
        // assumes the live data never holds null.
        viewModel?.removedVehicleList?.observe(viewLifecycleOwner) {
            showVehicles(it!!)
        }
    }

    // Finds the vehicle class whose id matches the removed vehicle's class
    private fun findVehicleClass(
        vmVehicleClassList: ArrayList<VehicleClassLisItem>,
        item: RetrieveRemovedVehicleItem,
    ): VehicleClassLisItem? {
        vmVehicleClassList.forEach {
            // Compares as text: a vehicle_class of "3" matches a class whose ti_veh_class_id is 3.
            // The first match wins, and an empty list yields null.
            if (item.vehicle_class == it.ti_veh_class_id.toString()) {
                return it
            }
        }
        return null
    }


    fun updateEmptyState() {
        // getString needs an attached fragment, so updates that arrive while it is detached or
        // being removed are dropped.
        if (isRemoving || !isAdded) return
        // For example, 2 filtered items give "2 " followed by the message text, and the empty view
        // shows only at 0.
        val emptyText = mAdapter.itemCount.toString()+" "+getString(R.string.msg_number_of_vehicle_empty_text)
        binding.errorText.text = emptyText
        binding.emptyText.visibility =
            if (mAdapter.itemCount == 0) View.VISIBLE
            else View.GONE
    }

    /**
     * mAdapter is lateinit, so calling this before onViewCreated throws.
     */
    fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
        mAdapter.filter.filter(keyword)
    }

    fun showVehicles(vehicleDataList: ArrayList<RetrieveRemovedVehicleItem>) {
        if (isRemoving || !isAdded) return
        var vehicleList = ArrayList<MyRemovedVehicle>()
        Logger.debug("UpdateDataIntoUI() vehicleDataList: ${vehicleDataList}")
        vehicleDataList.forEach { item ->
            val vmVehicleClassList = viewModel?.vehicleClassList?.value ?: ArrayList()
            var vehicleClassItem = findVehicleClass(vmVehicleClassList, item)
            vehicleList.add(
                item.translateToMyVehicleObject(
                    vehicleClass = vehicleClassItem?.getVehicleClassName(
                        requireContext()
                    )
                )
            )
        }

        mAdapter.updateList(vehicleList)
        // Applying the saved keyword again keeps an active search in place after new data arrives.
        mAdapter.filter.filter(searchKeyword)
        mAdapter.notifyDataSetChanged()
    }

    private fun refreshVehicleList(){
        // The listener drives the spinner, so it shows for both resume loads and swipe loads.
        viewModel?.retrieveRemovedVehicleList(object : LoadingEventListener {
            override fun onLoadingStarted() {
                binding.refreshLayout.setRefreshing(true)
            }

            override fun onLoadingFinished() {
                binding.refreshLayout.setRefreshing(false)
            }
        })
    }

    fun setViewModel(vm: MyVehicleViewModel) {
        viewModel = vm
    }
}
