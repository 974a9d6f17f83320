/*
 * Declares the one injection call that HiltPreferenceVirtualFragment makes, passing itself as
 * PreferenceVirtualFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.PreferenceVirtualFragment;

public interface PreferenceVirtualFragmentInjector {

    void injectPreferenceVirtualFragment(PreferenceVirtualFragment fragment);
}
