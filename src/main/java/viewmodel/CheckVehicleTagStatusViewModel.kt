/*
 * Passes a vehicle-tag status request straight to MyVehicleRepository's awax337_check_vtt_status
 * and returns whatever that call returns; it keeps no state of its own.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.vtt.CheckVTTStatusReq
import com.calrevo.ffts.repository.MyVehicleRepository

/** The status check of a vehicle-tag application (CheckVehicleTagStatusCollectInfoFragment). */
class CheckVehicleTagStatusViewModel(private val repository: MyVehicleRepository) : ViewModel() {
    fun checkVehicleTagStatus(request: CheckVTTStatusReq) = repository.awax337_check_vtt_status(request)
}
