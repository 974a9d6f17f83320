/*
 * Method the generated component provides to inject a FilterVehicleClassFragment.
 */
package app.driver.card;

import com.calrevo.ffts.ui.driver_card.FilterVehicleClassFragment;

public interface FilterVehicleClassFragmentInjector {
  void injectFilterVehicleClassFragment(FilterVehicleClassFragment filterVehicleClassFragment);
}
