/*
 * Injection entry point the charged-to fragment base invokes on its component.
 */
package com.calrevo.ffts.ui.transaction.filter.selection;

public interface FilterSelectChargedToInjector {
    void injectFilterSelectChargedToFragment(FilterSelectChargedToFragment injected);
}
