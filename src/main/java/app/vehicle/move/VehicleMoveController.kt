/*
 * Runs a two-step vehicle move: a SelectVehicleDialog gathers vehicles, then a VehicleMoveToDialog
 * picks the target group, and a MoveVehicleManager moves the list to it. When the move reports
 * back, the refresh listener given to the constructor is called. Dialog references are kept in
 * fields so the callbacks can dismiss one dialog and show another.
 */
package app.vehicle.move

import callback.DataCallback
import callback.FilterChangedListener
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.ui.myvehicle.group.SelectVehicleDialog
import com.calrevo.ffts.ui.myvehicle.group.VehicleMoveToDialog
import com.calrevo.ffts.ui.myvehicle.manager.MoveVehicleManager
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel

class VehicleMoveController(
    private val fragment: BaseFragment,
    private val viewModel: VehicleGroupViewModel,
    private val currentVehicleGroup: VehicleGroup,
    private val onResumeDataRefreshListener: FilterChangedListener,
) {
    private var selectVehicleDialog: SelectVehicleDialog? = null
    private var vehicleMoveToDialog: VehicleMoveToDialog? = null
    /**
     * Assigned only when a target group is picked, right before moveVehicles is called on it.
     */
    private lateinit var moveVehicleManager: MoveVehicleManager

    fun onSelectVehicleRequested() {
        showSelectVehicleDialog()
    }

    private fun showSelectVehicleDialog() {
        selectVehicleDialog =
            SelectVehicleDialog(
                fragment,
                viewModel,
                onItemSelectedListener = object : DataCallback<ArrayList<RetrieveVehicleItem>> {
                    override fun onData(data: ArrayList<RetrieveVehicleItem>) {
                        Logger.root.info("displaySelectVehicleDialog(), data: ${data.size}")
                        // An empty selection stops here, so no group picker is opened.
                        if (data.isEmpty()) {
                            return
                        }
                        showVehicleMoveToDialog(true, data)
                    }
                }
            )
        selectVehicleDialog?.show()
    }

    /**
     * Can be called directly with isFromSelectDialog false, which makes the trailing callback do
     * nothing. Each call builds a new dialog and overwrites the field.
     */
    fun showVehicleMoveToDialog(isFromSelectDialog: Boolean, itemMoveList: ArrayList<RetrieveVehicleItem>) {
        vehicleMoveToDialog =
            VehicleMoveToDialog(
                fragment = fragment,
                viewModel = viewModel,
                currentVehicleGroup,
                isFromSelectDialog,
                onItemCheckedListener = object : DataCallback<VehicleGroup> {
                    override fun onData(data: VehicleGroup) {
                        // Dismisses the picker before the move starts; itemMoveList is the list
                        // captured when this dialog was built.
                        vehicleMoveToDialog?.dismiss()
                        moveVehicleManager =
                            MoveVehicleManager(
                                fragment,
                                viewModel,
                                itemMoveList,
                                data
                            )
                        moveVehicleManager.moveVehicles(
                            object : FilterChangedListener {
                                override fun onFilterChanged() {
                                    onResumeDataRefreshListener.onFilterChanged()
                                }
                            }
                        )
                    }
                },
                {
                    // Returns to the select step only when the flow began there, and reuses the
                    // stored SelectVehicleDialog rather than building a new one.
                    if (isFromSelectDialog) {
                        vehicleMoveToDialog?.dismiss()
                        selectVehicleDialog?.show()
                    }
                },
            )
        vehicleMoveToDialog?.show()
    }
}
