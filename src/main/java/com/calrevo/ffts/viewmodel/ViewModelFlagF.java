/*
 * Static flag whose isEnabled method returns true on every call.
 */
package com.calrevo.ffts.viewmodel;

public abstract class ViewModelFlagF {
    public static boolean isEnabled() {
        return true;
    }
}
