/*
 * Shows the notification settings list and routes taps on its entries. Each time the fragment
 * starts, the activity-scoped view model loads the settings, and its callback passes the display
 * list and current language to the adapter. The adapter reports language choices and item clicks
 * back here. A language change goes through the view model, and the loading, error and success
 * states are observed to show or hide the activity's loading indicator. A push entry opens the
 * edit screen directly; SMS and email entries first ask the adapter whether the phone or email is
 * missing, and if it is, a confirmation dialog leads to the missing-contact destination instead.
 */
package com.calrevo.ffts.ui.setting.notification

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.remote.inbox.data.NotificationEnum
import com.calrevo.ffts.model.remote.inbox.data.NotificationsDisplayData
import com.calrevo.ffts.model.remote.inbox.data.NotificationsDisplayDataHolder
import com.calrevo.ffts.service.remote.Resource
import app.binding.RecyclerToolbarBinding2
import app.recycler.HorizontalDividerDecoration
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import com.calrevo.ffts.R
import notification.adapter.NotificationAdapter
import ui.ClickTracker
import ui.NavigationHelper

class NotificationsFragment : BaseFragment() {

    /**
     * Scoped to the activity through activityViewModels, so the loaded list and settings outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: NotificationViewModel by activityViewModels()
    private lateinit var binding: RecyclerToolbarBinding2
    private lateinit var adapter: NotificationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and ignores the container argument; the
        // fragment manager attaches the returned root.
        binding = RecyclerToolbarBinding2.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start rather than once, so the list is refreshed after returning from
        // the edit screen. The callback uses adapter, which onViewCreated has already assigned
        // because it runs before onStart.
        viewModel.loadNotificationSettings(this) {
            updateData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The first lambda receives the language id picked in the list. The second receives the
        // clicked item view, whose tag must hold a NotificationsDisplayData.
        adapter = NotificationAdapter(requireBaseActivity(), viewModel,
            { it ->
                updateNotificationLang(it)
            },
            {
                onNotificationItemClick(it)
            })

        binding.list.addItemDecoration(
            HorizontalDividerDecoration(requireBaseActivity(), null, 0, true)
        )
        binding.list.adapter = adapter
    }

    private fun updateData() {
        Logger.root.info("updateData()")
        val notifications = viewModel.displayDataList
        val setting = viewModel.notificationSetting
        // Uses language id 1 when the settings are null or its id is null, so the adapter always
        // receives a language.
        val appLangId: Int = setting?.current_lang_id ?: 1
        adapter.setData(notifications, appLangId)
    }

    private fun updateNotificationLang(appLangId: Int) {
        // Each call observes a new LiveData tied to viewLifecycleOwner, so the observer ends with
        // the view. LOADING shows the spinner, and both ERROR and SUCCESS hide it.
        val liveData = viewModel.updateNotificationLang(appLangId)

        liveData.observe(viewLifecycleOwner) { setting ->
            when (setting.status) {
                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), setting.message)
                }

                Resource.Status.LOADING -> requireBaseActivity().showLoading()

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.root.info("updateNotificationLang(). ${setting.data}" )
                }
            }
        }
    }

    private fun onNotificationItemClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The adapter must tag each item view with its NotificationsDisplayData, because any other
        // tag makes this cast throw.
        val value = view.tag as NotificationsDisplayData
        when(value.enum) {
            NotificationEnum.AppPushNotification -> {
                Logger.root.info("NotificationEnum.AppPushNotification ${value.methodDisplay}")
                // Stores the selected entry through the holder before navigating. If load returns
                // null, the save is skipped but navigation still happens.
                NotificationsDisplayDataHolder.load(context)?.savedMethodDisplay(
                    value
                )

                findNavController().navigate(NotificationsFragmentDirections.toPushEdit())
            }

            NotificationEnum.SMSNotification -> {
                Logger.root.info("NotificationEnum.SMSNotification ${value.methodDisplay}")
                // SMS goes to the edit screen only when the adapter reports a phone number is
                // present. Otherwise the dialog's confirm button calls onSmsNotificationConfirm.
                if (!adapter.isPhoneMissing()) {
                    NotificationsDisplayDataHolder.load(context)?.savedMethodDisplay(
                        value
                    )

                    findNavController().navigate(NotificationsFragmentDirections.toPushEdit())
                } else {
                    DialogHelper.showDialog(
                        requireBaseActivity(),
                        getString(R.string.notification_page_confirmation_dialog_title),
                        getString(R.string.notification_page_phone_alert_message),
                        { onSmsNotificationConfirm(it) },
                        R.string.notification_page_alert_confirm_button,
                        true

                    )
                }
            }

            NotificationEnum.EmailNotification -> {
                Logger.root.info("NotificationEnum.EmailNotification ${value.methodDisplay}")
                // Same flow as SMS, gated on the email address instead.
                if (!adapter.isEmailMissing()) {
                    NotificationsDisplayDataHolder.load(context)?.savedMethodDisplay(
                        value
                    )

                    findNavController().navigate(NotificationsFragmentDirections.toPushEdit())
                } else {
                    DialogHelper.showDialog(
                        requireBaseActivity(),
                        getString(R.string.notification_page_confirmation_dialog_title),
                        getString(R.string.notification_page_email_alert_message),
                        { onEmailNotificationConfirm(it) },
                        R.string.notification_page_alert_confirm_button,
                        true
                    )
                }
            }

            else -> {}
        }
    }

    private fun onSmsNotificationConfirm(view: View) {
        ClickTracker.preventDoubleClick(view)
        // If navigating to the missing-contact destination throws, the exception is logged and the
        // controller's graph is reset to the fixed id, so the app does not crash.
        try {
            NavigationHelper.navigate(
                findNavController(),
                NotificationsFragmentDirections.afterMissingContactConfirm()
            )
        } catch (e: Exception) {
            Logger.root.info("SMS Notification() Error:  $e")
            findNavController().setGraph(2131820569)
        }
    }

    private fun onEmailNotificationConfirm(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Same fallback as the SMS confirm: the failure is logged and the graph is reset.
        try {
            NavigationHelper.navigate(
                findNavController(),
                NotificationsFragmentDirections.afterMissingContactConfirm()
            )
        } catch (e: Exception) {
            Logger.root.info("Email Notification() Error:  $e")
            findNavController().setGraph(2131820569)
        }
    }


}
