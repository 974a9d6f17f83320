/*
 * Loads the account summary and runs vehicle disassociation through two repositories, turning each
 * Resource stream into LiveData the screen observes. Both calls observe the repository result with
 * a LifecycleOwner the caller passes in, so each observer lives as long as that owner rather than
 * the ViewModel. LOADING sets the shared loadingState to true, and SUCCESS or ERROR set it back to
 * false; ERROR also writes the message into error, which both calls share. The caller has to
 * invoke each method itself, since nothing is requested when the ViewModel is created.
 */
package com.calrevo.ffts.ui.setting.preference

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.service.remote.Resource

class PreferenceVirtualViewModel(private val accountRepository: AccountRepository,
                                 private var accountPreferenceRepository: AccountPreferenceRepository
) : ViewModel() {

    /**
     * Starts false and is shared by both requests, so with both in flight the first one to finish
     * sets it to false while the other is still loading.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    // filled from retrieveAccountSummary
    private val _associatedAccount = MutableLiveData<String>()
    val associatedAccount: MutableLiveData<String> = _associatedAccount

    private val _associatedAccountDisplayName = MutableLiveData<String>()
    val associatedAccountDisplayName: MutableLiveData<String> = _associatedAccountDisplayName

    private val _vrm = MutableLiveData<String>()
    val vrm: MutableLiveData<String> = _vrm

    private val _vehicleClass = MutableLiveData<String>()
    val vehicleClass: MutableLiveData<String> = _vehicleClass

    private val _error = MutableLiveData<String>()
    val error: MutableLiveData<String> = _error

    private val _disassociateResult = MutableLiveData<Boolean>()
    val disassociateResult: MutableLiveData<Boolean> = _disassociateResult

    private val _hasAssociatedAccount = MutableLiveData<Boolean>()
    val hasAssociatedAccount: MutableLiveData<Boolean> = _hasAssociatedAccount

    fun retrieveAccountSummary(owner: LifecycleOwner) {
        accountRepository.retrieveAccountSummary()
            .observe(owner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        loadingState.value = true
                    }
                    Resource.Status.SUCCESS -> {
                        loadingState.value = false
                        val accountData = resource.data
                        // Missing data or a null field shows as "--" instead of leaving the value
                        // unset; for example, a null rvo_vrm gives vrm "--".
                        _associatedAccount.value = accountData?.rvo_associated_account ?: "--"
                        _associatedAccountDisplayName.value = accountData?.rvo_associated_account_display_name ?: "--"
                        _vrm.value = accountData?.rvo_vrm ?: "--"
                        _vehicleClass.value = accountData?.rvo_vehicle_class ?: "--"
                        // Unlike the text fields, this checks the account string for content: null
                        // data or a null account gives false, and an empty string also gives false
                        // while associatedAccount then holds that empty string.
                        _hasAssociatedAccount.value = accountData?.rvo_associated_account?.isNotEmpty() ?: false
                    }
                    Resource.Status.ERROR -> {
                        loadingState.value = false
                        _error.value = resource.message
                    }
                    else -> {}
                }
            }
    }

    fun rovDisassociateVehicle(owner: LifecycleOwner) {
        Logger.root.debug("apiCheck, rovDisassociateVehicle()")
        accountPreferenceRepository.disassociateVehicle().observe(owner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingState.value = true
                }
                Resource.Status.SUCCESS -> {
                    loadingState.value = false
                    // disassociateResult changes only when both the response and its result are
                    // non-null; otherwise observers get no new value even though loading has
                    // stopped.
                    resource.data?.let { response ->
                        response.result?.let { disassociateResult ->
                            _disassociateResult.value = disassociateResult
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingState.value = false
                    _error.value = resource.message
                }
                else -> {}
            }
        }
    }
}
