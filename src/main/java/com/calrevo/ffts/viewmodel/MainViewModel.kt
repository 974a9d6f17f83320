/*
 * Keeps the main screen's state: the account, landing and time-varying toll configs read from
 * local storage, along with results from the landing, version-control, remote-config and survey
 * sources. retrieveSharedPreference fills the three config fields first. Later methods such as
 * setForceUpdate, the landing save methods and updateRemoteConfig read and rewrite those same
 * fields, so they change nothing while a field is still null. Most writes run in a new IO
 * coroutine that is not tied to the ViewModel, so a field can change after the method has
 * returned. Results reach the screen through LiveData observers bound to the caller's lifecycle
 * owner, through listener callbacks, or through messageFlow.
 */
package com.calrevo.ffts.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountConfigUpdater
import callback.DataCallback
import callback.FilterChangedListener
import result.ResultCallback
import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import ui.NavigationHelper.gson
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.model.local.BackendLogData
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.LoginInfo
import com.calrevo.ffts.model.local.landing.AppVersionControl
import com.calrevo.ffts.model.local.landing.ImportantNotice
import com.calrevo.ffts.model.local.landing.IntroductionReturnList
import com.calrevo.ffts.model.remote.landing.AppVersionControlResp
import com.calrevo.ffts.model.remote.remote_config.TimeVaryingTollRemoteConfig
import com.calrevo.ffts.model.remote.remote_config.TimeVaryingTollRemoteConfigConverter
import com.calrevo.ffts.repository.BackendLogRepository
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.landing.LandingRepository
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.xms.GmsManager
import com.calrevo.ffts.service.xms.remote_config.XmsRemoteConfigManager
import com.calrevo.ffts.ui.main.landing.LandingConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.veldevex.core.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import landing.drawer.DeviceInfo
import app.log.Logger
import version.VersionControlManager
import java.util.Calendar

class MainViewModel(
    private val landingRepository: LandingRepository,
    private val backendLogRepository: BackendLogRepository,
    private val dalleTroRepository: DalleTroRepository,
    private val repository: MyVehicleRepository,
    private val onlineSurveyRepository: OnlineSurveyRepository
) : ViewModel() {

    /**
     * Set on both success and error, so observers may receive null data after a failure.
     */
    val landingInfoLiveData = MutableLiveData<Any?>()
    /**
     * Null until retrieveSharedPreference finishes; setIsTimeVaryingPlanChecked and
     * updateRemoteConfig replace it later.
     */
    var accountConfig: AccountConfig? = null
    var landingConfig: LandingConfig? = null
    /**
     * Compared against each fetched remote config to decide whether the new one is stored.
     */
    var timeVaryingConfig: TimeVaryingTollRemoteConfig? = null
    /**
     * A default Channel has no buffer, so each send suspends until a collector of messageFlow
     * takes the value.
     */
    private val messageChannel = Channel<String>()
    /**
     * receiveAsFlow hands each value to only one collector, even when several collect at once.
     */
    val messageFlow = messageChannel.receiveAsFlow()

    // Turns off the important notice toast for the stored login
    fun setIsShowImportantNoticeToast(context: Context) {
        // A standalone scope is not cancelled with the ViewModel, so the write can finish after
        // the screen is gone; the safe call skips the save when no login is loaded.
        CoroutineScope(Dispatchers.IO).launch{
            LoginInfo.load(context)?.saveShowToast(false)
        }
    }

    /**
     * Runs asynchronously, so a read of accountConfig right after this call may still see the
     * previous object.
     */
    fun setIsTimeVaryingPlanChecked() {
        CoroutineScope(Dispatchers.IO).launch{
            accountConfig = AccountConfigUpdater().update(accountConfig)
        }
    }

    /**
     * Each platform entry is parsed on its own, so a bad Android payload still lets the Huawei one
     * through, and the reverse. Returns the save job so the caller can wait until landingConfig is
     * reloaded.
     */
    private fun saveForceUpdateVersion(act: BaseActivity, resp: AppVersionControlResp?): Job {
        //do this try catch protection exact object and save it, or will have exception
        val android : AppVersionControl? = try {
            gson().fromJson<AppVersionControl>(
                resp?.android ?:"",
                object : TypeToken<AppVersionControl>() {}.type
            )
        } catch (e: Exception) {
            Logger.root.error(e)
            null
        }
        val huawei : AppVersionControl? = try {
            gson().fromJson<AppVersionControl>(
                resp?.huawei ?:"",
                object : TypeToken<AppVersionControl>() {}.type
            )
        } catch (e: Exception) {
            Logger.root.error(e)
            null
        }
        return CoroutineScope(Dispatchers.IO).launch{
            // Reloads the stored config instead of using the field, so in-memory changes to
            // landingConfig are replaced; a null load leaves the field null.
            landingConfig = LandingConfig.load(act)?.updateForceUpdateAndSave(android,huawei)
        }
    }

    /**
     * Sets and persists the flag on the current landing config; does nothing while landingConfig
     * is null.
     */
    fun setForceUpdate(forceUpdate: Boolean?, fragment: BaseFragment) {
        CoroutineScope(Dispatchers.IO).launch{
            val config = landingConfig
            config?.forceUpdate = forceUpdate
            config?.save()
            landingConfig = config
        }
    }

    fun getAppVersion(fragment: BaseFragment, viewLifecycleOwner: LifecycleOwner, onVersionCheckListener:
        VersionControlManager.VersionCheckListener) {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        landingRepository.getAppVersionControl().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    fragment.act.hideLoading()

                    // checkVersion waits for the save job so that it reads the freshly saved
                    // force-update data. invokeOnCompletion runs on whichever thread finished the
                    // job, which is why the check is relaunched on Main.
                    saveForceUpdateVersion(fragment.act,resource.data).invokeOnCompletion {
                        CoroutineScope(Dispatchers.Main).launch {
                            VersionControlManager(fragment.act,
                                onVersionCheckListener).checkVersion(landingConfig, object : DataCallback<Any?> {
                                override fun onData(o: Any?) {
                                    handleData(o as ArrayList<*>)
                                }

                                private fun handleData(data: ArrayList<*>) {
                                }
                            })
                        }
                    }
                }
                else -> {
                    // Every status other than LOADING and SUCCESS is treated as a failure and
                    // shown as an error dialog.
                    fragment.act.hideLoading()
                    ErrorDialogHelper.showError(fragment.act, resource.message)
                }
            }
        })
    }

    //return forceUpdate status
    fun isShowImportantNotice(): Boolean {
        // A null config or a null flag both count as false.
        return landingConfig?.forceUpdate == true
    }

    fun saveLandingImportantNotice(notice: ImportantNotice?) {

        // Sets the notice on the in-memory config only when it is non-null.
        CoroutineScope(Dispatchers.IO).launch{
            val config = landingConfig
            config?.importantNotice = notice
            landingConfig = config
        }
    }

    fun saveLandingIntroduction(introductionReturnList: IntroductionReturnList) {
        // runBlocking holds the calling thread until the assignment is done, so the introduction
        // is already set when this returns, unlike in the launched sibling methods.
        runBlocking(Dispatchers.IO) {
            val config = landingConfig
            config?.introductionObject = introductionReturnList
            landingConfig = config
        }
    }

    fun  savePromotionVersion(landingPromotionVersion: String) {

        CoroutineScope(Dispatchers.IO).launch{
            val config = landingConfig
            config?.promotionVersion = landingPromotionVersion
            landingConfig = config
        }
    }

    fun setRootLog() {
        CoroutineScope(Dispatchers.IO).launch{
            val myData = ArrayList<BackendLogData>()
            // Sends one entry stamped with the device model, the device id and the current time in
            // milliseconds. The platform label is "android" when Google services are available and
            // "huawei" otherwise.
            myData.add(
                BackendLogData(
                    "view", "check_root", "check_root",
                    Build.MODEL.toString(),
                    if(GmsManager.isGmsAvailable())
                        "android"
                    else
                        "huawei",
                    DeviceInfo.uniqueId(),
                    Calendar.getInstance().timeInMillis, "check_root"
                )
            )
            backendLogRepository.sendLogToBackend(myData)
        }
    }

    fun getLandingInfo(viewLifecycleOwner: LifecycleOwner, viewModelListener: ResultCallback) {
        Logger.debug("getLandingInfo()")
        landingRepository.getLandingInfo().observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    Logger.debug("getLandingInfo(), SUCCESS\nit.data: ${it.data}")
                    // Setting value directly requires the main thread, and LiveData observers are
                    // called there.
                    landingInfoLiveData.value = it.data
                    viewModelListener.onSuccess()
                }
                else -> {
                    Logger.debug("getLandingInfo(), error" )
                    landingInfoLiveData.value = it.data
                    // A null error message is passed on as an empty string.
                    viewModelListener.onError(it.message ?: "")
                }
            }
        })
    }

    fun fetchRemoteConfig(act: Activity, onActionComplete: FilterChangedListener){
        Logger.root.verbose("retrieveRemoteConfig()")
        XmsRemoteConfigManager().fetchRemoteConfig(act, object: XmsRemoteConfigManager.OnRemoteConfigListener {
            override fun onFetchSuccess(remoteConfig: FirebaseRemoteConfig) {
                updateRemoteConfig(remoteConfig)
                onActionComplete.onFilterChanged()
            }

            override fun onFetchFailure(remoteConfig: FirebaseRemoteConfig) {
                // After a failed fetch, an already loaded config is kept; the returned values are
                // applied only when nothing is loaded yet.
                if(timeVaryingConfig == null){
                    updateRemoteConfig(remoteConfig)
                }
                // The listener is called on both paths, so the caller proceeds whether or not the
                // fetch succeeded.
                onActionComplete.onFilterChanged()
            }
        })
    }

    /**
     Loads the stored account, landing and time-varying toll configs on the IO dispatcher,
     then reports success on the main thread.
     */
    fun retrieveSharedPreference(fragment: BaseFragment, viewModelListener: ResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            accountConfig = AccountConfig.load(fragment.act)
            landingConfig = LandingConfig.load(fragment.act)
            timeVaryingConfig = TimeVaryingTollRemoteConfig.load(fragment.act)

        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                viewModelListener.onSuccess()
            }
        }
    }

    /**
     Reads the time-varying toll config from remote config and stores it when the
     show-message flag changed or the local copy is overdue.
     */
    private fun updateRemoteConfig(remoteConfig: FirebaseRemoteConfig){
        var strRemoteConfigObject : String = try {
            // A failed read leaves an empty string, which then goes to the converter.
            remoteConfig.getString("messageViewContent")
        } catch (e: Exception) {
            ""
        }
        Logger.debug("retrieveRemoteConfig(), strRemoteConfigObject: $strRemoteConfigObject" )

        //do below try catch protection exact object and save it, or will have exception
        val tempObject = try {
            TimeVaryingTollRemoteConfigConverter.convertToLocalObject(strRemoteConfigObject) //do try catch protection
        } catch (e: Exception) {
            Logger.root.error(e)
            null
        }


        // Example: stored showMessage true, fetched false, so isShowMessageChanged is true and the
        // fetched config is saved even if it is not overdue.
        val oldShowMessage = timeVaryingConfig?.showMessage == true
        val newShowMessage = tempObject?.showMessage == true
        val isShowMessageChanged = oldShowMessage != newShowMessage
        val isLocalDataOverDue = timeVaryingConfig?.run {
            isLocalDataOverDue(tempObject?.version)
        } ?: true

        Logger.debug("retrieveRemoteConfig(), isLocalDataOverDue: $isLocalDataOverDue" )
        val firstVersion = tempObject?.version
        val lastVersion = timeVaryingConfig?.version
        Logger.debug("retrieveRemoteConfig(), old: $firstVersion" +
                ", new: $lastVersion" )

        if (isShowMessageChanged || isLocalDataOverDue) {
            tempObject?.saveIntoSharedPref()
            if (isLocalDataOverDue) {
                // Being overdue also clears the plan-checked flag in the account config and
                // persists it.
                val config = accountConfig
                config?.timeVaryingPlanChecked = false
                config?.saveIntoSharedPref()
                accountConfig = config
            }
            // If parsing failed, tempObject is null and the field becomes null.
            timeVaryingConfig = tempObject//Re-assign to global variables
        }
    }

    fun getOnlineSurveyUrl() {
        // viewModelScope cancels this request when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val onlineSurveyUrlResp = onlineSurveyRepository.getOnlineSurveyUrl("","1")
            onlineSurveyUrlResp?.run {
                // A null response or URL sends nothing; otherwise the send suspends until
                // messageFlow is collected.
                surveyUrl?.let { url -> messageChannel.send(url) }
            }
        }
    }

    /**
     * Only loads the stored configs through retrieveSharedPreference and reports through the same
     * listener.
     */
    fun getAsymmetricKeyAndAccessToken(fragment: BaseFragment, viewModelListener: ResultCallback) {
        Logger.debug("getAsymmetricKeyAndAccessToken()")
        retrieveSharedPreference(fragment, viewModelListener)
    }
}
