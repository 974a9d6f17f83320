/*
 * Method the generated component exposes for injecting a DriverCardFragment.
 */
package app.driver.card;

import com.calrevo.ffts.ui.driver_card.DriverCardFragment;

public interface DriverCardFragmentInjector {
  void injectDriverCardFragment(DriverCardFragment driverCardFragment);
}
