/*
 * Declares the one injection call that HiltResetResultFragment makes, passing itself as
 * ResetResultFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.ResetResultFragment;

public interface ResetResultFragmentInjector {

    void injectResetResultFragment(ResetResultFragment fragment);
}
