/*
 * Declares the one injection call that HiltPreferenceFragment makes, passing itself as
 * PreferenceFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.PreferenceFragment;

public interface PreferenceFragmentInjector {

    void injectPreferenceFragment(PreferenceFragment fragment);
}
