package com.calrevo.ffts.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import contextaware.ContextAvailableListener;
import progress.IAMSplashInjector;

import component.GeneratedComponentHolder;
import component.UnsafeCasts;

import viewmodel.HiltViewModelFactories;

/**
 * Base class for DalleTroSplashScreenActivity. Injection runs once the context becomes available,
 * and onDestroy releases componentManager when it was set.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentHolder {
    private dagger.hilt.android.internal.managers.g_2 componentManager;
    private volatile dagger.hilt.android.internal.managers.a_2 cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the context becomes
     * available.
     */
    BaseActivity() {
        registerContextCallback();
    }

    private void registerContextCallback() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initComponentManager() {
        // Skipped when the application is not a component holder. componentManager then stays
        // null, and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentHolder) {
            componentManager = getComponentManager().b();
            if (componentManager.b()) {
                componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This field is null when the application is not a component holder.
        if (componentManager != null) {
            componentManager.a();
        }
    }

    /**
     * Double-checked locking. The volatile field makes a fully built manager visible to other
     * threads.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback does not inject
            // twice.
            injected = true;
            IAMSplashInjector injector = (IAMSplashInjector) generatedComponent();
            // This instance must be an DalleTroSplashScreenActivity; otherwise the cast throws
            // ClassCastException.
            DalleTroSplashScreenActivity dalleTroSplashScreenActivity = (DalleTroSplashScreenActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(dalleTroSplashScreenActivity);
        }
    }
}
