/*
 * Ties a DriverCheckInStatusFragment to its dependency component, extending BaseFragment. During
 * attach, the host context is wrapped once and the activity is checked to be the same as before.
 * inject() then gives the fragment to the component, cast as DriverCheckInStatusInjector.
 * getContext and onGetLayoutInflater expose wrapped contexts, view models are created via
 * DefaultViewModelFactories, and the component is taken from a single manager built on demand.
 */
package com.calrevo.ffts.ui.pairing.designated;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Hilt 注入基类，供 DriverCheckInStatusFragment 继承。
public abstract class HiltDriverCheckInStatusFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once from the base context; later initContext calls leave it untouched.
   */
  private ContextWrapper componentContext;

  private boolean baseContextFlag;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null before attach unless the flag is set, in which case the existing wrapper is
    // returned even after the base context is gone.
    if (super.getContext() == null && !baseContextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Any wrapper from a previous attach has to point at this activity; a different one makes the
    // check throw.
    Preconditions.checkState((wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper leaves the original inflater unchanged while views inflated here get
    // the component-aware context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Unlocked fast path once set; the recheck under the lock keeps the manager to one instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    // Set before calling the component, so repeat attaches through either overload skip injection.
    if (!injected) {
      injected = true;
      ((DriverCheckInStatusInjector) generatedComponent()).inject(((DriverCheckInStatusFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
