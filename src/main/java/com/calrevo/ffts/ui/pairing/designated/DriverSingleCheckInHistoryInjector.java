/*
 * Cast target for the component in HiltDriverSingleCheckInHistoryFragment.inject(), receiving that
 * fragment.
 */
package com.calrevo.ffts.ui.pairing.designated;

public interface DriverSingleCheckInHistoryInjector {
  void inject(DriverSingleCheckInHistoryFragment fragment);
}
