/*
 * Cast target for the component in HiltDriverCheckInStatusFragment.inject(), receiving that
 * fragment.
 */
package com.calrevo.ffts.ui.pairing.designated;

public interface DriverCheckInStatusInjector {
  void inject(DriverCheckInStatusFragment fragment);
}
