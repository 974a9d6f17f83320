/*
 * Declares a single inject method that receives an ApplyVehicleTagPaymentCheckoutFragment.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess;

public interface ApplyVehicleTagPaymentCheckoutInjector {
  void inject(ApplyVehicleTagPaymentCheckoutFragment fragment);
}
