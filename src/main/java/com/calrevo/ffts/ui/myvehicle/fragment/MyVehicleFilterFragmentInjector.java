/*
 * Injection contract that HiltMyVehicleFilterFragment casts its component to.
 */
package com.calrevo.ffts.ui.myvehicle.fragment;

public interface MyVehicleFilterFragmentInjector {
  void injectMyVehicleFilterFragment(MyVehicleFilterFragment myVehicleFilterFragment);
}
