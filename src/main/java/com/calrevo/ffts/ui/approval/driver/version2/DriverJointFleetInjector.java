/*
 * Declares a single inject method that receives a DriverJointFleetFragment.
 */
package com.calrevo.ffts.ui.approval.driver.version2;

public interface DriverJointFleetInjector {
    void inject(DriverJointFleetFragment fragment);
}
