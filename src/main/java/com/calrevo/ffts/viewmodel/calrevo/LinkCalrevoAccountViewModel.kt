/*
 * Holds the account-link form state and runs the link request, turning repository responses into
 * one-shot events. Each update method copies the state and recomputes isValidToClick from the new
 * value plus the two stored fields. linkCalrevoAccount reads accountNo and password from the
 * current state, collects the repository's LiveData as a flow on the IO dispatcher, and sends
 * Loading, Success or Error into a channel exposed as eventFlow.
 */
package com.calrevo.ffts.viewmodel.calrevo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.calrevo.ffts.R
import com.calrevo.ffts.repository.promotion.CalrevoAccountLoginRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.NavigationHelper

class LinkCalrevoAccountViewModel(private val repository: CalrevoAccountLoginRepository) : ViewModel() {

    /**
     * Events sent on eventFlow; Success carries the decrypted account id.
     */
    sealed class LinkAccountResult {
        object Loading : LinkAccountResult()
        data class Success(val accountId: String) : LinkAccountResult()
        data class Error(val errorMessage: String) : LinkAccountResult()
    }

    /**
     * The isValidToClick default is evaluated only at construction, and copy() does not rerun it,
     * so every update method passes a freshly computed value.
     */
    data class LinkCalrevoAccountUiState( val accountNo: String, val password: String, val isTncChecked: Boolean = false,
                                           val isValidToClick: Boolean = accountNo.isNotEmpty() && password.isNotEmpty() && isTncChecked)

    /**
     * A default Channel has no buffer, so send suspends until the collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _eventFlow = Channel<LinkAccountResult>()
    val eventFlow = _eventFlow.receiveAsFlow()

    private val _uiState = MutableStateFlow(LinkCalrevoAccountUiState("", ""))
    val uiState: StateFlow<LinkCalrevoAccountUiState> = _uiState


    fun linkCalrevoAccount() {
        // One instance per link attempt is both passed to the repository and used to decrypt the
        // returned id.
        val sessionCipher = SessionCipher()
        viewModelScope.launch(Dispatchers.IO) {
            repository.linkCalrevoAccount(sessionCipher, _uiState.value.accountNo, _uiState.value.password)
                .asFlow().collect { response ->
                    when (response.status) {
                        Resource.Status.SUCCESS -> {
                            val data = response.data

                            // A null or empty id skips decryption, and orEmpty turns that null
                            // into "", which sends the generic error instead of Success.
                            val encryptedId = data?.calrevoAccountId?.takeIf { it.isNotEmpty() }
                                ?.let{
                                    sessionCipher.decrypt(it)
                                }.orEmpty()

                            if(encryptedId.isNotEmpty()) {
                                _eventFlow.send(LinkAccountResult.Success(encryptedId))
                            } else {
                                _eventFlow.send(LinkAccountResult.Error(NavigationHelper.getString(R.string.common_something_went_wrong)))
                            }
                        }
                        Resource.Status.ERROR ->
                            _eventFlow.send(LinkAccountResult.Error(response.message ?: ""))

                        Resource.Status.LOADING -> _eventFlow.send(LinkAccountResult.Loading)
                        else -> {
                            //ignore
                        }
                    }
                }
        }
    }

    fun updateAccountNo(accountNo: String){
        _uiState.update {
            // For example, with password "x" and the terms box ticked, setting accountNo to ""
            // makes isValidToClick false.
            it.copy(accountNo = accountNo, isValidToClick = accountNo.isNotEmpty() &&
                    it.password.isNotEmpty() && it.isTncChecked)
        }
    }

    fun updateTncChecked(isTncChecked:Boolean) {
        _uiState.update {
            it.copy(isTncChecked = isTncChecked, isValidToClick = it.accountNo.isNotEmpty() &&
                    it.password.isNotEmpty() && isTncChecked)
        }
    }

    fun updatePassword(password: String){
        _uiState.update {
            it.copy(password = password, isValidToClick = it.accountNo.isNotEmpty() &&
                    password.isNotEmpty() && it.isTncChecked)
        }
    }
}
