/*
 * Immutable screen state that starts loading with no VRMs; areAllVrmsDone stays false while the
 * list is empty.
 */
package app.vehicle.state

import app.lumpsum.VrmData

data class OutstandingTollUiState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val vrmList: List<VrmData> = emptyList(),
    val isSuccess: Boolean = false
) {
    val areAllVrmsDone: Boolean
        get() = vrmList.isNotEmpty() && vrmList.all { it.isChecked }
}
