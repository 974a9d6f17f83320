/*
 * Supports adding or editing a sub-login account and loading the vehicle groups that the form can
 * offer. Sub-login calls go to SubLoginAccountRepository and the vehicle group list comes from
 * MyVehicleRepository. Each method returns the repository's LiveData of Resource unchanged.
 */
package com.calrevo.ffts.viewmodel.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.account.sublogin.AddSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.EditSubLoginAccountReq
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupListResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.account.SubLoginAccountRepository

class AddSubLoginAccountViewModel(private val repository: SubLoginAccountRepository, private val myVehicleRepository: MyVehicleRepository) : ViewModel() {
    fun addSubLoginAccount(request: AddSubLoginAccountReq): LiveData<Resource<BaseResponse>> =
        this.repository.addSubLoginAccount(request)
    fun editSubLoginAccount(request: EditSubLoginAccountReq): LiveData<Resource<BaseResponse>> =
        this.repository.editSubLoginAccount(request)

    /**
     * The caller must pass in the SessionCipher, and it goes straight to the repository, since
     * this ViewModel does not hold one.
     */
    fun getVehicleGroupList(rsaEncryptManager: SessionCipher): LiveData<Resource<RetrieveVehicleGroupListResp>> = this.myVehicleRepository.retrieveVehicleGroupList(rsaEncryptManager)

}
