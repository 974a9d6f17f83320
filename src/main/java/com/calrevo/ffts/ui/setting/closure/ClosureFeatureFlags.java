/*
 * Closure feature switch whose isEnabled check returns true in every case.
 */
package com.calrevo.ffts.ui.setting.closure;

public abstract class ClosureFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
