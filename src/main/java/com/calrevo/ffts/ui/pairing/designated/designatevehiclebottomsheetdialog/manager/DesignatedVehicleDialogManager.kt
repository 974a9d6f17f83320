/*
 * Creates and shows the bottom-sheet dialogs of the designated-vehicle pairing flow, which are a
 * remark entry, a pairing-method choice and a vehicle-group picker. Each show method first calls
 * resetDialogs. It then builds its dialog with an adapter that turns the dialog's untyped result
 * into the caller's typed DataCallback, plus a back-press lambda that reports true to the caller.
 * The dialog references are the only state kept, so that a later show or reset can dismiss them.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager

import callback.DataCallback
import app.log.Logger
import app.ui.base.BaseFragment
import app.vehicle.viewmodel.MyVehicleViewModel2
import android.view.View
import com.calrevo.ffts.model.constant.DesignatedVehicleOptions
import com.calrevo.ffts.model.constant.DesignatedVehicleOptionsEnum
import com.calrevo.ffts.ui.pairing.designated.AssignVehicleManager
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.dialog.DesignatedAddVehicleSelectVehicleGroupBottomSheetDialog
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.dialog.PairingMethodDialog
import com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.dialog.RemarkDialog
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.veldevex.core.activity.BaseActivity
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import ui.ItemCheckedListener

class DesignatedVehicleDialogManager(
    private val fragment: BaseFragment,
    private val act: BaseActivity,
    private val vehicleApiManager: DesignatedVehicleApiManager?,
    private val driverManAvailableVehicleViewModel: MyVehicleViewModel2
) {
    /**
     * Each of these three fields is null until its show method runs, and every later call to that
     * show method replaces the reference with a new dialog.
     */
    private var pairingMethodDialog: PairingMethodDialog? = null
    private var vehicleGroupDialog: DesignatedAddVehicleSelectVehicleGroupBottomSheetDialog? = null
    private var remarkDialog: RemarkDialog? = null

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle Management.
    ///////////////////////////////////////////////////////////////////////////
    fun resetDialogs() {
        // Closes the pairing-method and vehicle-group dialogs, and every show method calls this
        // first, so at most one of those two stays open at a time.
        dismissPairingMethodDialog()
        dismissVehicleGroupDialog()
        onRefresh()
        onCleanup()
    }

    fun onCleanup() {
    }

    fun onRefresh() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // Data Manager.
    ///////////////////////////////////////////////////////////////////////////
    fun getDefaultOptions(): DesignatedVehicleOptions = DesignatedVehicleOptions(
        DesignatedVehicleOptionsEnum.PermanentApproval
    )

    ///////////////////////////////////////////////////////////////////////////
    // UI Manager.
    ///////////////////////////////////////////////////////////////////////////
    fun dismissPairingMethodDialog() {
        // The ?. call does nothing when no dialog has been built yet, so dismissing before any
        // show is harmless.
        pairingMethodDialog?.dismiss()
    }

    fun dismissVehicleGroupDialog() {
        vehicleGroupDialog?.dismiss()
    }

    fun showRemarkDialog(
        onRemarkDataListener: DataCallback<String>,
        onBackPressed: DataCallback<Boolean>,
    ) {
        Logger.root.info("jordan, showSelectMethodDialog")
        // Closes any open pairing-method or vehicle-group dialog before this one is built.
        resetDialogs()
        // StringDataAdapter casts whatever the dialog reports to String before forwarding it, so
        // the dialog must deliver a String or a ClassCastException is thrown.
        remarkDialog = RemarkDialog(
            act,
            StringDataAdapter(onRemarkDataListener),
            { view ->
                notifyBackPressedRemark(onBackPressed, view)
            }
        )
        remarkDialog?.show()
    }

    private fun notifyBackPressedRemark(
        onBackPressed: DataCallback<Boolean>,
        view: View
    ) {
        // The clicked view is ignored; the caller receives true whatever was pressed, and the same
        // holds for the method and group back-press handlers below.
        onBackPressed.onData(true)
    }

    fun showPairingMethodDialog(
        onDataListener: DataCallback<AssignVehicleManager.PairingMethod>,
        onBackPressed: DataCallback<Boolean>,
    ) {
        Logger.root.info("jordan, showSelectMethodDialog")
        resetDialogs()
        // PairingMethodAdapter forwards the dialog's result cast to PairingMethod; a value of any
        // other type throws ClassCastException.
        pairingMethodDialog = PairingMethodDialog(
            act,
            PairingMethodAdapter(onDataListener),
            { view ->
                notifyBackPressedMethod(onBackPressed, view)
            }
        )
        pairingMethodDialog?.show()
    }

    private fun notifyBackPressedMethod(
        onBackPressed: DataCallback<Boolean>,
        view: View
    ) {
        onBackPressed.onData(true)
    }

    fun showVehicleGroupDialog(
        vehicleGroupViewModel: VehicleGroupViewModel,
        onDataListener: DataCallback<ArrayList<VehicleGroup>>,
        onBackPressed: DataCallback<Boolean>,
    ) {
        resetDialogs()
        // Unlike the other two dialogs, this one is built from the fragment rather than the
        // activity, and it receives the group view model directly.
        vehicleGroupDialog = DesignatedAddVehicleSelectVehicleGroupBottomSheetDialog(
            fragment,
            vehicleGroupViewModel,
            VehicleGroupAdapter(onDataListener),
            { view ->
                notifyBackPressedGroup(onBackPressed, view)
            }
        )
        vehicleGroupDialog?.show()
    }

    private fun notifyBackPressedGroup(
        onBackPressed: DataCallback<Boolean>,
        view: View
    ) {
        onBackPressed.onData(true)
    }

    /**
     * Bridges the dialog's DataCallback<Any> to a typed callback by casting each delivered value
     * to PairingMethod before passing it on.
     */
    class PairingMethodAdapter(
        private val callback: DataCallback<AssignVehicleManager.PairingMethod>
    ) : DataCallback<Any> {
        fun dispatchPairingMethod(data: AssignVehicleManager.PairingMethod) {
            callback.onData(data)
        }

        override fun onData(data: Any) {
            dispatchPairingMethod(data as AssignVehicleManager.PairingMethod)
        }
    }

    class VehicleGroupAdapter(
        private val callback: DataCallback<ArrayList<VehicleGroup>>
    ) : ItemCheckedListener {
        override fun onItemChecked(
            view: View?,
            data: Any?,
            isSelected: Boolean
        ) {
            // data must be a non-null ArrayList, and null or any other type fails this cast. The
            // view and isSelected arguments are passed along, but onGroupSelected does not use
            // them, so the callback fires on both check and uncheck.
            onGroupSelected(view, data as ArrayList<*>, isSelected)
        }

        fun onGroupSelected(
            view: View?,
            item: ArrayList<*>,
            isSelected: Boolean
        ) {
            // Type arguments are erased at run time, so the elements are not checked here. A list
            // holding other items reaches the callback unchanged and only fails where an element
            // is read as VehicleGroup.
            @Suppress("UNCHECKED_CAST")
            callback.onData(item as ArrayList<VehicleGroup>)
        }
    }

    /**
     * Uses the same cast-and-forward bridge as PairingMethodAdapter, here for the remark text.
     */
    class StringDataAdapter(
        private val callback: DataCallback<String>
    ) : DataCallback<Any> {
        fun dispatchString(data: String) {
            callback.onData(data)
        }

        override fun onData(data: Any) {
            dispatchString(data as String)
        }
    }
}
