/*
 * Declares the one injection call that HiltChangePINFragment makes, passing itself as
 * ChangePINFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.ChangePINFragment;

public interface ChangePINFragmentInjector {

    void injectChangePINFragment(ChangePINFragment fragment);
}
