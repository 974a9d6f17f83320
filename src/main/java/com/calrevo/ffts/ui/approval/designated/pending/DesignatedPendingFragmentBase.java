/*
 * Hilt injection base for a fragment that extends androidx Fragment directly and is injected
 * through DesignatedPendingInjector. On attach it creates one ContextWrapper over the base
 * context, rejects a later attach to a different activity, and injects the fragment exactly once
 * via the generated component. The component is created on demand by a lazily built
 * FragmentComponentManager. Context, inflater and ViewModel factory all resolve through Hilt.
 */
package com.calrevo.ffts.ui.approval.designated.pending;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injectors.DesignatedPendingInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DesignatedPendingFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Built on first use by componentManager under componentLock; volatile, so the unlocked read
   * sees a complete object.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Wrapper over the base context, created once by injectIfNeeded and returned by getContext.
   */
  private ContextWrapper componentContext;
  /**
   * Result of FragmentGetContextFix for the base context; when the base context is null and this
   * is false, getContext returns null.
   */
  private boolean componentContextInjected;
  /**
   * Guards injectFragment so injection runs at most once.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  DesignatedPendingFragmentBase() {}

  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null; the wrapper is then returned only if the flag was
    // set when it was built.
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
    // Fails with IllegalStateException when the stored wrapper belongs to an activity other than
    // the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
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

  public final FragmentComponentManager componentManager() {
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

  protected void injectFragment() {
    if (!injected) {
      // Setting the flag first means an inject that throws is not retried; the cast to
      // DesignatedPendingInjector requires the generated component to implement it.
      injected = true;
      ((DesignatedPendingInjector) generatedComponent()).inject(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
