/*
 * Declares the call through which the Hilt component injects a RequestPasswordResultFragment.
 */
package app.brarero;

import com.calrevo.ffts.ui.login.password.RequestPasswordResultFragment;

// Hilt injector for RequestPasswordResultFragment
public interface RequestPasswordResultInjector {
    void injectRequestPasswordResultFragment(RequestPasswordResultFragment fragment);
}
