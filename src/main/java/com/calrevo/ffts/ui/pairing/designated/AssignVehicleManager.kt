package com.calrevo.ffts.ui.pairing.designated

import app.ui.base.BaseFragment
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.DesignatedVehicleOptions
import com.calrevo.ffts.model.constant.DesignatedVehicleOptionsEnum
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.ui.pairing.designated.approval.PairingSelectionOptionEnum
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager.ApprovalItemBuilder
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager.DesignatedVehicleApiManager
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager.DesignatedVehicleDialogManager
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager.DesignatedVehicleVariableManager
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import dialog.DialogHelper
import app.log.Logger
import selection.PairingSelectionOptions
import app.vehicle.viewmodel.MyVehicleViewModel2
import java.io.Serializable

/**
 * AssignVehicleManager is responsible for orchestrating the vehicle assignment workflow:
 * 1. Select pairing method (Group or VRM)
 * 2. Select vehicle group
 * 3. Assign vehicles through the API with the default options
 *
 * Dialog operations are delegated to [DesignatedVehicleDialogManager].
 * API calls are delegated to [DesignatedVehicleApiManager].
 * This class focuses on workflow coordination and state management.
 */
class AssignVehicleManager(
    private val fragment: BaseFragment,
    private val groupViewModel: VehicleGroupViewModel,
    private val driverManAvailableVehicleViewModel: MyVehicleViewModel2,
    private val apiManager: DesignatedVehicleApiManager,
    private val onUpdateDateIntoUIListener: FilterChangedListener,
) {
    // Dialog manager handles all dialog UI operations
    val vehicleDialogManager = DesignatedVehicleDialogManager(
        fragment,
        fragment.act,
        apiManager,
        driverManAvailableVehicleViewModel
    )

    // Track assignment options
    private var repeatTimes = 1
    /**
     * Read once at construction from the first entry of PairingSelectionOptions.getOptionList();
     * this class never reassigns it.
     */
    private var selectedOption: PairingSelectionOptionEnum = PairingSelectionOptions.getOptionList()[0]
    private var dateFrom = ""
    private var dateTo = ""
    private val vehicleList = arrayListOf<MyVehicle>()

    // Selected vehicle group
    private var selectedGroup: ArrayList<VehicleGroup>? = null

    fun getSelectedGroup(): ArrayList<VehicleGroup>? {
        return selectedGroup
    }

    fun setSelectedGroup(selectedGroup: ArrayList<VehicleGroup>?) {
        this.selectedGroup = selectedGroup
    }

    /**
     * Shows the initial dialog to select pairing method (Group or VRM)
     */
    fun showSelectMethodDialog() {
        vehicleDialogManager.showPairingMethodDialog(
            onDataListener = object : DataCallback<PairingMethod> {
                override fun onData(data: PairingMethod) {
                    // The method is stored before branching, so a VRM choice is recorded too. If
                    // getManager returns null, nothing is stored but the flow still continues.
                    DesignatedVehicleVariableManager.load(MainApplication.application)?.updateSavedAddMethod(data)
                    Logger.root.info("alex, showSelectMethodDialog(), data: $data")

                    // Only Group opens a follow-up step; VRM is recorded and nothing else happens
                    // here.
                    when (data) {
                        PairingMethod.Group -> {
                            apiManager.refreshVehicleGroups()
                            startGroupSelection()
                        }

                        else -> {}
                    }
                }
            },
            onBackPressed = object : DataCallback<Boolean> {
                override fun onData(data: Boolean) {
                    // A false signal leaves the method dialog open.
                    if (data)
                        vehicleDialogManager.dismissPairingMethodDialog()
                }
            }

        )
    }

    /**
     * Assigns vehicles to driver using group-based assignment.
     * Sets the pairing method to Group and initiates vehicle group selection.
     */
    fun assignByGroup() {
        // Same steps as the Group branch of showSelectMethodDialog, without showing the method
        // dialog first.
        val pairingByGroup = PairingMethod.Group
        DesignatedVehicleVariableManager.load(MainApplication.application)?.updateSavedAddMethod(pairingByGroup)
        apiManager.refreshVehicleGroups()
        startGroupSelection()
    }

    /**
     * Submits vehicle assignment with the specified options.
     * This is called with the default options after a vehicle group is chosen.
     */
    private fun submitWithOptions(options: DesignatedVehicleOptions) {
        submitAssignment(options)
    }

    private fun startGroupSelection() {
        // User selected Group pairing method - show vehicle group selection dialog
        chooseVehicleGroup()
    }

    /**
     * Core method to submit vehicle assignment to the API.
     * This method is the single point where all assignment operations converge.
     *
     * @param options The vehicle options (repeat times, date range, etc.)
     */
    private fun submitAssignment(options: DesignatedVehicleOptions) {
        Logger.root.info("alex, DesignatedVehicleOptions: $options")

        // This when is an expression over the enum, so it must be exhaustive; a new
        // DesignatedVehicleOptionsEnum value will not compile until it is given a number here.
        val approvalType = when (options.designatedVehicleOptions) {
            DesignatedVehicleOptionsEnum.SingleUseApproval -> 1
            DesignatedVehicleOptionsEnum.MultiUseApproval -> 2
            DesignatedVehicleOptionsEnum.SpecifiedPeriodApproval -> 3
            DesignatedVehicleOptionsEnum.PermanentApproval -> 4
        }

        // Update state from options
        repeatTimes = options.repeat_times
        // These fields are overwritten before validation, so a submit rejected for having no group
        // still replaces the stored repeat and date values.
        dateFrom = options.date_from
        dateTo = options.date_to

        // Validate
        Logger.root.info("alex, selectedGroup: $selectedGroup")
        // A local copy lets isNullOrEmpty smart-cast the list to non-null, which a mutable
        // property would not allow.
        val groups = selectedGroup
        // A null or empty selection shows a message and returns without calling the API.
        if (groups.isNullOrEmpty()) {
            DialogHelper.showDialog(fragment.act, fragment.getString(R.string._please_select_a_group))
            return
        }

        Logger.root.info("alex, selectedGroup: $selectedGroup")

        // Build the approval items from the selected groups using ApprovalItemBuilder
        val vehicleApprovalItemList = ApprovalItemBuilder.buildApprovalItems(
            approvalType = approvalType,
            selectedVehicleGroup = groups,
            repeatTimes = options.repeat_times,
            selectedStart = options.date_from,
            selectedEnd = options.date_to
        )

        Logger.root.info("alex, list: $vehicleApprovalItemList")
        // Execute assignment - delegate to API manager; the vehicle info keeps its default value
        apiManager.assignVehicle(
            vehicleGroupList = ArrayList<Any>(vehicleApprovalItemList),
            onDataListener = object : DataCallback<BaseResponse> {
                // The dialogs are reset and the listener asked to reload only when onData is
                // delivered; this class adds no handling for any other outcome.
                override fun onData(data: BaseResponse) {
                    vehicleDialogManager.resetDialogs()
                    onUpdateDateIntoUIListener.onFilterChanged()
                }
            }
        )
    }

    /**
     * Shows the vehicle group dialog and submits the assignment for the chosen groups.
     */
    private fun chooseVehicleGroup() {
        // The method dialog is closed first, so it is not left open under the group dialog.
        vehicleDialogManager.dismissPairingMethodDialog()

        // Show vehicle group selection dialog
        vehicleDialogManager.showVehicleGroupDialog(
            vehicleGroupViewModel = groupViewModel,
            onDataListener = object : DataCallback<ArrayList<VehicleGroup>> {
                override fun onData(data: ArrayList<VehicleGroup>) {
                    // The selection must be stored before submitting, because submitAssignment
                    // reads selectedGroup rather than the callback data.
                    setSelectedGroup(data)
                    Logger.root.info("alex, selectedGroup: ${getSelectedGroup()}")

                    // Submit with the default options
                    val defaultOptions = vehicleDialogManager.getDefaultOptions()
                    // This flow never asks the user for options; the dialog manager's defaults
                    // decide approval type, repeat count and dates.
                    submitWithOptions(defaultOptions)

                }
            },
            onBackPressed = object : DataCallback<Boolean> {
                override fun onData(data: Boolean) {
                    // Closing the group dialog with true returns the user to the pairing method
                    // dialog.
                    if (data) showSelectMethodDialog()
                }
            }
        )
    }

    /**
     * VRM is only recorded by this class and starts no assignment here.
     */
    enum class PairingMethod : Serializable { Group, VRM }
}
