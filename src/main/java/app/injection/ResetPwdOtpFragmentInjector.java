/*
 * Declares the one injection call that HiltResetPwdOtpFragment makes, passing itself as
 * ResetPwdOtpFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.ResetPwdOtpFragment;

public interface ResetPwdOtpFragmentInjector {

    void injectResetPwdOtpFragment(ResetPwdOtpFragment fragment);
}
