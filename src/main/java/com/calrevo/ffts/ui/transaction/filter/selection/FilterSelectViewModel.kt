/*
 * Loads the option lists for a transaction filter screen and publishes each to its own LiveData
 * for the UI to observe. The charged-to, payer and vehicle-filter loaders each build a new
 * SessionCipher, send its key-exchange payload with the account id, and run the repository call on
 * an IO coroutine, showing and hiding the caller's loading indicator around it. The toll-domain
 * loader instead observes a repository LiveData, decrypts and parses the list itself, keeps
 * entries with status id "1" and restores checked flags from the saved filter config. The saved
 * config is read and written through TransactionFilterConfig on IO threads.
 */
package com.calrevo.ffts.ui.transaction.filter.selection

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.log.Logger
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.remote.account.TollDomain
import com.calrevo.ffts.model.remote.payment.transaction.RetrieveFilterOption
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.transaction.TransactionFilterRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.activity.BaseActivity
import callback.FilterChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import web.LoadingEventListener

class FilterSelectViewModel(
    val myVehicleRepository: MyVehicleRepository,
    val transactionRepository: TransactionFilterRepository
) : ViewModel() {
    /**
     * Each LiveData is written with postValue because the writers run on IO coroutines, and
     * observers receive only the latest list.
     */
    val tollDomainLiveData = MutableLiveData<ArrayList<TollDomain>>()
    val chargedToLiveData = MutableLiveData<ArrayList<*>>()
    val payerLiveData = MutableLiveData<ArrayList<*>>()
    val vehicleFilterLiveData = MutableLiveData<ArrayList<*>>()
    val vehicleClassLiveData = MutableLiveData<ArrayList<*>>()
    /**
     * Holds null when TransactionFilterConfig.load finds no saved config.
     */
    val transactionFilterConfigLiveData = MutableLiveData<TransactionFilterConfig?>()

    fun retrieveChargedTo(
        onLoadingListener: LoadingEventListener
    ) {
        // A new cipher for each call; the same instance whose key-exchange payload goes into the
        // request is then passed to the repository along with it.
        val sessionCipher = SessionCipher()
        // If no account config can be loaded, the request carries an empty account id.
        val mAccountConfig = AccountConfig.load(MainApplication.application)

        val retrieveFilterOption = RetrieveFilterOption(
            mAccountConfig?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload()
        )

        onLoadingListener.showLoading()
        // invokeOnCompletion runs whether the coroutine finishes normally or throws, so the
        // loading indicator is hidden on failure too.
        CoroutineScope(Dispatchers.IO).launch {
            val resultList = transactionRepository.retrieveChargedTo(
                retrieveFilterOption, sessionCipher
            )
            chargedToLiveData.postValue(resultList)
        }.invokeOnCompletion {
            onLoadingListener.hideLoading()
        }
    }

    /**
     * Same cipher and request flow as retrieveChargedTo, with the result posted to payerLiveData.
     */
    fun retrievePayer(
        onLoadingListener: LoadingEventListener
    ) {
        val sessionCipher = SessionCipher()
        val mAccountConfig = AccountConfig.load(MainApplication.application)

        val retrieveFilterOption = RetrieveFilterOption(
            mAccountConfig?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload()
        )

        onLoadingListener.showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val resultList = transactionRepository.retrievePayer(
                retrieveFilterOption, sessionCipher
            )
            payerLiveData.postValue(resultList)
        }.invokeOnCompletion {
            onLoadingListener.hideLoading()
        }
    }

    /**
     * Reads the saved filter config off the main thread and posts it, or posts null if nothing is
     * stored.
     */
    fun retrieveSharedPreference(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            transactionFilterConfigLiveData.postValue(TransactionFilterConfig.load(context))
        }.invokeOnCompletion { }
    }

    fun retrieveTollDomainList(
        act: BaseActivity, viewLifecycleOwner: LifecycleOwner, onLoadingListener: LoadingEventListener
    ) {
        // Captured by the observer so the SUCCESS branch decrypts with the same key and iv as the
        // cipher handed to the repository.
        val sessionCipher = SessionCipher()

        // The observer stays registered for the owner's lifecycle, so every status the repository
        // emits drives the loading indicator, and LOADING shows it.
        transactionRepository.retrieveTollDomainList(sessionCipher)
            .observe(viewLifecycleOwner) { result ->

                when (result.status) {
                    Resource.Status.LOADING -> {
                        onLoadingListener.showLoading()
                    }

                    Resource.Status.SUCCESS -> {
                        val retrieveTollDomainListResp =
                            result.data

                        val tollDomainListJson =
                            CryptoUtils.decryptAes(
                                retrieveTollDomainListResp?.toll_domain_list_json,
                                sessionCipher.key,
                                sessionCipher.iv
                            )

                        Logger.debug("retrieveTollDomainList(), \n$tollDomainListJson")

                        // Step 1: Deserialize
                        val deserializedList: ArrayList<TollDomain> = try {
                            // A null decrypted string becomes "{}", which Gson rejects for an
                            // array type. That exception, or the !! on a null result, is caught
                            // and yields an empty list.
                            Gson().fromJson<ArrayList<TollDomain>>(
                                tollDomainListJson ?: "{}",
                                object : TypeToken<ArrayList<TollDomain>>() {}.type
                            )!!
                        } catch (e: Exception) {
                            Logger.error(e)
                            arrayListOf()
                        }

                        // Step 2: Filter by status
                        val filterTollDomainList: ArrayList<TollDomain> = arrayListOf()
                        // Only entries whose status id equals "1" are kept, and entries with a
                        // null id are skipped.
                        deserializedList.forEach { tollDomain ->
                            tollDomain.toll_domain_status_id?.let {
                                if (it != "0" && it == "1") {
                                    filterTollDomainList.add(tollDomain)
                                }
                            }
                        }

                        // Step 3: Check status with cache
                        filterTollDomainList.forEach { tollDomain ->

                            TransactionFilterConfig.load(act)?.let { transactionFilterConfig ->
                                transactionFilterConfig.location?.let { location ->
                                    for (cachedDomain in location) {
                                        // Example: with cached location [A checked, B unchecked],
                                        // domain B is set false while A is checked, then takes B's
                                        // flag and the loop stops. Domain C ends false after every
                                        // mismatch. If the config or location is null or empty,
                                        // the flag parsed from JSON stays.
                                        if (cachedDomain.toll_domain_id == tollDomain.toll_domain_id) {
                                            tollDomain.isChecked = cachedDomain.isChecked
                                            break
                                        }
                                        tollDomain.isChecked = false
                                    }
                                }
                            }
                        }

                        // Only the status-filtered list with restored flags is published.
                        tollDomainLiveData.postValue(filterTollDomainList)

                        onLoadingListener.hideLoading()
                    }

                    else -> {
                        // Any status other than LOADING or SUCCESS clears the list before the
                        // error dialog shows the result message.
                        tollDomainLiveData.postValue(arrayListOf())

                        onLoadingListener.hideLoading()

                        ErrorDialogHelper.showError(act, result.message)
                    }
                }
            }
    }

    /**
     * The repository result is posted as it is. The completion handler logs the time elapsed
     * between the call and completion and hides the loading indicator even if the call throws.
     */
    fun retrieveVehicleClass(onLoadingEventListener: LoadingEventListener) {
        onLoadingEventListener.showLoading()
        val startTime = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            val resultList = myVehicleRepository.retrieveVehicleClassV2()
            Logger.tag("homeFragmentDataRefresh").debug("alex/accountHome, retrieveVehicleList(), dataList: $resultList")
            vehicleClassLiveData.postValue(resultList)
        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()

            Logger.debug("apiCheck, retrieveVehicleList().end, cost: ${endTime.timeInMillis - startTime.timeInMillis} ns")
            onLoadingEventListener.hideLoading()
        }
    }

    /**
     * Same cipher and request flow as retrieveChargedTo, with the result posted to
     * vehicleFilterLiveData.
     */
    fun retrieveVehicleFilter(
        onLoadingListener: LoadingEventListener
    ) {
        val sessionCipher = SessionCipher()
        val mAccountConfig = AccountConfig.load(MainApplication.application)

        val retrieveFilterOption = RetrieveFilterOption(
            mAccountConfig?.account_id ?: "",
            sessionCipher.buildKeyExchangePayload()
        )

        onLoadingListener.showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val resultList = transactionRepository.retrieveVehicleFilter(
                retrieveFilterOption, sessionCipher
            )
            vehicleFilterLiveData.postValue(resultList)
        }.invokeOnCompletion {
            onLoadingListener.hideLoading()
        }
    }

    /**
     * Saves the given config through saveIntoSharedPreference on an IO coroutine, and returns
     * before the write completes.
     */
    fun updateTransactionFilterConfig(
        mTransactionFilterConfig: TransactionFilterConfig,
        onActionListener: FilterChangedListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            mTransactionFilterConfig.saveIntoSharedPreference()
        }.invokeOnCompletion { }
    }
}
