/*
 * Declares the single inject call that the matching Hilt base fragment makes on its component.
 */
package login.injection;

import com.calrevo.ffts.ui.login.RequestUsernameFragment;

public interface RequestUsernameFragmentInjector {
    void inject(RequestUsernameFragment fragment);
}
