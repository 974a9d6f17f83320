/*
 * Declares how a component injects dependencies into an AllVehicleFragment.
 */
package com.calrevo.ffts.ui.myvehicle.fragment;

public interface AllVehicleFragmentInjector {
  void injectAllVehicleFragment(AllVehicleFragment allVehicleFragment);
}
