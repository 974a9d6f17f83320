/*
 * Cast target for the component in HiltDriverVehicleGroupFragment.inject(), receiving that
 * fragment.
 */
package com.calrevo.ffts.ui.pairing.designated;

public interface DriverVehicleGroupInjector {
  void inject(DriverVehicleGroupFragment fragment);
}
