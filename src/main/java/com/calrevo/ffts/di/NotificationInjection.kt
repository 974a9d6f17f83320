/*
 * Registers the notification screens with the dependency wiring: a no-op injector for the inbox
 * fragment, and a map from each notification ViewModel class to a factory that builds it from the
 * component's notification and account services. Every factory call constructs fresh repositories,
 * so no two ViewModels share a repository instance.
 */
package com.calrevo.ffts.di

import com.calrevo.ffts.repository.NotificationInboxRepository
import com.calrevo.ffts.repository.NotificationsRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.ui.inbox.NotificationInboxFragment
import com.calrevo.ffts.ui.inbox.NotificationInboxFragmentInjector
import com.calrevo.ffts.ui.inbox.NotificationInboxViewModel
import com.calrevo.ffts.ui.setting.notification.NotificationPushEditViewModel
import com.calrevo.ffts.ui.setting.notification.NotificationViewModel

/** Notifications: the inbox fragment's injector, with nothing to set. */
interface NotificationInjection : NotificationInboxFragmentInjector {
    /**
     * No-op: the inbox fragment gets no fields set here, and any class implementing this interface
     * inherits this empty body.
     */
    override fun inject(fragment: NotificationInboxFragment) {}
}

/** The notifications' ViewModels, on the session's notification API. */
val notificationViewModels: ViewModelBindings = mapOf(
    NotificationInboxViewModel::class.java to { app -> NotificationInboxViewModel(NotificationInboxRepository(app.notificationService)) },
    NotificationViewModel::class.java to { app -> NotificationViewModel(NotificationsRepository(app.notificationService), AccountPreferenceRepository(app.accountService)) },
    NotificationPushEditViewModel::class.java to { app ->
        NotificationPushEditViewModel(NotificationsRepository(app.notificationService), AccountPreferenceRepository(app.accountService))
    },
)
