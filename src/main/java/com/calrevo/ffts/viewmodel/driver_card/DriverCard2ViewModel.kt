/*
 * Fetches the driver card list on the IO dispatcher inside viewModelScope and publishes it through
 * driverCardList. The fetch is cancelled when the view model is cleared, and the completion
 * handler logs the time elapsed since the call whether the job finished, failed or was cancelled.
 */
package com.calrevo.ffts.viewmodel.driver_card

import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.model.remote.driver_card.RetrieveDriverCardItem
import androidx.lifecycle.ViewModel
import app.log.Logger
import com.calrevo.ffts.repository.DriverCardRepository
import java.util.Calendar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverCard2ViewModel(private val driverCardRepository: DriverCardRepository) : ViewModel() {

    val driverCardList = MutableLiveData<ArrayList<RetrieveDriverCardItem>>()

    fun retrieveDriverCardList() {
        val startTime: Calendar = Calendar.getInstance()
        viewModelScope.launch(Dispatchers.IO) {
            val dataList = driverCardRepository.retrieveDriverCardListV2()
            Logger.debug("driverCard, retrieveDriverCardList(), dataList: $dataList")
            // postValue is required here because the block runs on an IO thread, where setting the
            // value directly would throw.
            driverCardList.postValue(dataList)
        }.invokeOnCompletion {
            Logger.debug("apiCheck, retrieveDriverCardList().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ns")
        }
    }

}
