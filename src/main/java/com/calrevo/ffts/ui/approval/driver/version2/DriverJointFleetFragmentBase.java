/*
 * Hilt injection base on BaseFragment for a fragment injected through DriverJointFleetInjector.
 * When the fragment attaches, it wraps the base context in a fragment-bound ContextWrapper,
 * confirms that a repeat attach uses the same activity, and injects once through the generated
 * component. A lazily created FragmentComponentManager owns that component. getContext, layout
 * inflation and the default ViewModel factory are all routed through Hilt helpers.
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

public abstract class DriverJointFleetFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

  // Created lazily and guarded by componentLock.
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock object for componentManager's double-checked creation; no outside code can
   * synchronize on it.
   */
  private final Object componentLock = new Object();

  // Used to create the ContextWrapper lazily.
  private ContextWrapper componentContext;

  /**
   * Read by getContext only when the base context is null, to decide between returning null and
   * returning the stored wrapper.
   */
  private boolean componentContextInjected;

  private boolean injected = false;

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
    // Passes on the first attach because no wrapper exists yet; after that, the activity must
    // match the one the wrapper was built from.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeats the onAttach(Activity) steps for hosts reached only through onAttach(Context); the
    // guards make duplicates harmless.
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned onto a wrapper of itself, so views inflated here get a context tied
    // to this fragment's component.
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
    // The volatile read avoids locking once the manager exists, and the inner null check stops a
    // second creation.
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
      // Injection runs once. The generated component must implement DriverJointFleetInjector and
      // this instance must be a DriverJointFleetFragment, otherwise a ClassCastException is
      // thrown.
      injected = true;
      ((DriverJointFleetInjector) generatedComponent())
              .inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
