/*
 * Abstract holder of a static check; isEnabled takes no input and returns true on every call.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
