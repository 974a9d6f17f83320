package progress;

import com.calrevo.ffts.ui.main.LandingActivity;

/**
 * Injects the dependencies of a {@link LandingActivity}; called once, from AppBaseActivity.injectActivity.
 */
public interface LandingInjector {
    void inject(LandingActivity activity);
}
