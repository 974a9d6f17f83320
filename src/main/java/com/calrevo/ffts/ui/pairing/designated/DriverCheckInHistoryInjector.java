/*
 * Cast target for the component in HiltDriverCheckInHistoryFragment.inject(), receiving that
 * fragment.
 */
package com.calrevo.ffts.ui.pairing.designated;

public interface DriverCheckInHistoryInjector {
  void inject(DriverCheckInHistoryFragment fragment);
}
