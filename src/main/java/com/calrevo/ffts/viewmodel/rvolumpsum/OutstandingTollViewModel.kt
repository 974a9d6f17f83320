/*
 * Keeps a checkable list of VRMs and sends the checked ones for an RVO transfer. Construction
 * calls getVrm, which loads VRM strings on the IO dispatcher and wraps each in VrmData. The
 * select, deselect and toggle methods rewrite the isChecked flags in the shared state. The
 * transfer request reads those flags and maps each collected Resource status onto the loading,
 * success or error fields.
 */
package com.calrevo.ffts.viewmodel.rvolumpsum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.lumpsum.VrmData
import app.vehicle.state.OutstandingTollUiState
import com.calrevo.ffts.repository.rvolumpsum.OutstandingTollRepository
import com.calrevo.ffts.service.remote.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OutstandingTollViewModel(
    private val repository: OutstandingTollRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OutstandingTollUiState())
    val uiState: StateFlow<OutstandingTollUiState> get() = _uiState

    fun getVrm() {
        Logger.debug("getVrm getVrm")
        viewModelScope.launch(Dispatchers.IO) {
            val vrms = repository.getOutstandingVrmList()
            // This replaces the whole list, so any checks made before the load finishes are lost.
            _uiState.update { it.copy(isLoading = false, vrmList = vrms.map { vrm -> VrmData(vrm) }) }
        }
    }

    fun requestRvoTransferOutstanding() {
        // This reads the snapshot at call time, so only rows checked before this call are sent.
        // With none checked, nothing is launched and the state is unchanged.
        val checkedVrms = uiState.value.vrmList.filter { it.isChecked }
        if (checkedVrms.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            repository.requestRvoTransferOutstanding(checkedVrms).asFlow().collect { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> _uiState.update { it.copy(isLoading = true) }
                    Resource.Status.SUCCESS -> _uiState.update {
                        it.copy(isLoading = false, isSuccess = true)
                    }

                    Resource.Status.ERROR -> _uiState.update {
                        it.copy(isLoading = false, errorMessage = resource.message)
                    }

                    else -> {}
                }
            }
        }
    }

    fun selectAllVrms() {
        _uiState.update { state ->
            state.copy(vrmList = state.vrmList.map { it.copy(isChecked = true) })
        }
    }

    fun deselectAllVrms() {
        _uiState.update { state ->
            state.copy(vrmList = state.vrmList.map { it.copy(isChecked = false) })
        }
    }

    fun toggleVrm(vrmData: VrmData) {
        _uiState.update { state ->
            state.copy(vrmList = state.vrmList.map {
                // Rows are matched by vrm value rather than by identity, so a VrmData taken from
                // an older state still finds its row. Every row sharing that vrm flips.
                if (it.vrm == vrmData.vrm) it.copy(isChecked = !it.isChecked) else it
            })
        }
    }

    /**
     * The init block runs after the property initializers above it, so _uiState already exists
     * when getVrm updates it.
     */
    init {
        getVrm()
    }
}
