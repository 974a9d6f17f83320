/*
 * Injection entry point the vehicle fragment base invokes on its component.
 */
package com.calrevo.ffts.ui.transaction.filter.selection;

public interface FilterSelectVehicleInjector {
    void injectFilterSelectVehicleFragment(FilterSelectVehicleFragment injected);
}
