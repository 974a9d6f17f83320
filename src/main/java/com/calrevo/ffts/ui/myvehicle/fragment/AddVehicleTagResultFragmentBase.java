/*
 * Connects a fragment to Hilt injection. Either onAttach overload lazily builds one context
 * wrapper around the host context and injects the fragment once, using a component from a
 * FragmentComponentManager made on first use under a lock. getContext returns that wrapper,
 * inflated views get a wrapped inflater, and reattaching to another activity is rejected. View
 * models come from Hilt's fragment factory around the default.
 */
package com.calrevo.ffts.ui.myvehicle.fragment;

import app.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AddVehicleTagResultFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach and reused by every later call; it is never reset.
     */
    private ContextWrapper contextWrapper;

    /**
     * Written alongside the wrapper, so it reflects the host context seen at the first attach.
     */
    private boolean hasHiltContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; if the flag is false the method
        // returns null, if true it still returns the cached wrapper.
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
        // through FragmentComponentManager.e, with this activity.
        ContextWrapper wrappedContext = contextWrapper;
        // Passes when no earlier wrapper exists or it resolves to this same activity; any other
        // activity makes it fail with the message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No host check on this overload; it only fills in the wrapper if missing and injects at
        // most once.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Double-checked locking on a volatile field: the lock is taken only while no manager exists,
     * and the second check inside stops a duplicate.
     */
    public final FragmentComponentManager getComponentManager() {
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it has not already been injected.
     */
    protected void injectIfNeeded() {
        // The flag is set before the call, so a later attach never injects again; the cast throws
        // for a subclass that is not an AddVehicleTagResultFragment.
        if (!injected) {
            injected = true;
            ((AddVehicleTagResultFragmentInjector) generatedComponent()).injectAddVehicleTagResultFragment(((AddVehicleTagResultFragment)
                    UnsafeCasts.unsafeCast(this)));
        }
    }
}
