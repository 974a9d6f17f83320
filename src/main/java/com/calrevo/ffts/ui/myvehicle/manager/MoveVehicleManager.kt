/*
 * Moves a set of vehicles into `destinationGroup` with a single server request and tells the
 * caller when it succeeds. `moveVehicles` collects the vehicle ids and hands them to
 * `moveOrAddVehicleToTargetGroup`. That method builds a `MoveVehiclesToGroupReq` from the saved
 * account id, a key-exchange payload from a new `SessionCipher`, the target group id and the ids
 * as a JSON array. It observes the result on the fragment's view lifecycle, showing a loading
 * indicator while the request runs. The outcome reaches `MoveFinishCallback` as a Boolean, and
 * only `true` triggers `onFilterChanged`.
 */
package com.calrevo.ffts.ui.myvehicle.manager

import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.vehicle.MoveVehiclesToGroupReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.gson.Gson
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger

class MoveVehicleManager(
    private val fragment: BaseFragment,
    private val groupViewModel: VehicleGroupViewModel,
    private val previousMovedVehicleList: ArrayList<RetrieveVehicleItem>,
    private val destinationGroup: VehicleGroup
) {

    /**
     * Turns the Boolean outcome into a refresh signal, so a failed move leaves the caller's list
     * as it was.
     */
    class MoveFinishCallback(private val onFinish: FilterChangedListener) : DataCallback<Any?> {
        override fun onData(data: Any?) {
            val res = data as Boolean
            Logger.root.debug("deleteVehicleListToPreviousGroup(), result: $res")
            if(!res) return
            onFinish.onFilterChanged()
        }
    }

    fun moveVehicles(onFinish: FilterChangedListener){
        val vehicleIds = arrayListOf<Int>()

        previousMovedVehicleList.forEach {
            // A vehicle without an id contributes 0, so the id array always has the same length as
            // the list: ids 5, null, 9 become [5, 0, 9].
            vehicleIds.add(it.vehicle_id ?: 0)
        }

        moveOrAddVehicleToTargetGroup(vehicleIds, MoveFinishCallback(onFinish))
    }

    /**
     * add moved vehicle to the destination group
     */
    private fun moveOrAddVehicleToTargetGroup(
        vehicleList: ArrayList<Int>,
        callback: DataCallback<Any?>
    ){

        val sc = SessionCipher()
        // With no saved account config, the request carries an empty account id.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        // If serialization throws, the error is logged and "[]" is sent, so the request still goes
        // out with no vehicles.
        val vehicleIds = try { Gson().toJson(vehicleList) } catch (e: Exception) { Logger.root.error(e); "[]" }
        // A null destination group id is sent as 0.
        val request = MoveVehiclesToGroupReq(
            accountId,
            sc.buildKeyExchangePayload(),
            destinationGroup.groupId?.toInt() ?: 0,
            vehicleIds
        )

        // Any status other than LOADING or SUCCESS counts as a failure and goes to the else
        // branch.
        groupViewModel.moveVehiclesToGroup(request).observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> fragment.requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    fragment.requireBaseActivity().hideLoading()
                    callback.onData(true)
                }

                else -> {
                    fragment.requireBaseActivity().hideLoading()
                    // The failure is reported before the error dialog opens, so the finish
                    // listener is never notified for this request.
                    callback.onData(false)
                    ErrorDialogHelper.showError(fragment.requireBaseActivity(), resource.message)

                }
            }
        })
    }

}
