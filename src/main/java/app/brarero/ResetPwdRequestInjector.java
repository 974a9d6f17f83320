/*
 * Declares how the Hilt component injects dependencies into a ResetPwdRequestFragment.
 */
package app.brarero;

import com.calrevo.ffts.ui.login.password.ResetPwdRequestFragment;

// Hilt injector for ResetPwdRequestFragment
public interface ResetPwdRequestInjector {
    void injectResetPwdRequestFragment(ResetPwdRequestFragment fragment);
}
