/*
 * Shows the account's vehicle groups in a swipe-to-refresh list. A button adds a group, and
 * tapping a row opens that group for editing. The view model has to be handed in through
 * setViewModel before the view is created; if it is null, loading, observing and adding are all
 * skipped. A reload starts on each resume and on each pull-to-refresh. Results arrive through the
 * observed groupList, which rebinds the adapter, updates the count title and empty text, and
 * applies the stored search keyword again. Adding a group sends a request and, on success, reloads
 * the list and closes the sheet.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import app.vehicle.adapters.VehicleGroupListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.dialog2.AddGroupDialog
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.vehicle.AddVehicleGroupReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.myvehicle.MyVehicleViewModel
import app.binding.SwipeListBinding
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import ui.ClickTracker
import ui.OnItemClickListener
import web.LoadingEventListener

class VehicleGroupFragment : HiltVehicleGroupFragment() {

    private lateinit var binding: SwipeListBinding
    /**
     * Set from outside and read only through safe calls, so a missing model silently disables all
     * data work.
     */
    private var viewModel: MyVehicleViewModel? = null

    private var addGroupBottomSheet: AddGroupDialog? = null
    /**
     * The last search term, where empty means no filter; it is kept so that each reloaded list is
     * filtered again.
     */
    private var searchKeyword = ""

    fun setViewModel(vm: MyVehicleViewModel?) {
        viewModel = vm
    }

    private lateinit var groupAdapter: VehicleGroupListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwipeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // région list rv
        groupAdapter = VehicleGroupListAdapter(
            object : OnItemClickListener<VehicleGroup> {
                override fun onItemClick(view: View?, `object`: VehicleGroup) {
                    click(
                        view,
                        `object`
                    )
                }

                fun click(view: View?, group: VehicleGroup) {
                    try {
                        // Any exception from navigate is caught and logged rather than thrown.
                        navController.navigate(
                            VehicleGroupJsonMapper.actionMyVehicleFragmentToEditVehicleGroupFragment(group)
                        )
                    } catch (e: Exception) {
                        Logger.root.error(e)
                    }
                }
            },
            object : FilterChangedListener {
                override fun onFilterChanged() {
                    // No number is passed, so the count comes from the view model's full group
                    // list and not from the adapter's filtered rows.
                    updateCountAndEmptyView()
                }
            }
        )

        binding.recyclerView.adapter = groupAdapter
        binding.actionButton.setOnClickListener { v: View ->
            onAddClicked(v)
        }
        // endregion

        // use the default size for the progress spinner.
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // set the distance the trigger has to be pulled past to initiate a sync.
        binding.refreshLayout.setDistanceToTriggerSync(300)
        // set the colors that will be used for the progress circle.
        binding.refreshLayout.setColorSchemeColors(
            act.getColor(2131100184),
        )
        // Pull-to-refresh goes through the same reload as onResume.
        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        act.findViewById<ImageView?>(R.id.search_buttons)?.visibility = View.GONE

        // Before any data arrives, the count is 0 unless the view model already holds a list, so
        // the empty text starts visible.
        updateCountAndEmptyView(null)
        // Bound to the view's lifecycle, so updates stop when the view is destroyed; the !! throws
        // if a null list is posted.
        viewModel?.groupList?.observe(viewLifecycleOwner) { list ->
            updateGroupList(list!!)
        }
    }


    override fun onResume() {
        super.onResume()
        Logger.root.info("MyVehicle.VehicleGroupFragment.onResume()")
        // Reloading on every resume makes changes made on the edit screen appear on return.
        setupGroupVehicleList()
    }

    private fun addGroup(groupName: String) {
        Logger.root.info("addGroup(), strGroupName: $groupName")

        val sessionCipher = SessionCipher()
        val accountConfig = AccountConfig.load(MainApplication.application)
        // Without a stored account config, the request is still sent with an empty account id.
        val accountId = accountConfig?.account_id ?: ""
        val checksum = sessionCipher.buildKeyExchangePayload()
        val req = AddVehicleGroupReq(
            accountId,
            checksum,
            groupName
        )

        // call using viewModel
        viewModel?.addVehicleGroup(req)?.observe(viewLifecycleOwner) { loginCallback ->
            when (loginCallback.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    // While the fragment is being removed, this returns before the reload, before
                    // hiding the overlay and before dismissing the sheet.
                    if (isRemoving()) return@observe
                    setupGroupVehicleList()
                    act.hideLoading()
                    addGroupBottomSheet?.dismiss()
                }

                else -> {
                    act.hideLoading()
                    ErrorDialogHelper.show(requireActivity(), loginCallback.message)
                }
            }
        }
    }

    private fun onAddClicked(v: View?) {
        ClickTracker.preventDoubleClick(v)
        setupAddGroupBottomSheet()
    }

    private fun onRefresh() {
        setupGroupVehicleList()
    }

    private fun setupAddGroupBottomSheet() {
        Logger.root.info("setupAddGroupBottomSheet()")
        // Each tap creates a new dialog and replaces the stored reference; the entered name is
        // passed on to addGroup.
        addGroupBottomSheet = AddGroupDialog(
            act,
            object : DataCallback<String> {
                fun onGroupName(data: String) {
                    addGroup(data)
                }

                override fun onData(data: String) {
                    onGroupName(data)
                }
            }
        )
        addGroupBottomSheet!!.show()
    }

    private fun setupGroupVehicleList() {
        Logger.root.info("VehicleGroupFragment.setupGroupVehicleList()")
        // The listener only drives the refresh spinner; the loaded groups reach the screen through
        // the groupList observer.
        viewModel?.retrieveGroupListV2(
            object : LoadingEventListener {
                override fun onLoadingFinished() {
                    binding.refreshLayout.isRefreshing = false
                }

                override fun onLoadingStarted() {
                    binding.refreshLayout.isRefreshing = true
                }
            }
        )
    }

    private fun updateCountAndEmptyView(number: Int? = null) {
        // Skips view updates while the fragment is detached or being removed.
        if (isRemoving() || !isAdded()) return
        // Order of precedence: the given number, then the size of the view model's list, then 0.
        // For example, filterGroups with 2 matches passes 2, so the title shows 2 followed by the
        // label and the empty text is hidden.
        val count = number ?: viewModel?.groupList?.value?.size ?: 0
        binding.titleText.text =
            count.toString() + " " + getString(2132019004)
        binding.emptyText.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    private fun updateGroupList(dataList: ArrayList<VehicleGroup>) {
        if (isRemoving() || !isAdded()) return
        // The whole list is rebound after each submit; an active search keyword is applied again.
        groupAdapter.submitGroups(dataList)
        groupAdapter.notifyDataSetChanged()
        updateCountAndEmptyView()
        // Filtering resubmits the matches, so the adapter ends up with the filtered list and the
        // count shows only the matches.
        if (searchKeyword.isNotEmpty()) filterGroups(searchKeyword)
        binding.refreshLayout.isRefreshing = false
    }

    fun filterGroups(keyword: String) {
        searchKeyword = keyword
        // With no view model the result is an empty list, which gives a count of 0 and shows the
        // empty text.
        val list: ArrayList<VehicleGroup> = viewModel?.searchVehicleGroups(keyword) ?: arrayListOf()
        groupAdapter.submitGroups(list)
        groupAdapter.notifyDataSetChanged()
        updateCountAndEmptyView(list.size)
    }
}
