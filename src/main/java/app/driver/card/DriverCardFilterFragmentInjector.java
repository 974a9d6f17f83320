/*
 * Declares the method through which the generated component injects a DriverCardFilterFragment.
 */
package app.driver.card;

import com.calrevo.ffts.ui.driver_card.DriverCardFilterFragment;

public interface DriverCardFilterFragmentInjector {
  void injectDriverCardFilterFragment(DriverCardFilterFragment driverCardFilterFragment);
}
