/*
 * Lets a component inject members into a DriverVehiclePairingFragment.
 */
package com.calrevo.ffts.ui.pairing.driver.fragment;

public interface DriverVehiclePairingFragmentInjector {
  void injectDriverVehiclePairingFragment(DriverVehiclePairingFragment fragment);
}
