/*
 * Static flag whose isEnabled method returns true on every call.
 */
package com.calrevo.ffts.viewmodel.driver_card;

public abstract class DriverCardFlagA {
    public static boolean isEnabled() {
        return true;
    }
}
