/*
 * Loads the data for a notification settings screen and turns the stored settings into display
 * rows. loadNotificationSettings starts an IO coroutine that refreshes the account data and reads
 * the account config and notification settings from local storage. When that job ends, a Main
 * coroutine observes the repository's settings request. On success, the stored settings are
 * reloaded and mapped into displayDataList: a language row, then one row per known notification
 * method. The loading indicator follows the request status, and onComplete runs on both success
 * and error.
 */
package com.calrevo.ffts.ui.setting.notification

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.model.local.account.AccountDataConfig
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.inbox.data.NotificationEnum
import com.calrevo.ffts.model.remote.inbox.data.NotificationSettingSharPre
import com.calrevo.ffts.model.remote.inbox.data.NotificationsDisplayData
import com.calrevo.ffts.repository.NotificationsRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.service.remote.Resource
import callback.OnCompleteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NotificationViewModel(
    private val notificationRepository: NotificationsRepository,
    private val accountPreferenceRepository: AccountPreferenceRepository
) : ViewModel() {

    /**
     * Replaced whole on each success rather than appended to, so callers reading it after
     * onComplete see only the latest rows.
     */
    var displayDataList: ArrayList<NotificationsDisplayData> = arrayListOf()
    /**
     * Written on the IO thread by retrieveSharedPreference and again on the caller's thread by
     * updateSharedPreference.
     */
    var notificationSetting: NotificationSettingSharPre? = null
    var accountDataConfig: AccountDataConfig? = null

    private fun retrieveNotificationSettingList(
        fragment: BaseFragment,
        onComplete: OnCompleteCallback
    ) {
        // With the fragment as lifecycle owner, emissions stop reaching this observer once the
        // fragment is destroyed. Each emission is handled by status.
        notificationRepository.retrieveNotificationSettingList(fragment.requireBaseActivity()).observe(fragment, {
            when (it.status) {
                Resource.Status.LOADING -> {
                    fragment.requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    fragment.requireBaseActivity().hideLoading()
                    Logger.root.debug("NotificationFragment(). " + it.data)

                    // Rows are built from the settings reread from storage, not from it.data,
                    // which is only logged.
                    updateSharedPreference(fragment.requireBaseActivity())
                    val notifyMethod = notificationSetting?.notificationMethod
                    val notifyLang = notificationSetting?.notificationLang

                    // The language row always comes first, with an empty language list when no
                    // languages are stored.
                    val tempList: ArrayList<NotificationsDisplayData> = arrayListOf()
                    val newItem = NotificationsDisplayData(
                        langData = notifyLang ?: arrayListOf(),
                        enum = NotificationEnum.NotificationLanguage
                    )
                    tempList.add(newItem)

                    // Ids other than 1, 2 and 3 add no row. For example, ids 2, 1 and 4 yield the
                    // rows language, SMS, then app push.
                    notifyMethod?.let {
                        for (item in notifyMethod) {
                            when (item.notify_method_id) {
                                1 -> {
                                    val newItem = NotificationsDisplayData(
                                        langData = arrayListOf(),
                                        methodId = item.notify_method_id,
                                        methodDisplay = item.notify_method_display,
                                        methodShortDisplay = item.notify_method_short,
                                        enum = NotificationEnum.AppPushNotification
                                    )
                                    tempList.add(newItem)
                                }

                                2 -> {
                                    val newItem = NotificationsDisplayData(
                                        langData = arrayListOf(),
                                        methodId = item.notify_method_id,
                                        methodDisplay = item.notify_method_display,
                                        methodShortDisplay = item.notify_method_short,
                                        enum = NotificationEnum.SMSNotification
                                    )
                                    tempList.add(newItem)
                                }

                                3 -> {
                                    val newItem = NotificationsDisplayData(
                                        langData = arrayListOf(),
                                        methodId = item.notify_method_id,
                                        methodDisplay = item.notify_method_display,
                                        methodShortDisplay = item.notify_method_short,
                                        enum = NotificationEnum.EmailNotification
                                    )
                                    tempList.add(newItem)
                                }
                            }
                        }
                    }
                    displayDataList = tempList
                    onComplete.onComplete()
                }

                // onComplete runs before the loading indicator is hidden and the error dialog is
                // shown.
                Resource.Status.ERROR -> {
                    onComplete.onComplete()
                    fragment.requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(fragment.requireBaseActivity(), it.message)
                }
            }
        })
    }

    private fun retrieveSharedPreference(fragment: BaseFragment, onComplete: OnCompleteCallback) {
        // The completion handler runs even if this job fails or is cancelled, so the settings
        // request is still made, with whatever values were loaded so far.
        CoroutineScope(Dispatchers.IO).launch {
            // The account's data (iwax058) is kept by the call itself, then read back as stored.
            accountPreferenceRepository.retrieveAccountDataV2()
            accountDataConfig = AccountDataConfig.load(fragment.requireBaseActivity())
            notificationSetting = NotificationSettingSharPre.load(fragment.requireBaseActivity())
        }.invokeOnCompletion {
            // The completion handler may run on the IO thread, so this switches to Main, because
            // LiveData observers must be added on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                retrieveNotificationSettingList(fragment, onComplete)
            }
        }
    }

    /**
     * runBlocking holds the calling thread, here the main thread inside the observer, until the
     * load returns.
     */
    private fun updateSharedPreference(context: Context) = runBlocking {
        notificationSetting = NotificationSettingSharPre.load(context)
    }

    /**
     * Returns the repository's LiveData unchanged; the caller observes it for the result.
     */
    fun updateNotificationLang(langId: Int): LiveData<Resource<BaseResponse>> {
        return notificationRepository.updateNotificationLang(langId)
    }

    /**
     * Entry point of the chain. onComplete fires for every SUCCESS or ERROR emission the observer
     * receives, not just once.
     */
    fun loadNotificationSettings(fragment: BaseFragment, onComplete: OnCompleteCallback) {
        retrieveSharedPreference(fragment, onComplete)
    }
}
