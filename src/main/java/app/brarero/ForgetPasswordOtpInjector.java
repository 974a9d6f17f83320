/*
 * Declares the method a Hilt component implements to inject a ForgetPasswordOtpFragment.
 */
package app.brarero;

import com.calrevo.ffts.ui.login.password.ForgetPasswordOtpFragment;

// Hilt injector for ForgetPasswordOtpFragment
public interface ForgetPasswordOtpInjector {
    void injectForgetPasswordOtpFragment(ForgetPasswordOtpFragment fragment);
}
