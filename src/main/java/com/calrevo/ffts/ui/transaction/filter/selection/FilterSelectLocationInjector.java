/*
 * Injection entry point the location fragment base invokes on its component.
 */
package com.calrevo.ffts.ui.transaction.filter.selection;

public interface FilterSelectLocationInjector {
    void injectFilterSelectLocationFragment(FilterSelectLocationFragment injected);
}
