/*
 * Declares the one injection call that HiltEditContactFragment makes, passing itself as
 * EditContactFragment.
 */
package app.injection;

import com.calrevo.ffts.ui.setting.preference.EditContactFragment;

public interface EditContactFragmentInjector {

    void injectEditContactFragment(EditContactFragment fragment);
}
