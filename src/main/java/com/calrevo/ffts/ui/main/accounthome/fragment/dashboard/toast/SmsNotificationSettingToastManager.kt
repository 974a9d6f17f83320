/*
 * Shows a toast message about SMS notification settings, and the message fetched depends on
 * whether the app's notifications are enabled. displayToast loads the message for settingKey on an
 * IO coroutine, then updateToastView on the main thread either hides the card and calls
 * onFinished, or fills in the text and buttons. notificationsEnabled and settingKey are fixed at
 * construction, so a later change in system settings is seen only by a new instance. Dismissing
 * paths mark the message read. The exception is the secondary button while notifications are off,
 * which records the setting state and opens the system notification settings.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.dashboard.toast

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.ui.base.BaseFragment
import app.binding.ActionCardBinding
import com.calrevo.ffts.BuildConfig
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.toast.GetToastMessageResp
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.veldevex.core.activity.BaseActivity
import callback.FilterChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import ui.ClickTracker

class SmsNotificationSettingToastManager(
    private val act: BaseActivity,
    private val fragment: BaseFragment,
    private val binding: ActionCardBinding,
    private val viewModel: AccountHomeViewModel,
    private val onFinished: FilterChangedListener
) {

    private var toastMessage: GetToastMessageResp? = null
    /**
     * Replaced in init by "replacement_sms_1" when notifications are enabled and
     * "replacement_sms_2" otherwise.
     */
    private var settingKey: String = ""

    /**
     * Any exception while getting the service, including a failed cast of a null result, counts as
     * notifications disabled.
     */
    private val notificationsEnabled: Boolean = (try {
        act.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    } catch (e: Exception) {
        null
    })?.areNotificationsEnabled() ?: false

    private var layoutBinding: ActionCardBinding = binding
    private var onFinishedCallback: FilterChangedListener = onFinished

    fun hideToast() {
        binding.root.visibility = View.GONE
    }

    private fun updateToastView() {
        // Nothing fetched, no id, no content or already read all hide the card, and onFinished
        // still fires so the caller learns this toast is done.
        if (toastMessage == null || toastMessage?.toast_msg_id == null || toastMessage?.msg_content == null || toastMessage?.is_message_read == true) {
            hideToast()
            onFinished.onFilterChanged()
        } else {
            val accountConfig = viewModel.accountConfigData.value
            // Notifications were enabled without going through the prompt: mark it read and skip it
            if (accountConfig?.smsToastBeforeSetting == false && notificationsEnabled) {
                // "replacement_sms_2" is the key used while notifications were off, so that
                // earlier prompt is the one marked read.
                viewModel.setToastMessageAsRead(fragment, "replacement_sms_2")
                viewModel.setToastBeforeSetting(notificationsEnabled)
                hideToast()
                onFinished.onFilterChanged()
            } else {
                binding.textDesc.text = toastMessage?.msg_content ?: ""
                binding.buttonAction.text = act.getString(R.string.sms_toast_positive_button_message)
                binding.buttonSecondary.text = act.getString(
                    if (notificationsEnabled) R.string.sms_toast_negative_button_navigation_message
                    else R.string.sms_toogle_negative_button_message
                )

                // With notifications already on, only the secondary button remains, and its label
                // is the navigation variant.
                binding.buttonAction.visibility = if (notificationsEnabled) View.GONE else View.VISIBLE
                binding.root.visibility = View.VISIBLE

                binding.buttonSecondary.setOnClickListener {
                    ClickTracker.preventDoubleClick(it)
                    Logger.info("BuildConfig.APPLICATION_ID: ${BuildConfig.APPLICATION_ID} \n" + "act is: $act")
                    if (notificationsEnabled) {
                        viewModel.setToastMessageAsRead(fragment, settingKey)
                        hideToast()
                        onFinished.onFilterChanged()
                    } else {
                        // This branch runs only while notifications are off, so false is recorded;
                        // the toast stays visible while the user goes to settings.
                        viewModel.setToastBeforeSetting(notificationsEnabled)
                        // Opens this app's page in the system notification settings, identified by
                        // the package name.
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, BuildConfig.APPLICATION_ID)
                        }
                        act.startActivity(intent)
                    }
                }

                binding.buttonAction.setOnClickListener {
                    ClickTracker.preventDoubleClick(it)
                    viewModel.setToastMessageAsRead(fragment, settingKey)
                    hideToast()
                    onFinished.onFilterChanged()
                }
            }
        }
    }

    init {
        settingKey = if (notificationsEnabled) "replacement_sms_1" else "replacement_sms_2"
    }

    fun displayToast() {
        val accountConfig = viewModel.accountConfigData.value
        Logger.info("displaySmsNotificationToast(), isSmsNotificationSettingChecked: ${accountConfig?.smsToastBeforeSetting}")
        // toastMessage is written here and read by updateToastView only after this job completes,
        // on Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            toastMessage = viewModel.getToastMessage(settingKey)
            Logger.info("displaySmsNotificationToast CoroutineScope toastData: $toastMessage")
        }.invokeOnCompletion {
            Logger.info("displaySmsNotificationToast invokeOnCompletion")
            CoroutineScope(Dispatchers.Main).launch {
                updateToastView()
            }
        }
    }
}
