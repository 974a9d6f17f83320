package com.calrevo.ffts.ui.myvehicle.fragment;

import app.ui.base.BaseFragment;

import compat.ContextChecker;

import internal.Preconditions;

import internal.GeneratedComponentHolder;

import internal.UnsafeCasts;

import viewmodel.HiltViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.P_2;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Injects AddVehicleTagResultFragment on attach; any other subclass fails the cast in
 * injectIfNeeded.
 */
public abstract class AddVehicleTagResultFragmentBase extends BaseFragment implements GeneratedComponentHolder {

    private ContextWrapper contextWrapper;

    private boolean hasHiltContext;

    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Both fields are set only once; later attaches keep the first wrapper.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasHiltContext = ContextChecker.check(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only before the first attach or when ContextChecker rejected that context;
        // otherwise the kept wrapper, even after super.getContext() turns null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so checkState compares an earlier attach's wrapper,
        // through f_2.e, with this activity.
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || f_2.e(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(f_2.c(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public P_2.b_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * The volatile field plus the second check inside the lock keep two threads from each building
     * a manager.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager instance.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Injects the Fragment if it has not already been injected.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the injector call, so a failed injection is not retried.
            injected = true;
            ((AddVehicleTagResultFragmentInjector) generatedComponent()).injectAddVehicleTagResultFragment(((AddVehicleTagResultFragment)
                    UnsafeCasts.cast(this)));
        }
    }
}
