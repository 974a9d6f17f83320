/*
 * Injection entry point that fills the dependencies of a DriverPendingFragment.
 */
package com.calrevo.ffts.ui.approval.driver.version2.pending;

public interface DriverPendingFragmentInjector {
    void inject(DriverPendingFragment fragment);
}
