/*
 * Sends the designated-pairing approval requests for one screen: adding vehicles and groups to the
 * driver approval, deleting one approval detail, editing the remark, and refetching groups or the
 * approval. Add and delete requests carry the account id from AccountConfig, a key-exchange
 * payload from a new SessionCipher in ak, and their JSON lists encrypted by that same cipher. Each
 * request returns LiveData observed with the view's lifecycle owner, so results stop arriving once
 * that owner is destroyed. The host activity's loading indicator and error dialog report progress
 * and failures.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager

import callback.DataCallback
import callback.FilterChangedListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.account.approval.DeleteDriverApprovalDetailReq
import com.calrevo.ffts.model.remote.account.approval.designated.EditDrivAprvRemarkReq
import com.calrevo.ffts.model.remote.account.approval.driver.AddDriverApprovalDetailReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.google.gson.Gson
import com.veldevex.core.activity.BaseActivity
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import app.vehicle.viewmodel.MyVehicleViewModel2
import securestore.SecurePreferences
import web.LoadingEventListener

class DesignatedVehicleApiManager(
    private val act: BaseActivity,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val viewModel: MyVehicleViewModel2,
    private val groupViewModel: VehicleGroupViewModel,
    private val approvalViewModel: AccountApprovalViewModel
) {
    private var selectedVehicles: ArrayList<Any> = arrayListOf()

    private var selectedVehicleGroups: ArrayList<Any> = arrayListOf()

    private val approvalTypes = arrayListOf(
        "Single Use Approval",
        "Multi-Use Approval",
        "Specified Period Approval",
        "Permanent Approval"
    )

    private val approvalTypeOne = 1
    private val approvalTypeTwo = 2

    /*
     * 1   SingleUseApproval
       2   MultiUseApproval
       3   SpecifiedPeriodApproval
       4   PermanentApproval
     */

    fun assignVehicle(
        vehicleList: ArrayList<Any>? = arrayListOf(),
        vehicleGroupList: ArrayList<Any>? = arrayListOf(),
        onDataListener: DataCallback<BaseResponse>
    ) {
        // A new cipher is made for each call, so the ak payload and both encrypted lists in this
        // request come from one cipher instance.
        val cipher = SessionCipher()
        // If Gson fails to serialize the list, the error is logged and an empty JSON array is sent
        // instead. A null list serializes to "null" rather than failing.
        val jsonVehicleList = try {
            Gson().toJson(vehicleList)
        } catch (e: Exception) {
            Logger.error(e)
            "[]"
        }
        val jsonVehicleGroupList = try {
            Gson().toJson(vehicleGroupList)
        } catch (e: Exception) {
            Logger.error(e)
            "[]"
        }

        Logger.debug("assignVehicle(), DataShared.getDesignatedPairingApprovalId(): \n${SecurePreferences.designatedPairingApprovalId}")
        Logger.debug("assignVehicle(), vehicleList: \n${jsonVehicleList}")
        Logger.debug("assignVehicle(), vehicleGroupList: \n${jsonVehicleGroupList}")

        // With no stored account config, the request still goes out, with an empty account id.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        val req = AddDriverApprovalDetailReq(
            account_id = accountId,
            ak = cipher.buildKeyExchangePayload(),
            driver_approval_request_id = SecurePreferences.designatedPairingApprovalId,
            vehicle_list = cipher.encryptSafe(jsonVehicleList),
            vehicle_group_list = cipher.encryptSafe(jsonVehicleGroupList)
        )
        // Loading shows the activity spinner. Success hands the caller a new, empty BaseResponse
        // rather than the server data. Errors hide the spinner and show the server message.
        approvalViewModel.addDriverApprovalDetail(req).observe(viewLifeCycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> onDataListener.onData(BaseResponse())
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        })
    }

    fun deleteGroupOrVehicleFromDriver(
        id: Long?,
        onDataListener: DataCallback<BaseResponse>?,
        onSuccessListener: FilterChangedListener
    ) {
        // The id is wrapped in a one-element list, so the encrypted payload is a JSON array such
        // as [42].
        val list = ArrayList<Any>()
        if (id != null) {
            list.add(id)
        } else if (onDataListener != null) {
            onDataListener.onData(BaseResponse())
        }
        val cipher = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        val req = DeleteDriverApprovalDetailReq(
            account_id = accountId,
            ak = cipher.buildKeyExchangePayload(),
            driver_approval_detail_id_list = cipher.encryptSafe(Gson().toJson(list))
        )
        approvalViewModel.deleteDriverApprovalDetail(req).observe(viewLifeCycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                // onDataListener runs only when the response has data, but onSuccessListener runs
                // on every success, after the spinner is hidden.
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    resource.data?.let {
                        onDataListener?.onData(BaseResponse())
                    }
                    onSuccessListener.onFilterChanged()
                }
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        })
    }

    /**
     * Only starts the group fetch. The result is published through groupViewModel and is not
     * returned here.
     */
    fun refreshVehicleGroups() {
        groupViewModel.retrieveAvailableGroupListV2()
    }

    fun editDriverApprovalRemark(request: EditDrivAprvRemarkReq, onDataListener: DataCallback<BaseResponse>?) {
        approvalViewModel.editDriverApprovalRemark(request).observe(viewLifeCycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    // A success without data is reported with the same error dialog as a failure.
                    // The spinner is hidden in both cases.
                    if (resource.data != null) {
                        onDataListener?.onData(BaseResponse())
                    } else {
                        ErrorDialogHelper.showError(act, resource.message)
                    }
                    act.hideLoading()
                }
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, resource.message)
                }
            }
        })
    }

    /**
     * Instead of observing a result, this passes a listener that shows and hides the spinner. The
     * fetched approval lands in approvalViewModel for its own observers.
     */
    fun fetchDesignatedPairingApproval() {
        approvalViewModel.retrieveDriverApprovalDetail(
            SecurePreferences.designatedPairingApprovalId,
            object : LoadingEventListener {
                override fun onLoadingFinished() {
                    act.hideLoading()
                }

                override fun onLoadingStarted() {
                    act.showLoading()
                }
            })
    }
}
