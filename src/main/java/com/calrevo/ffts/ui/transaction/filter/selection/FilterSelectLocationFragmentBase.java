/*
 * Provides dependency injection for a fragment base class. On attach it wraps the host context
 * once and builds a component manager lazily. It then casts the generated component to
 * FilterSelectLocationInjector to inject the FilterSelectLocationFragment subclass. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views reach the same
 * component. The wrapper, manager and injected flag are per-instance state that later calls reuse.
 */
package com.calrevo.ffts.ui.transaction.filter.selection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class FilterSelectLocationFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Host-context wrapper, built on first need and then kept; null means no attach has created it
     * yet.
     */
    private ContextWrapper componentContext;

    /**
     * Taken from the get-context fix flag when the wrapper is built; while false, getContext
     * returns null whenever the base context is null.
     */
    private boolean hasHiltContext;

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On a re-attach, the earlier wrapper must resolve to this same activity or checkState
        // throws; a first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both attach overloads run, the null check and the injected flag keep wrapping and
        // injection to one time each.
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone resolve their context via the fragment's wrapper and
        // so its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so default-provided view models can be built from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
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
     * Only reached under the lock in componentManager while the field is unset.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies only once, on the first attach.
    protected void injectMembers() {
        if (!injected) {
            // Set before injecting, so a repeated attach cannot inject twice.
            injected = true;
            // The cast of this assumes the runtime instance is a FilterSelectLocationFragment, and
            // the component must implement the injector.
            FilterSelectLocationInjector injector = (FilterSelectLocationInjector) generatedComponent();
            injector.injectFilterSelectLocationFragment((FilterSelectLocationFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
