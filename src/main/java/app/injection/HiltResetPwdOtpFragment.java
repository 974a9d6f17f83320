/*
 * Adds Hilt member injection to a BaseFragment for ResetPwdOtpFragment. On attach, ensureContext
 * wraps the host context once, and inject passes this fragment a single time to the component,
 * cast to ResetPwdOtpFragmentInjector. The component is obtained from a FragmentComponentManager
 * built lazily under a lock. getContext, the layout inflater and the view-model factory all return
 * Hilt-aware versions.
 */
package app.injection;

import app.ui.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.calrevo.ffts.ui.setting.preference.ResetPwdOtpFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltResetPwdOtpFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean isHiltContext;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the get-context fix is disabled; in that case the
        // wrapper made on the first attach is returned again.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Fails when the existing wrapper's activity differs from this one, so one fragment
        // instance cannot switch host activities.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        // If both onAttach overloads run for a single attach, the injected flag makes the second
        // inject call do nothing.
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see a context wrapped around this fragment,
        // which lets them reach its Hilt component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check under the lock makes concurrent first callers share one
                // manager; the volatile write publishes it to other threads.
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

    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            // Because the flag is set first, repeated attaches never inject twice and a failed
            // injection is not retried. The cast throws ClassCastException if the component lacks
            // ResetPwdOtpFragmentInjector.
            injected = true;
            ((ResetPwdOtpFragmentInjector) generatedComponent()).injectResetPwdOtpFragment((ResetPwdOtpFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
