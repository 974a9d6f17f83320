/*
 * Static flag whose isEnabled method returns true on every call.
 */
package com.calrevo.ffts.viewmodel.pairing;

public abstract class PairingFlagA {
    public static boolean isEnabled() {
        return true;
    }
}
