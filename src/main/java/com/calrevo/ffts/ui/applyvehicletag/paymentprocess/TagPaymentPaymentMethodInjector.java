package com.calrevo.ffts.ui.applyvehicletag.paymentprocess;

/**
 * Dependency injector for {@link TagPaymentPaymentMethodFragment}
 */
public interface TagPaymentPaymentMethodInjector {

  /**
   * TagPaymentFragmentBase casts its component to this type, so the component must implement it.
   */
  void inject(TagPaymentPaymentMethodFragment fragment);

}
