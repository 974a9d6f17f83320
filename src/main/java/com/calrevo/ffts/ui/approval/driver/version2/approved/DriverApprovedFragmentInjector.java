/*
 * Injection entry point that fills the dependencies of a DriverApprovedFragment.
 */
package com.calrevo.ffts.ui.approval.driver.version2.approved;

public interface DriverApprovedFragmentInjector {
    void inject(DriverApprovedFragment fragment);
}
