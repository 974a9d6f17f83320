/*
 * Declares a single inject method that receives an ApplyVehicleTagInAppBrowserPaymentFragment.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess;

public interface ApplyVehicleTagInAppBrowserPaymentInjector {

  void inject(ApplyVehicleTagInAppBrowserPaymentFragment fragment);

}
