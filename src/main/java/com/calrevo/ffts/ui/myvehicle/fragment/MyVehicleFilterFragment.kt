/*
 * Lets the user choose which vehicle groups filter the vehicle list, and saves that choice through
 * MyVehicleVariable. When the view is created, the adapter and click listeners are wired and the
 * subtitle is built from the saved filter groups. The group list itself is fetched only when
 * contentLayout is tapped. That fetch decrypts the payload, parses it with Gson, pre-checks groups
 * that are already saved and passes them to the adapter in normal mode. The primary button then
 * does one of two things: in normal mode it saves the checked groups and the filtered flag, and
 * otherwise it navigates away. The adapter's itemMode is the shared state that picks the button's
 * branch and which views are visible.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import adapter2.VehicleGroupAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroupFilter
import com.calrevo.ffts.model.remote.vehicle.GroupList
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.myvehicle.MyVehicleVariable
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListScreenBinding4
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import ui.ClickTracker
import ui.OnItemCheckListener

@AndroidEntryPoint
class MyVehicleFilterFragment : HiltMyVehicleFilterFragment() {

    private lateinit var binding: ListScreenBinding4
    private val viewModel: VehicleGroupViewModel by viewModels()
    private lateinit var myVehiclesFilterAdapter: VehicleGroupAdapter
    /**
     * Rebuilt on every successful load; clearing it before refilling keeps repeated refreshes from
     * stacking duplicate groups here.
     */
    private val groupFilters = mutableListOf<VehicleGroupFilter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other method reads binding, so they all depend on this having run first.
        binding = ListScreenBinding4.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigate(it) }
        binding.actionButton.setOnClickListener { onToolbarBackClick(it) }
        setupViews()
    }

    private fun setupViews() {
        // Each check toggle in the adapter reaches updateSelectionCount, which relabels the
        // primary button with the new checked count.
        myVehiclesFilterAdapter = VehicleGroupAdapter(object : OnItemCheckListener<VehicleGroupFilter> {
            override fun onItemChecked(item: VehicleGroupFilter, isChecked: Boolean) {
                updateSelectionCount(item, isChecked)
            }
        })
        binding.recyclerView.adapter = myVehiclesFilterAdapter

        // The subtitle comes from the saved filter, not the server list. For example, saved groups
        // A, B, C give "A, B, C". A missing variable or an empty list shows the no-group string
        // instead.
        val variable = MyVehicleVariable.load(MainApplication.application)
        val list = variable?.filterGroupList
        var groupSubtitle: String = ""
        if (list != null && list.isNotEmpty()) {
            list.forEachIndexed { index, i ->
                groupSubtitle += i.groupName + (if (index < list.size - 1) ", " else "")
            }
        }

        binding.subtitleText.text =
            if (groupSubtitle == "") getString(R.string.vehicle_subtitle_no_vehicle_group) else groupSubtitle
        // Tapping contentLayout is the only path to loadVehicleGroups, so the list stays empty
        // until it is pressed.
        binding.contentLayout.setOnClickListener { onRefreshClick(it) }
        binding.primaryButton.setOnClickListener { onEditButtonClick(it) }
    }

    private fun loadVehicleGroups() {
        // The same instance that is passed to the request supplies the key and IV for decryption
        // inside the observer, so the lambda captures it rather than creating a new one.
        val sessionCipher: SessionCipher = SessionCipher()
        val call = viewModel.fetchEncryptedVehicles(sessionCipher)
        call.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {

                }

                Resource.Status.SUCCESS -> {
                    if (response.data != null) {
                        val encryptedPayload: String =
                            response.data.vehicle_group_list
                        // Decrypt the response
                        val decryptedResponse = CryptoUtils.decryptAes(
                            encryptedPayload,
                            sessionCipher.key,
                            sessionCipher.iv
                        )
                        // The decrypted text is JSON; the TypeToken gives Gson the full GroupList
                        // type to build.
                        val groupList: GroupList = Gson().fromJson(
                            decryptedResponse,
                            object :
                                TypeToken<GroupList?>() {}.type
                        )
                        Logger.root.tag("setupGroupList: ").info(groupList.toString())
                        groupFilters.clear()
                        // Each server group becomes a filter item. It is pre-checked when its id
                        // matches a saved group, and a null id is passed as an empty string.
                        groupList.forEach { it ->
                            groupFilters.add(
                                VehicleGroupFilter(
                                    it.vehicle_group_id,
                                    it.vehicle_group,
                                    it.no_of_vehicle,
                                    remark = it.remark,
                                    isChecked = containsVehicleGroup(it.vehicle_group_id ?: "")
                                )
                            )
                        }
                        groupList.forEach { it ->

                        }
                        Logger.root.tag("robin/filter1").debug("dataGroupList: " + groupFilters)

                        myVehiclesFilterAdapter.addList(groupFilters)
                        // Both branches show normal mode, so after a load the list is visible and
                        // contentLayout and divider are hidden.
                        when (myVehiclesFilterAdapter.itemMode) {
                            ItemMode.Normal -> showNormalMode()
                            else -> showNormalMode()
                        }

                    } else {
                        // A success with no data is reported the same way as an error status.
                        ErrorDialogHelper.showError(requireBaseActivity(), response.message)
                    }
                }

                else -> {
                    ErrorDialogHelper.showError(requireBaseActivity(), response.message)
                }
            }
        }
    }

    /**
     * Normal and edit mode are inverses: normal shows the list, while edit hides it and shows
     * contentLayout and the divider. itemMode is set too, because onEditButtonClick branches on
     * it.
     */
    private fun showNormalMode() {
        myVehiclesFilterAdapter.itemMode = ItemMode.Normal
        binding.recyclerView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    private fun showEditMode() {
        myVehiclesFilterAdapter.itemMode = ItemMode.Edit
        binding.contentLayout.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    // Clears the selection when "No Group" is among the checked items.
    private fun clearNoGroupSelection(): Boolean {
        // forEach is inline, so the return inside exits this method at the first "No Group" match,
        // and clearSelection runs at most once. Reaching the final return means nothing matched,
        // so it yields false.
        var nogroupSelected = false
        myVehiclesFilterAdapter.getCheckedItems().forEach { item ->
            if (item.groupName == "No Group") {
                Logger.root.tag("robin/filter").debug("No group")
                nogroupSelected = true
                myVehiclesFilterAdapter.clearSelection()
                return true
            }
        }
        return nogroupSelected
    }


    /**
     * Reloads the saved variable on every call, which is once per group during a load. A null
     * variable counts as no saved groups, so nothing is checked.
     */
    private fun containsVehicleGroup(item: String): Boolean {
        val variable = MyVehicleVariable.load(MainApplication.application)
        val list = variable?.filterGroupList ?: ArrayList()
        return list.any { it.groupId == item }
    }

    private fun onRefreshClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        loadVehicleGroups()
    }

    private fun onEditButtonClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        var groupSubtitle = ""
        // itemMode selects the action: normal commits the selection, and any other mode leaves the
        // screen.
        when (myVehiclesFilterAdapter.itemMode) {
            ItemMode.Normal -> {
                val selectedItems = myVehiclesFilterAdapter.getCheckedItems()
                if (selectedItems.isNotEmpty()) {
                    selectedItems.forEachIndexed { index, i ->
                        groupSubtitle += i.groupName + (if (index < selectedItems.size - 1) ", " else "")
                    }
                }
                // Filtered is true only when something is checked and none of it is "No Group".
                // Because && short-circuits, clearNoGroupSelection runs only for a non-empty
                // selection. For example, checked A, B gives true, while checked A and No Group
                // clears the adapter selection and gives false.
                if (selectedItems.isNotEmpty() && !clearNoGroupSelection()
                ) {

                    val variable = MyVehicleVariable.load(MainApplication.application)
                    variable?.updateFiltered(true)
                } else {
                    val variable = MyVehicleVariable.load(MainApplication.application)
                    variable?.updateFiltered(false)
                }

                val variable = MyVehicleVariable.load(MainApplication.application)
                // The checked items are saved as the filter list that setupViews and
                // containsVehicleGroup read back.
                variable?.updateFilterGroupList(selectedItems)
                binding.subtitleText.text =
                    if (selectedItems.isEmpty()) getString(R.string.vehicle_subtitle_no_vehicle_group) else groupSubtitle
                // Edit mode shows contentLayout, so the next tap there reloads the groups.
                showEditMode()
                binding.primaryButton.text = getString(R.string.vehicle_edit_group)
            }

            else -> {
                binding.contentLayout.visibility = View.VISIBLE
                // The mode is reset to normal before navigating; if navigate throws, the error is
                // logged and the graph is set from the given resource id.
                try {
                    myVehiclesFilterAdapter.itemMode = ItemMode.Normal
                    val action = VehicleStatusFragmentDirections.actionImport()
                    navController.navigate(action)
                } catch (e: Exception) {
                    Logger.root.error(e)
                    navController.setGraph(2131820600)
                }
            }
        }

    }

    private fun updateSelectionCount(
        item: VehicleGroupFilter,
        isSelected: Boolean
    ) {
        // The adapter's current checked count is the format argument, so three checked items fill
        // the placeholder with 3.
        binding.primaryButton.text =
            getString(R.string.vehicle_apply_filter, myVehiclesFilterAdapter.getCheckedCount())
    }

    private fun onToolbarNavigate(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Goes up one destination through the nav controller.
        navController.navigateUp()
    }

    private fun onToolbarBackClick(view: View) {
        ClickTracker.preventDoubleClick(view)
    }

}
