package com.calrevo.ffts.ui.main.accounthome;

import internal.GeneratedComponentHolder;

import internal.UnsafeCasts;

import viewmodel.HiltViewModelFactories;

import app.context.ContextListener;

import di.AccountHomeActivity_GeneratedInjector;

import com.veldevex.core.activity.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.P_2;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

/**
 * Injects AccountHomeActivity once a context becomes available; any other subclass fails the cast
 * in inject.
 */
public abstract class AccountHomeActivityBase extends BaseActivity implements GeneratedComponentHolder {
    private volatile a_2 activityComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private g_2 componentManager;

    /**
     * Registering in the constructor ties injection to the first available context rather than to
     * onCreate.
     */
    AccountHomeActivityBase() { setupInjection(); }

    private void setupInjection() {
        addContextListener(new ContextListener() {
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
        // Without such an application, componentManager stays null and onDestroy skips its call.
        if (!(getApplication() instanceof GeneratedComponentHolder)) {
            return;
        }
        componentManager = getComponentManager().b();
        if (componentManager.b()) {
            componentManager.c(l());
        }
    }

    /**
     * Returns the activity's component manager, creating it on first use.
     */
    public final a_2 getComponentManager() {
        // The volatile field and the second check under the lock give one manager per activity,
        // even across threads.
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
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        // Set before the injector call, so a repeated context callback, or one whose call threw,
        // does not inject again.
        if (!injected) {
            injected = true;
            ((AccountHomeActivity_GeneratedInjector) generatedComponent())
                    .injectAccountHomeActivity((AccountHomeActivity) UnsafeCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public P_2.b_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever injectIfNeeded returned early.
        if (componentManager != null) {
            componentManager.a();
        }
    }
}
