/*
 * Hooks ForgetUsernameOtpFragment into Hilt. On attach it wraps the host context, builds the
 * component manager lazily and injects the concrete fragment once. getContext and the layout
 * inflater both hand out the wrapped context, so views and lookups see the component. The
 * component manager serves both generatedComponent and injectIfNeeded, and it is created at most
 * once, under a lock.
 */
package login.injection;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.calrevo.ffts.ui.login.ForgetUsernameOtpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ForgetUsernameOtpHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Read by getContext to decide whether a missing host context still yields the wrapper.
     */
    private boolean fragmentGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Runs only on the first call. Later calls keep the first wrapper, which onAttach
            // compares against the new activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so this returns null rather than building a
        // wrapper from a null context.
        if (super.getContext() == null && !this.fragmentGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must point at this same activity. Reattaching to a
        // different one fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Runs after the wrapper exists. A second attach skips injection because of the injected
        // flag.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views inflated from it get the wrapper
        // instead of the raw host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's helper, which returns the factory used for this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so any repeat call, even one made during injection, skips it.
            this.injected = true;
            ((ForgetUsernameOtpFragmentInjector) generatedComponent()).inject((ForgetUsernameOtpFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
