/*
 * Inbox feature switch; isEnabled always returns true.
 */
package com.calrevo.ffts.ui.inbox;

public abstract class InboxFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
