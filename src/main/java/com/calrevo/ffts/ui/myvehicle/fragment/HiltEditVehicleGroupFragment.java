/*
 * Abstract base fragment that gets its subclass a dependency-injection component and injects it at
 * most once per instance, starting from attach. On attach it stores a context wrapper built by
 * FragmentComponentManager. getContext, the layout inflater and the view-model factory then all go
 * through that wrapper or the component. The component manager is created lazily and reused by
 * every later generatedComponent call. inject casts the component to
 * EditVehicleGroupFragmentInjector and this object to EditVehicleGroupFragment, so the concrete
 * subclass must be that fragment.
 */
package com.calrevo.ffts.ui.myvehicle.fragment;

import app.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltEditVehicleGroupFragment extends BaseFragment
    implements GeneratedComponentManager<Object>{

  /** The ContextWrapper saved from onAttach() to be returned from getContext(). */
  private ContextWrapper componentContext;

  /** When true, getContext() returns {@link #componentContext} even after the base context is gone. */
  private boolean disableGetContextFix;

  /** The lazy/cached component manager. */
  private volatile FragmentComponentManager cachedComponentManager;

  /** An object used for locking for the lazy component manager creation. */
  private final Object componentManagerLock = new Object();

  /** True if fragment is injected, false otherwise */
  private boolean injected = false;

  /**
   * Builds the wrapper only on the first call. The fix flag is read from the same base context at
   * that moment and never refreshed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Before any attach the wrapper is null and the flag false, so an unattached fragment gets null.
   * After detach the stored wrapper is still returned only when the flag is true.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * The check fails when a stored wrapper belongs to another activity, for example one instance
   * re-attached to a new activity. A first attach, with no wrapper yet, always passes.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }


  /**
   * This overload makes no activity check. The injected flag keeps a second attach call from
   * injecting again.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Views inflated here get a context tied to this fragment's component rather than the plain
   * inflater context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  /**
   * DefaultViewModelFactories wraps the superclass factory, which serves as the fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  /**
   * Double-checked locking: once the field is set, the volatile read skips the lock. The second
   * null check under the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
  /**
   * Overridable hook. componentManager calls it at most once per instance, while holding the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a nested inject does nothing. If injection throws,
      // later calls still skip it.
      injected = true;
      ((EditVehicleGroupFragmentInjector) generatedComponent()).injectEditVehicleGroupFragment(
          (EditVehicleGroupFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
