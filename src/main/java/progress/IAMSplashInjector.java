package progress;

import com.calrevo.ffts.ui.main.DalleTroSplashScreenActivity;

/**
 * Injects the dependencies of a {@link DalleTroSplashScreenActivity}; called once, from BaseActivity.injectActivity.
 */
public interface IAMSplashInjector {
    void inject(DalleTroSplashScreenActivity activity);
}
