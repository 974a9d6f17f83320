/*
 * Fetches the account's special billing entries and publishes them to the UI as a StateFlow.
 * fetchSpecialBilling builds a request from the stored account id and a fresh SessionCipher
 * payload. It then collects the repository's LiveData as a Flow and maps LOADING, SUCCESS and
 * ERROR resources onto the UI state. On success, the encrypted list is decrypted with that same
 * cipher and parsed with Gson.
 */
package com.calrevo.ffts.viewmodel.specialbilling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBilling
import com.calrevo.ffts.repository.specialbilling.SpecialBillingRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SpecialBillingViewModel(private val repository: SpecialBillingRepository) : ViewModel()
{
    data class SpecialBillingUIState (
        val errorMessage: String? = null,
        val specialBillingList: List<SpecialBilling> = emptyList(),
        val isLoading: Boolean = false
    )

    private val mutableUiState = MutableStateFlow(SpecialBillingUIState())
    val uiState: StateFlow<SpecialBillingUIState> = mutableUiState

    //Fetch Special Billing
    fun fetchSpecialBilling() {
        // A new cipher is made for each call, and the collector captures it, so decryption uses
        // the same instance whose payload went into this request.
        val cryptoKeys = SessionCipher()
        val accountConfig = AccountConfig.load(MainApplication.application)
        // With no saved account config, the id is sent as an empty string instead of stopping the
        // fetch.
        val accountId = accountConfig?.account_id ?: ""
        val request = CommonRequest(
            accountId,
            cryptoKeys.buildKeyExchangePayload()
        )

        viewModelScope.launch(Dispatchers.IO) {
            repository.getSpecialBilling(request)
                .asFlow()
                .collect { resource ->
                    when (resource.status) {
                        Resource.Status.LOADING -> {
                            // Only the flag changes, so rows from an earlier fetch stay visible
                            // while reloading.
                            mutableUiState.update { it.copy(isLoading = true) }
                        }
                        Resource.Status.SUCCESS -> {
                            val responseData = resource.data
                            // When the response or its list is null, "[]" is used in its place.
                            val encryptedSpecialBillingList = responseData?.encryptedSpecialBillingList ?: "[]"
                            val decrypted = CryptoUtils.decryptAes(encryptedSpecialBillingList, cryptoKeys.key, cryptoKeys.iv)

                            // The TypeToken keeps the element type, so Gson builds SpecialBilling
                            // objects rather than generic maps.
                            val type = object : TypeToken<ArrayList<SpecialBilling>>() {}.type
                            val specialBillingList:ArrayList<SpecialBilling> = Gson().fromJson(decrypted, type)

                            // Replaces the whole state, which also clears any earlier error.
                            mutableUiState.update {
                                SpecialBillingUIState(
                                    specialBillingList = specialBillingList.toList(),
                                    isLoading = false,
                                    errorMessage = null
                                )
                            }
                        }
                        // Empties the list and stops loading; errorMessage is not set here and
                        // keeps whatever it held before.
                        Resource.Status.ERROR -> {
                            mutableUiState.update {
                                it.copy(
                                    isLoading = false,
                                    specialBillingList = emptyList()
                                )
                            }
                        }
                    }

                }
        }
    }

}
