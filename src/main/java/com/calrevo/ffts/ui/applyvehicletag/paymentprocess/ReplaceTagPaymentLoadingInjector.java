/*
 * Declares a single inject method that receives a ReplaceTagPaymentLoadingFragment.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess;

public interface ReplaceTagPaymentLoadingInjector {

  void inject(ReplaceTagPaymentLoadingFragment fragment);

}
