/*
 * Links the close-account bank fragment to Hilt. An attach calls the superclass, sets up the
 * context wrapper once, and then injects once through CloseAccountBankFragmentInjector, which is
 * taken from a lazily created component manager. Context lookups, layout inflation and the default
 * view-model factory all go through Hilt wrappers. The wrapper, the injected flag and the manager
 * are kept for the instance and reused on later attaches.
 */
package com.calrevo.ffts.ui.setting.closure;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseCloseAccountBankFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  /**
   * Created from the base context the first time it is needed and kept, even after the fragment
   * detaches.
   */
  private ContextWrapper componentContext;

  private boolean contextDisabled;

  /**
   * Returns null when there is no base context and the fix flag is false. When the flag is true,
   * the wrapper cached earlier is returned even while detached.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a second attach supplies an activity other than the one held by the cached
    // wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated here receive a context wrapped for this fragment instead of the host's own
    // inflater context.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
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
   * The volatile read avoids locking once the manager exists; the inner null check prevents two
   * threads from each building one.
   */
  public final FragmentComponentManager getComponentManager() {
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

  protected void injectIfNeeded() {
    // Injection runs only once, on the first attach.
    if (!injected) {
      // Because the flag is set first, an injection that throws is not tried again. The casts fail
      // unless the component implements the injector and this is a CloseAccountBankFragment.
      injected = true;
      ((CloseAccountBankFragmentInjector) generatedComponent()).injectCloseAccountBankFragment((CloseAccountBankFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
