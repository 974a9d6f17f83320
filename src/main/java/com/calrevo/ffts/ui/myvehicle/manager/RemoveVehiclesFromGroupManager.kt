/*
 * Removes vehicles from the group named by `groupId` by sending an `UpdateVehicleGroupReq`, either
 * for the single `vehicle` or for everything in `pendingRemovedVehicleList`. `showRemoveDialog` is
 * the entry point: it opens a bottom sheet and, on confirmation, picks one of the two request
 * methods according to `mode` and pairs it with a nested callback. Both request methods build the
 * same request shape and observe it on `viewLifeCycleOwner`, toggling the loading indicator on
 * `act`. They hand either the response body or a `BaseResponse` carrying the error message to
 * their callback. The callbacks treat an explicit `result == false` as failure and show its
 * message; otherwise they notify the finish or click listener.
 */
package com.calrevo.ffts.ui.myvehicle.manager

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.vehicle.UpdateVehicleGroupReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.gson.Gson
import com.veldevex.core.activity.BaseActivity
import dialog.DialogHelper
import app.log.Logger
import app.vehicle.dialog.BottomSheetController

/**
 * @param act the current activity
 * @param viewLifeCycleOwner lifecycle owner to base on
 * @param groupViewModel viewModel to submit removing request
 * @param vehicle vehicle to be removed to previous group
 * @param groupId group id to be submmitted as previous group id
 * @param navController nav controller
 */
class RemoveVehiclesFromGroupManager(
    private val act: BaseActivity,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val groupViewModel: VehicleGroupViewModel,
    private val vehicle: MyVehicle?,
    private val groupId: String?,
    private val navController: NavController,
    private val pendingRemovedVehicleList: ArrayList<MyVehicle> = arrayListOf()
) {
    /**
     * Assigned in `showRemoveDialog` before the sheet is shown and read from its click lambda, so
     * it is valid only after that method has run.
     */
    private lateinit var dialogRemove : BottomSheetController

    /**
     * Sends a one-element id array for `vehicle`; a null vehicle puts a null element in the list.
     */
    fun removeFromPreviousGroupToDestinationGroup(listener: DataCallback<Any?>){

        val vehicleIds = arrayListOf<Any?>()
        vehicleIds.add(vehicle?.vehicleId)

        val sc = SessionCipher()
        // With no saved account config, the request carries an empty account id.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        val vehicleId = Gson().toJson(vehicleIds)
        val request = UpdateVehicleGroupReq(
            accountId,
            sc.buildKeyExchangePayload(),
            groupId,
            vehicleId
        )

        Logger.root.debug("removeFromPreviousGroupToDestinationGroup: $request")

        // Both SUCCESS and ERROR pass resource.data through, an ERROR without data as a failed
        // response with its message. The callback decides what failure means, and other statuses
        // are ignored.
        groupViewModel.submitVehicleGroupUpdate(request).observe(viewLifeCycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    Logger.root.debug("removeVehiclesFromGroup success")
                    listener.onData(resource.data)
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    listener.onData(resource.data ?: BaseResponse(message = resource.message))
                }
                else -> {}
            }

        })

    }

    /**
     * A null response counts as success here, so only an explicit `result == false` stops the
     * refresh and shows the server message.
     */
    class RemoveFinishCallback(private val manager: RemoveVehiclesFromGroupManager, private val onFinish: FilterChangedListener?): DataCallback<Any?> {
        override fun onData(data: Any?) {
            val res = data as BaseResponse?
            Logger.root.debug("deleteVehicleListToPreviousGroup(), result: $res")
            if(res != null && res.result == false){
                DialogHelper.showDialog(manager.act, res.message)
                return
            }
            onFinish?.onFilterChanged()
        }
    }

    /**
     * Sends all pending vehicles in one request; an empty pending list sends "[]". `onFinish` is
     * not called on ERROR.
     */
    fun removeVehicleListFromPreviousGroup(onApiCallBack: DataCallback<Any?>, onFinish: FilterChangedListener?){

        val vehicleIds = arrayListOf<Any?>()


        pendingRemovedVehicleList.forEach {
            vehicleIds.add(it.vehicleId)
        }

        val sc = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        // The ids go into the request as a JSON string, for example [3, 7].
        val vehicleId = Gson().toJson(vehicleIds)
        val request = UpdateVehicleGroupReq(
            accountId,
            sc.buildKeyExchangePayload(),
            groupId,
            vehicleId
        )

        Logger.root.debug("removeFromPreviousGroupToDestinationGroup: $request")

        groupViewModel.submitVehicleGroupUpdate(request).observe(viewLifeCycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    Logger.root.debug("removeVehiclesFromGroup success")
                    onApiCallBack.onData(resource.data)
                    // Runs on every SUCCESS after `onApiCallBack`, whatever the body's result
                    // field says.
                    onFinish?.onFilterChanged()
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    onApiCallBack.onData(resource.data ?: BaseResponse(message = resource.message))

                }
                else -> {}
            }

        })

    }

    /**
     * The value "remove" selects the pending-list request; any other value, including the default,
     * removes only the single vehicle.
     */
    fun showRemoveDialog(mode: String = "", onFinish: FilterChangedListener? = null, listener: View.OnClickListener?  = null) {
        Logger.root.tag("taylor").debug("Run Remove")
        dialogRemove = BottomSheetController(act) { vv ->
            if (mode == "remove") {
                // The clicked view `vv` is carried along so the click listener later receives it.
                removeVehicleListFromPreviousGroup(RemoveListenerCallback(this, listener, vv), onFinish)
            } else
                removeFromPreviousGroupToDestinationGroup(RemoveFinishCallback(this, onFinish))
            // The sheet closes as soon as the request starts, so the loading indicator and any
            // result dialog appear after it is gone.
            dialogRemove.dismiss()

        }

        dialogRemove.show()
    }

    /**
     * Forwards the confirmation click to `listener` only when the response is not an explicit
     * failure; a failure shows its message instead.
     */
    class RemoveListenerCallback(private val manager: RemoveVehiclesFromGroupManager, private val listener: View.OnClickListener?, private val view: View): DataCallback<Any?> {
        override fun onData(data: Any?) {
            val res = data as BaseResponse?
            Logger.root.debug("deleteVehicleListToPreviousGroup(), result: $res")
            if(res != null && res.result == false){
                DialogHelper.showDialog(manager.act, res.message)
                return
            }

            listener?.onClick(view)
        }

    }

}
