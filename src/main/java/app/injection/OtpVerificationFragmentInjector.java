/*
 * Declares the one injection call that HiltOtpVerificationFragment makes, passing itself as
 * OtpVerificationFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.OtpVerificationFragment;

public interface OtpVerificationFragmentInjector {

    void injectOtpVerificationFragment(OtpVerificationFragment fragment);
}
