/*
 * Loads two pieces of UI state off the main thread and publishes them through LiveData: the cached
 * transaction filter config from TransactionFilterConfig.load, and the vehicle class list from the
 * repository. Both methods launch on Dispatchers.IO and publish with postValue, because LiveData's
 * setValue may only be called on the main thread. The vehicle class load wraps its work in the
 * listener's started and finished callbacks, and the finished callback runs on the main
 * dispatcher.
 */
package com.calrevo.ffts.ui.driver_card.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import androidx.lifecycle.ViewModel
import app.log.Logger
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.repository.MyVehicleRepository
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import web.LoadingEventListener

class VehicleClassFilterViewModel(var repository: MyVehicleRepository) : ViewModel() {

    // Live data to manage UI state
    val vehicleClassLiveData = MutableLiveData<ArrayList<VehicleClassLisItem>>()
    val filterConfigLiveData = MutableLiveData<TransactionFilterConfig>()

    /**
     * update internal state by retrieving cache from shared preference
     */
    fun retrieveSharedPreference(context: Context) {
        // postValue hands the config to the main thread, and if several posts land before it runs,
        // observers see only the last one.
        val deferred = CoroutineScope(Dispatchers.IO).launch {
            filterConfigLiveData.postValue(TransactionFilterConfig.load(context))
        }
        deferred.invokeOnCompletion {
        }
    }

    /**
     * update the list of vehicle classes exposed through [vehicleClassLiveData]
     * and notify the listener on the main thread once loading is done
     */
    fun retrieveVehicleClass(onLoadingEventListener: LoadingEventListener) {
        // This runs on the caller's thread before the IO job starts, so the loading indicator
        // appears before any network work begins.
        onLoadingEventListener.onLoadingStarted()
        val start = Calendar.getInstance()
        val deferred: Job = CoroutineScope(Dispatchers.IO).launch {
            val vehicleClassList = repository.retrieveVehicleClassV2()
            Logger.tag("homeFragmentDataRefresh").info("alex/accountHome, retrieveVehicleList(), dataList: $vehicleClassList")
            vehicleClassLiveData.postValue(vehicleClassList)
        }
        // The completion handler also runs when the job fails or is cancelled, so
        // onLoadingFinished fires even if retrieveVehicleClassV2 throws. The handler may run on
        // the IO thread, so the listener call is moved to Main.
        deferred.invokeOnCompletion {
            val end = Calendar.getInstance()
            Logger.info("apiCheck, retrieveVehicleList().end, cost: ${end.timeInMillis - start.timeInMillis} ns")
            CoroutineScope(Dispatchers.Main).launch {
                onLoadingEventListener.onLoadingFinished()
            }
        }
    }

}
