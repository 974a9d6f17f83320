/*
 * Injection entry point the vehicle-type fragment base invokes on its component.
 */
package com.calrevo.ffts.ui.transaction.filter.selection;

public interface FilterVehicleTypeInjector {
    void injectFilterVehicleTypeFragment(FilterVehicleTypeFragment injected);
}
