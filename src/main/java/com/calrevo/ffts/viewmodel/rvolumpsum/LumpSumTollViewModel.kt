/*
 * Keeps a loading flag and a list of lump-sum records in one state flow. getLumpSumList raises the
 * flag, fetches the list from the repository on the IO dispatcher, and then clears the flag and
 * stores the result together.
 */
package com.calrevo.ffts.viewmodel.rvolumpsum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrevo.ffts.model.remote.rvolumpsum.LumpSumData
import com.calrevo.ffts.repository.rvolumpsum.LumpSumRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LumpSumTollViewModel(private val lumpSumRepository: LumpSumRepository) : ViewModel() {

    data class LumpSumUIState(
        var isLoading: Boolean = false,
        var lumpSumList: List<LumpSumData> = emptyList()
    )

    private val _uiState =
        MutableStateFlow(LumpSumUIState())
    val uiState: StateFlow<LumpSumUIState> get() = _uiState

    fun getLumpSumList() {
        // The flag is set before launching, so observers see loading while the fetch runs, and the
        // previous list stays in place meanwhile.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val result = lumpSumRepository.getLumpSumList()
            // Clearing the flag and storing the list in one update means no observer sees loading
            // false alongside the old list.
            _uiState.update { it.copy(isLoading = false, lumpSumList = result) }
        }
    }
}
