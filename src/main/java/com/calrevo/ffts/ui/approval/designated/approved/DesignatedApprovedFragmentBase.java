/*
 * Hilt injection base on BaseFragment for fragments injected through DesignatedApprovedInjector.
 * Attaching builds a ContextWrapper around the base context once, verifies that a repeated attach
 * uses the same activity, and then injects the fragment a single time. The generated component is
 * reached through a FragmentComponentManager that is created lazily with double-checked locking.
 * getContext returns the wrapper, inflaters are cloned onto a component-bound wrapper, and the
 * default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.calrevo.ffts.ui.approval.designated.approved;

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

public abstract class DesignatedApprovedFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    // Created lazily and guarded by componentLock.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Used to create the ContextWrapper lazily.
    private ContextWrapper componentContext;

    /**
     * Set together with componentContext from FragmentGetContextFix, so it keeps its default of
     * false until the wrapper exists.
     */
    private boolean componentContextInjected;

    private boolean injected = false;

    /**
     * Only the first call creates the wrapper; once the fragment is detached, super.getContext()
     * may be null, but the stored wrapper is kept.
     */
    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a base context the wrapper is only handed out when the checker allowed it.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }

        injectIfNeeded();

        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check passes on the first attach, when no wrapper exists yet, and on any later
        // attach whose wrapper resolves to this same activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Safe to repeat: the wrapper null check and the injected flag turn a second pass into a
        // no-op.
        injectIfNeeded();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is created for every inflater request, each bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile field lets threads see a fully built manager without locking after the
        // first creation.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Injection happens once per instance. The cast to DesignatedApprovedInjector and the
            // unchecked cast of this to DesignatedApprovedFragment both fail with
            // ClassCastException if the types do not match.
            injected = true;
            ((DesignatedApprovedInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
