/*
 * Static flag whose isEnabled method returns true on every call.
 */
package com.calrevo.ffts.viewmodel.payalltoll;

public abstract class PayAllTollFlagA {
    public static boolean isEnabled() {
        return true;
    }
}
