/*
 * Wires Hilt's ActivityComponentManager into DalleTroSplashScreenActivity on top of
 * AppCompatActivity. The component manager is created lazily under a lock and feeds
 * generatedComponent, the IAMSplashInjector cast and the saved-state holder used in onCreate.
 * ViewModel requests go through Hilt's activity factory before the inherited one.
 */
package com.calrevo.ffts.ui.main;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import progress.IAMSplashInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for DalleTroSplashScreenActivity. Injection runs once the context becomes available,
 * and onDestroy releases componentManager when it was set.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Saved-state holder set in onCreate; null if the Application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one run even if the context callback fires again.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before any context arrives.
     */
    BaseActivity() {
        registerContextCallback();
    }

    private void registerContextCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initComponentManager() {
        // Only an Application that implements GeneratedComponentManager gets the holder set up.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Creation extras are passed only when the holder is invalid; a valid holder keeps its
            // existing state.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles ViewModel requests first and falls back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Unlocked fast path; the volatile field makes a non-null read safe to return.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so only one thread creates the manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Overridable hook called at most once per instance from getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before the inject call, so a nested call returns early.
            injected = true;
            IAMSplashInjector injector = (IAMSplashInjector) generatedComponent();
            // This instance must be an DalleTroSplashScreenActivity; otherwise the cast throws
            // ClassCastException.
            DalleTroSplashScreenActivity dalleTroSplashScreenActivity = (DalleTroSplashScreenActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(dalleTroSplashScreenActivity);
        }
    }
}
