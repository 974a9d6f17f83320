/*
 * Wires an activity into Hilt injection. A context-available listener registered in the
 * constructor injects the activity once, through the component that getComponentManager creates
 * lazily under a lock. After super.onCreate the activity fetches the saved-state holder from that
 * manager when the application supplies components, and onDestroy clears it. View models come from
 * Hilt's activity factory built around the default one.
 */
package com.calrevo.ffts.ui.main.accounthome;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import di.AccountHomeActivity_GeneratedInjector;

import com.veldevex.core.activity.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class AccountHomeActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection runs, so a repeated context callback never injects a second time.
     */
    private boolean injected = false;
    private SavedStateHandleHolder componentManager;

    AccountHomeActivityBase() { setupInjection(); }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Obtains the retained component holder when the application provides components
     * and hands it the activity's extras if it asks for them.
     */
    private void injectIfNeeded() {
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            // componentManager then stays null, which is why onDestroy checks it before clearing.
            return;
        }
        componentManager = getComponentManager().getSavedStateHandleHolder();
        // A holder that reports itself invalid is handed the default view-model creation extras; a
        // valid one is left as it is.
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Returns the activity's component manager, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer read skips the lock once a manager exists, and the
        // inner one stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates a new component manager instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The activity casts itself to AccountHomeActivity for the injector, so a subclass that is not
     * one fails at that cast.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AccountHomeActivity_GeneratedInjector) generatedComponent())
                    .injectAccountHomeActivity((AccountHomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is fetched only once the activity itself has
        // been created.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
