/*
 * Declares one inject call that takes a LoginActivity instance.
 */
package login.injection;

import com.calrevo.ffts.ui.login.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
