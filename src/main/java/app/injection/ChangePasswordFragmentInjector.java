/*
 * Declares the one injection call that HiltChangePasswordFragment makes, passing itself as
 * ChangePasswordFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.ChangePasswordFragment;

public interface ChangePasswordFragmentInjector {

    void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
