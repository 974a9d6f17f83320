/*
 * Connects a fragment to Hilt injection. On attach it wraps the fragment's context in a component
 * context, then injects the fragment through the generated StatementFragmentInjector. The layout
 * inflater is cloned with a component-aware context, and the default ViewModel factory is routed
 * through Hilt. The component manager is created lazily under double-checked locking, and the
 * component context is built once and then reused.
 */
package com.calrevo.ffts.ui.transaction.statement;

import app.ui.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureComponentContext and reused afterwards; null until then.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix; when true, getContext still returns the wrapper after the
     * base context has become null.
     */
    private boolean contextInjected;
    /**
     * Volatile, so the unlocked first check in getComponentManager sees a fully published
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public HiltBaseFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call builds the wrapper, so later calls keep it even if the base context
     * changes.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once the base context is gone and the flag is false, callers get null instead of a stale
        // wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if an existing wrapper belongs to a different activity, which means the fragment
        // was re-attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context tied to this fragment's
        // component.
        cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return cloneInContext;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The second null check inside the lock makes createComponentManager run only once, even when
     * threads race past the first check.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory, called at most once through getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Runs the injection only once, on the first attach.
    protected void injectFragment() {
        if (!this.injected) {
            // The flag is set before inject, so a nested call does nothing. The generated
            // component must implement StatementFragmentInjector, and this instance must be a
            // StatementFragment, for the casts to succeed.
            this.injected = true;
            ((StatementFragmentInjector) generatedComponent()).inject((StatementFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
