/*
 * Cast target for the component in HiltDriverAvailableVehicleFragment.inject(), receiving that
 * fragment.
 */
package com.calrevo.ffts.ui.pairing.designated;

public interface DriverAvailableVehicleInjector {
  void inject(DriverAvailableVehicleFragment fragment);
}
