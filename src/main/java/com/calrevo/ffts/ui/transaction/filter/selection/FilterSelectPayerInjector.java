/*
 * Injection entry point the payer fragment base invokes on its component.
 */
package com.calrevo.ffts.ui.transaction.filter.selection;

public interface FilterSelectPayerInjector {
    void injectFilterSelectPayerFragment(FilterSelectPayerFragment injected);
}
