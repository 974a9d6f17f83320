package app.brarero;

import com.calrevo.ffts.ui.login.password.ResetPwdFragment;

// Hilt injector for ResetPwdFragment
public interface ResetPwdInjector {
    /**
     * Called at most once per fragment instance, from injectFragment.
     */
    void injectResetPwdFragment(ResetPwdFragment fragment);
}
