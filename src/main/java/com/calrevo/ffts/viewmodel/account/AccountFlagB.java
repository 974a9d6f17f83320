/*
 * Static flag whose isEnabled method returns true on every call.
 */
package com.calrevo.ffts.viewmodel.account;

public abstract class AccountFlagB {
    public static boolean isEnabled() {
        return true;
    }
}
