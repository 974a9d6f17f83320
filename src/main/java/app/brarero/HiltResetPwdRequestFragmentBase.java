/*
 * Hooks a fragment into Hilt. It lazily creates one FragmentComponentManager per instance, wraps
 * the fragment's context and layout inflater around it, and injects the fragment when it attaches.
 * Each onAttach calls super first, so super.getContext() is set before the wrapper is built, and
 * injects only after that. Injection casts the component to ResetPwdRequestInjector and this
 * object to ResetPwdRequestFragment, so the concrete subclass must be that fragment.
 */
package app.brarero;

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

import com.calrevo.ffts.ui.login.password.ResetPwdRequestFragment;

/**
 * Hilt base fragment for ResetPwdRequestFragment.
 * Enables dependency injection for ResetPwdRequestFragment via Hilt.
 */
public abstract class HiltResetPwdRequestFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * Stores whether FragmentGetContextFix is disabled. It is read once, when the wrapper is
     * built, and is false before that.
     */
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is null and the flag is false; otherwise it
        // builds the wrapper if absent and returns it.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both overloads run on one attach, the injected flag makes the second injectFragment
        // call do nothing.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which Hilt falls back on for view models it does not
        // create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a manager; the volatile field publishes the finished one.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // Set before the cast and call, so an injection that fails is not retried on a later
            // attach.
            this.injected = true;
            ((ResetPwdRequestInjector) generatedComponent())
                    .injectResetPwdRequestFragment((ResetPwdRequestFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
