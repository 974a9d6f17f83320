/*
 * Hilt injection base for a fragment built on BaseFragment. On attach it wraps the base context in
 * a ContextWrapper bound to this fragment, checks that a repeated attach comes from the same
 * activity, and then injects once by casting the generated component to
 * TagPaymentPaymentMethodInjector. That component comes from a FragmentComponentManager built
 * lazily under componentLock. getContext, the layout inflater and the default ViewModel factory
 * all go through Hilt helpers, and both onAttach overloads build the wrapper before injecting.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess;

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

public abstract class TagPaymentFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

  // Created lazily and guarded by componentLock.
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Used to create the ContextWrapper lazily.
  private ContextWrapper componentContext;

  /**
   * Holds FragmentGetContextFix's answer for the base context at the moment the wrapper is built;
   * getContext reads it only when the base context is null.
   */
  private boolean componentContextInjected;

  private boolean injected = false;

  /**
   * Builds the wrapper at most once per instance, so a re-attach keeps the first wrapper, which is
   * what onAttach(Activity) checks against.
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
    // Example: first attached to activity A and later to activity B, the stored wrapper still
    // resolves to A, so this check fails with the message below.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When the host is an activity, androidx's Fragment.onAttach(Context) already calls
    // onAttach(Activity), so these two calls then find the work done and do nothing.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager for this Fragment, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from building two managers.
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
      // The flag is set before inject runs, so an inject that throws is not retried. The cast
      // requires the component to implement TagPaymentPaymentMethodInjector and this instance to
      // be a TagPaymentPaymentMethodFragment, otherwise a ClassCastException is thrown.
      injected = true;
      ((TagPaymentPaymentMethodInjector) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
