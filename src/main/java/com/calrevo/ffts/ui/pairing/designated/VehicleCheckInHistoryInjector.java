/*
 * Cast target for the component in HiltVehicleCheckInHistoryFragment.inject(), receiving that
 * fragment.
 */
package com.calrevo.ffts.ui.pairing.designated;

public interface VehicleCheckInHistoryInjector {
  void inject(VehicleCheckInHistoryFragment fragment);
}
