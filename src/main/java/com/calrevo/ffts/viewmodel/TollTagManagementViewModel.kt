/*
 * Serves the toll-tag screens, where activation, activation-code validation, disabling and
 * class-tag detail requests go straight to TollTagRepository. retrieveVehicleClass instead sends
 * an encrypted request built from the stored account and observes the reply on the given lifecycle
 * owner. Through handleVehicleClassResult it decrypts and parses the vehicle class list into
 * vehicleClassLiveData while toggling loadingLiveData. Errors are shown as a dialog on the given
 * activity.
 */
package com.calrevo.ffts.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.tolltag.ActivateTollTagAccountReq
import com.calrevo.ffts.model.remote.tolltag.ActivationCodeValidationReq
import com.calrevo.ffts.model.remote.tolltag.DisableVTTTagReq
import com.calrevo.ffts.model.remote.tolltag.RequestClassTagDetailReq
import com.calrevo.ffts.model.remote.twopiecetag.TagListItem
import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.repository.SignedServiceHolder
import com.calrevo.ffts.repository.TollTagRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.activity.BaseActivity
import java.util.ArrayList

class TollTagManagementViewModel(
    private val tollTagRepository: TollTagRepository,
    private val twoPieceTagRepository: SignedServiceHolder
) : ViewModel() {

    private val tagListLiveData = MutableLiveData<ArrayList<TagListItem>>()

    /**
     * Holds true while a vehicle-class request is in flight, and starts false from init so
     * observers first see the idle state.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    private val vehicleClassLiveData = MutableLiveData<ArrayList<VehicleClassLisItem>>()

    /**
     * Exposes the same LiveData object as vehicleClassLiveData. The private setter stops outside
     * code from swapping the reference, but the value itself can still be set.
     */
    var vehicleClassListLiveData: MutableLiveData<ArrayList<VehicleClassLisItem>> = vehicleClassLiveData
        private set

    init {
        loadingLiveData.value = false
    }
    
    fun activateTollTagAccount(request: ActivateTollTagAccountReq) =
        tollTagRepository.activateTollTagAccount(request)


    fun disableTollTag(request: DisableVTTTagReq) =
        tollTagRepository.awax336_disable_vtt_tag(request)

    fun requestClassTagDetail(request: RequestClassTagDetailReq) =
        tollTagRepository.awax335_request_class_tag_detail(request)

    /**
     * Returns nothing, so results reach callers only through vehicleClassListLiveData and
     * loadingLiveData.
     */
    fun retrieveVehicleClass(act: BaseActivity, viewLifecycleOwner: LifecycleOwner) {
        // The same cipher instance is handed to the result handler, because it must decrypt the
        // reply to the payload it produced.
        val ss = SessionCipher()
        val appContext = MainApplication.application
        val account = AccountConfig.load(appContext)
        val accountId = account?.account_id ?: ""
        val ePayload = ss.buildKeyExchangePayload()
        val request = CommonRequest(accountId, ePayload)

        tollTagRepository
            .retrieveVehicleClass(request)
            .observe(viewLifecycleOwner) {
                // The handler sits in the companion object, so the view model is passed in to
                // reach its LiveData.
                handleVehicleClassResult(
                    this,
                    ss,
                    act,
                    it
                )
            }
    }

    fun validateActivationCode(request: ActivationCodeValidationReq) =
        tollTagRepository.validateActivationCode(request)


    private class TollTagInfoDataList : TypeToken<ArrayList<TagListItem>>()

    companion object{

        private fun handleVehicleClassResult(
            viewModel: TollTagManagementViewModel,
            ss: SessionCipher,
            act: BaseActivity,
            resource: Resource<*>
        ) {
            when (resource.status) {
                Resource.Status.LOADING -> {
                    viewModel.loadingLiveData.value = true
                }
                Resource.Status.SUCCESS -> {
                    val list : ArrayList<VehicleClassLisItem>
                    val resp = resource.data as GetVehClassResp?
                    val listStr = ss.decrypt(resp?.vehicle_class_list)
                    try {
                        val type = object : TypeToken<ArrayList<VehicleClassLisItem>>() {}.type
                        list = Gson().fromJson(listStr ?: "[]", type)
                        viewModel.vehicleClassLiveData.value = list
                    }catch (e : Exception){
                        Logger.root.error(e)
                        // A parse failure publishes an empty list instead of keeping the old data,
                        // and loading is cleared in both cases.
                        viewModel.vehicleClassLiveData.value = ArrayList()
                    }

                    viewModel.loadingLiveData.value = false
                }
                // An ERROR leaves vehicleClassLiveData unchanged and only shows the server message
                // in a dialog.
                Resource.Status.ERROR -> {
                    ErrorDialogHelper.showErrorDialog(
                        act,
                        resource.message
                    )
                    viewModel.loadingLiveData.value = false
                }
            }
        }
    }
}
