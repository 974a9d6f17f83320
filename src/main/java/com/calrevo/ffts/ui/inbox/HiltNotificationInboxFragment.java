/*
 * Base fragment that injects NotificationInboxFragment through Hilt's FragmentComponentManager.
 * Attach builds a single context wrapper and then runs injection once. getContext and
 * onGetLayoutInflater hand out contexts wrapped around the fragment. One lazily built component
 * manager serves generatedComponent and injectFragment, and ViewModels are created through Hilt's
 * default fragment factory.
 */
package com.calrevo.ffts.ui.inbox;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltNotificationInboxFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper is built; then holds the FragmentGetContextFix flag that getContext
     * checks.
     */
    private boolean isHiltContext;

    private void ensureContextWrapper() {
        // Runs its body only once, so the wrapper and flag stay fixed for the fragment's lifetime.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no framework context and the flag still false, callers get null rather than a
        // wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper w = contextWrapper;
        // An existing wrapper must match the activity now attaching; attaching to another activity
        // fails the state check.
        Preconditions.checkState(w == null || FragmentComponentManager.findActivity(w) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so injected members can see a context.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context wrapped with this fragment.
        return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
    }

    /**
     * Volatile so the unlocked null check in getComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Checked again inside the lock so two threads can't each create a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs once per instance; the cast to NotificationInboxFragment throws for any other subclass.
     */
    protected void injectFragment() {
        if (injected) {
            return;
        }
        // Set first so a re-entrant call returns early.
        injected = true;
        NotificationInboxFragmentInjector injector = (NotificationInboxFragmentInjector) generatedComponent();
        NotificationInboxFragment fragment = (NotificationInboxFragment) UnsafeCasts.unsafeCast(this);
        injector.inject(fragment);
    }
}
