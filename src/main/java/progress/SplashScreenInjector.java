package progress;

import com.calrevo.ffts.ui.main.SplashScreenActivity;

/**
 * Injects the dependencies of a {@link SplashScreenActivity}; called once, from BaseScreenActivity.injectActivity.
 */
public interface SplashScreenInjector {
    void inject(SplashScreenActivity activity);
}
