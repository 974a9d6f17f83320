/*
 * Reports a single feature switch whose check always returns true.
 */
package com.calrevo.ffts.ui.transaction.filter.selection;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
