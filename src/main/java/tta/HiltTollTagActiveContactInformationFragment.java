/*
 * Hilt base for a TollTagActiveContactInformationFragment subclass. When attached it creates a
 * context wrapper and then injects once via the generated component cast to
 * TollTagActiveContactInformationFragmentEntryPoint. The wrapped context is what getContext
 * returns, inflaters are cloned around a component-aware wrapper, and ViewModels are built with
 * Hilt's factory. A single component manager is created lazily and reused by every lookup.
 */
package tta;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.calrevo.ffts.ui.tag.tta.fragment.TollTagActiveContactInformationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltTollTagActiveContactInformationFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Comes from FragmentGetContextFix as the wrapper is built; while true, getContext hands back
     * the wrapper even when the superclass reports no context.
     */
    private boolean injectedContext;
    /**
     * Volatile so callers that see it non-null outside the lock also see it fully constructed.
     */
    private volatile FragmentComponentManager generatedComponentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to the first attach, since both onAttach overloads reach injectOnce.
     */
    private boolean injected = false;

    /**
     * Idempotent: after the first call neither the wrapper nor the flag changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must resolve to the same activity as the existing wrapper, or this
        // fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper around the inflater built with this fragment, not the
        // inflater's own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment only on its first attach.
    protected void injectOnce() {
        if (!injected) {
            // Set ahead of the call, so an injection that throws is not attempted again. The cast
            // to TollTagActiveContactInformationFragment is checked at runtime and throws for
            // other types.
            injected = true;
            ((TollTagActiveContactInformationFragmentEntryPoint) generatedComponent()).injectTollTagActiveContactInformationFragment((TollTagActiveContactInformationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
