package app.vehicle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.MyVehicleRepository

/**
 * ViewModel để quản lý dữ liệu Xe của tôi
 */
class MyVehicleViewModel2(
    private val myVehicleRepository: MyVehicleRepository
) : ViewModel() {

    /**
     * Both fields accept any value, including null, with no type enforced.
     */
    private val _vehicleLiveData = MutableLiveData<Any?>()

    private val _detailLiveData = MutableLiveData<Any?>()
}
