/*
 * Loads and saves notification settings for the push edit screen. Loading runs as a fixed chain:
 * preference objects are read on the IO dispatcher, then account data is fetched, and only after
 * that succeeds are the setting details fetched. The chain ends in the caller's DataCallback,
 * which gets an empty list on any error. The loading indicator shown at the start is hidden only
 * in those final branches. The preference fields and displayDataHolder are shared state that the
 * chain fills and that later steps and saveNotificationSettings read.
 */
package com.calrevo.ffts.ui.setting.notification

import callback.DataCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountDataConfig
import com.calrevo.ffts.model.remote.inbox.data.NotificationSettingSharPre
import com.calrevo.ffts.model.remote.inbox.data.NotificationsDisplayDataHolder
import com.calrevo.ffts.model.remote.inbox.data.NotificationsEditSettingData
import com.calrevo.ffts.repository.NotificationsRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.service.remote.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationPushEditViewModel (
    private val notificationRepository: NotificationsRepository,
    private var accountPreferenceRepository: AccountPreferenceRepository
) : ViewModel() {

    // declare shared preference data
    var notificationSettingSharPre : NotificationSettingSharPre? = null
    var accountConfig: AccountConfig? = null
    var accountDataConfig: AccountDataConfig? = null

    // MutableLiveData holding the notification display details
    val displayDataHolder = MutableLiveData<NotificationsDisplayDataHolder>()

    /**
     * Starts the load chain; the callback is not called here but from the observers further down.
     */
    fun loadNotificationSettings(
        fragment: BaseFragment,
        onNotificationSettingData: DataCallback<ArrayList<NotificationsEditSettingData>?>
    ) {
        fragment.act.showLoading()
        retrieveSharedPreference(fragment, onNotificationSettingData)
    }

    /**
     * methodID comes from displayDataHolder, so it is null until the IO load in
     * retrieveSharedPreference has posted a value.
     */
    fun saveNotificationSettings(
        notificationSetting: ArrayList<Int>,
        isPushChecked: Boolean
    ) = notificationRepository.setNotificationSetting(
        notificationSetting,
        displayDataHolder.value?.methodID,
        isPushChecked
    )

    fun retrieveSharedPreference(
        fragment: BaseFragment,
        onNotificationSettingData: DataCallback<ArrayList<NotificationsEditSettingData>?>
    ) {
        // The loads run off the main thread, so displayDataHolder must be set with postValue
        // rather than value.
        CoroutineScope(Dispatchers.IO).launch {
            // get data from SharedPreferences
            notificationSettingSharPre = NotificationSettingSharPre.load(fragment.act)
            accountConfig = AccountConfig.load(fragment.act)
            displayDataHolder.postValue(NotificationsDisplayDataHolder.load(fragment.act))
            accountDataConfig = AccountDataConfig.load(fragment.act)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                // account data first
                retrieveAccountData(fragment, onNotificationSettingData)
            }
        }
    }

    // call 1
    private fun retrieveAccountData(
        appView: BaseFragment,
        onNotificationSettingData: DataCallback<ArrayList<NotificationsEditSettingData>?>
    ) {
        // The fragment is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        accountPreferenceRepository.retrieveAccountData().observe(appView, FunctionObserver {
            // Statuses other than SUCCESS and ERROR fall to the empty branch and leave the loading
            // indicator showing.
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Logger.debug("NotificationFragment(). " + it.data)
                    accountDataConfig = AccountDataConfig.load(appView.act)
                    // call API 2
                    retrieveNotificationSettingDetails(appView, onNotificationSettingData)
                }
                // Wipes the stored edit-setting data and saves that wiped state, then gives the
                // callback an empty list rather than null.
                Resource.Status.ERROR -> {
                    // clear existing notification setting data
                    notificationSettingSharPre?.clearNotificationsEditSettingData()
                    notificationSettingSharPre?.saveIntoSharedPref(appView.act)
                    onNotificationSettingData.onData(ArrayList())
                    appView.act.hideLoading()
                    ErrorDialogHelper.showError(appView.act, it.message)
                }
                else -> { }
            }
        })
    }

    // call 2
    private fun retrieveNotificationSettingDetails(
        appView: BaseFragment,
        onNotificationSettingData: DataCallback<ArrayList<NotificationsEditSettingData>?>
    ) {
        val account_id = accountConfig?.account_id
        // Falls back to method id 0 when no display holder value has been posted.
        val method_id = displayDataHolder.value?.methodID ?: 0
        notificationRepository.retrieveNotificationSettingDetails(
            account_id,
            method_id
        ).observe(appView, FunctionObserver {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Logger.debug("NotificationFragment(). " + it.data)
                    // The list handed back is read fresh from SharedPreferences instead of taken
                    // from it.data, and the callback gets null if notificationSettingSharPre is
                    // null.
                    notificationSettingSharPre = NotificationSettingSharPre.load(appView.act)
                    onNotificationSettingData.onData(notificationSettingSharPre?.notificationsEditSettingData)
                    appView.act.hideLoading()
                }
                Resource.Status.ERROR -> {
                    // clear existing notification setting data
                    notificationSettingSharPre?.clearNotificationsEditSettingData()
                    notificationSettingSharPre?.saveIntoSharedPref(appView.act)
                    onNotificationSettingData.onData(ArrayList())
                    appView.act.hideLoading()
                    ErrorDialogHelper.showError(appView.act, it.message)
                }
                else -> { }
            }
        })
    }

    /**
     * Changes the held object in place without posting it, so observers are not notified; it does
     * nothing when no value is set.
     */
    fun clearMethodDisplay() {
        displayDataHolder.value?.deleteMethodDisplay()
    }
}
