/*
 * Hilt injection base on BaseFragment whose subclass is injected through
 * DriverAccountApprovalDealerInjector. Attaching creates a component-bound ContextWrapper once,
 * checks a repeat attach against the same activity, and then injects. The generated component
 * comes from a FragmentComponentManager that is created lazily. Because both onAttach overloads
 * call the same guarded steps, whichever runs first does the work and any later call is a no-op.
 */
package com.calrevo.ffts.ui.approval.driver.version2;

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

public abstract class DriverAccountApprovalDealerFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

  // Created lazily and guarded by componentLock.
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Used to create the ContextWrapper lazily.
  private ContextWrapper componentContext;

  private boolean componentContextInjected;

  /**
   * Flipped to true before inject runs, so any later call to injectFragment returns at once.
   */
  private boolean injected = false;

  /**
   * Both the wrapper and the flag are derived from super.getContext() at the same moment and are
   * never rebuilt.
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
    // A retained fragment reattached to a new activity fails here, because the first wrapper still
    // points at the old one.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both steps are idempotent, so running them after onAttach(Activity) has already done so
    // changes nothing.
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default, which is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager for this Fragment, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked so that only one manager is ever created, even if two threads call this
    // concurrently.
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
      // The inject method takes a DriverAccountApprovalDealerDetailFragment, so the concrete
      // fragment must be that type and the component must implement
      // DriverAccountApprovalDealerInjector, otherwise a ClassCastException is thrown.
      injected = true;
      ((DriverAccountApprovalDealerInjector) generatedComponent())
              .inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
