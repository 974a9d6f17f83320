package com.calrevo.ffts.viewmodel.account

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.account.sublogin.AddSubLoginAccountReq
import com.calrevo.ffts.model.remote.account.sublogin.EditSubLoginAccountReq
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.account.SubLoginAccountRepository
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Sub Login account view model
 */
class SubLoginAccountEditViewModel(
    private val repository: SubLoginAccountRepository,
    private val myVehicleRepository: MyVehicleRepository
) : ViewModel() {
    /* ADD SUB LOGIN ACCOUNT */
    fun addSubLoginAccount(addSubLoginAccountReq: AddSubLoginAccountReq)
            = repository.addSubLoginAccount(addSubLoginAccountReq)

    /* EDIT SUB LOGIN ACCOUNT */
    fun editSubLoginAccount(editSubLoginAccountReq: EditSubLoginAccountReq)
            = repository.editSubLoginAccount(editSubLoginAccountReq)

    /* GET CHILD LOGIN VEHICLE DATA */
    fun getRsaVehicleData(rsaEncryptManager: SessionCipher) = myVehicleRepository.retrieveVehicleGroupList(rsaEncryptManager)
}
