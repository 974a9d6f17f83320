/*
 * Static flag whose isEnabled method returns true on every call.
 */
package com.calrevo.ffts.viewmodel.specialbilling;

public abstract class SpecialBillingFlagB {
    public static boolean isEnabled() {
        return true;
    }
}
