/*
 * Injection entry point that fills a NotificationInboxFragment's dependencies.
 */
package com.calrevo.ffts.ui.inbox;

public interface NotificationInboxFragmentInjector {
    void inject(NotificationInboxFragment fragment);
}
