/*
 * Cast target for the component in HiltVehiclePairedFragment.inject(), receiving that fragment.
 */
package com.calrevo.ffts.ui.pairing.designated;

public interface VehiclePairedInjector {
  void inject(VehiclePairedFragment fragment);
}
