/*
 * Declares the method the generated component must provide to inject a
 * DriverCardManagementFragment.
 */
package app.driver.card;

import com.calrevo.ffts.ui.driver_card.DriverCardManagementFragment;

public interface DriverCardManagementFragmentInjector {
  void injectDriverCardManagementFragment(DriverCardManagementFragment driverCardManagementFragment);
}
