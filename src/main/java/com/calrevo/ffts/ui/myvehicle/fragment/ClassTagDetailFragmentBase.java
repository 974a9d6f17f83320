/*
 * Brings a fragment under Hilt injection. Each onAttach overload wraps the host context once and
 * injects the fragment once, with a component from a FragmentComponentManager created lazily under
 * a lock. The wrapper is what getContext returns, the layout inflater is cloned with a fresh
 * wrapper, and the Activity overload rejects a change of host activity. View models come from
 * Hilt's fragment factory around the default.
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

public abstract class ClassTagDetailFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach and reused afterwards; ensureContextWrapper never replaces it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Starts false and is written only when the wrapper is built, from the host context of that
     * first attach.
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
        // A detached fragment gets null when the flag is false, but keeps getting the cached
        // wrapper when it is true.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so checkState compares the earlier attach's wrapper,
        // through FragmentComponentManager.e, with this activity.
        ContextWrapper wrappedContext = contextWrapper;
        // Fails with the message when an earlier wrapper exists and resolves to another activity;
        // the first attach always passes because no wrapper exists yet.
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
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new component-aware wrapper for the inflater's clone, so inflated
        // views see that context; nothing is cached.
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
     * Returns the fragment's component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists; the inner
        // one prevents a second manager when two threads race.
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
        // The flag is set before the call, so later attaches never inject again; the cast throws
        // if a subclass is not a ClassTagDetailFragment.
        if (!injected) {
            injected = true;
            ((ClassTagDetailFragmentInjector) generatedComponent()).injectClassTagDetailFragment(((ClassTagDetailFragment)
                    UnsafeCasts.unsafeCast(this)));
        }
    }
}
