package di;

import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity;

/**
 * Injects the dependencies of an {@link AccountHomeActivity}; called once, from AccountHomeActivityBase.inject.
 */
public interface AccountHomeActivity_GeneratedInjector {
    void injectAccountHomeActivity(AccountHomeActivity activity);
}
