package com.calrevo.ffts.ui.setting.closure;

import app.ui.base.BaseFragment;

import W8.b_2;
import W8.c_2;
import W8.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.P_2;

import R8.a_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Keeps one lazily built component manager per fragment and injects the concrete subclass through
 * it.
 */
public abstract class BaseCloseAccountDenyFragment extends BaseFragment implements b_2 {
  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean contextDisabled;

  @Override
  public Context C() {
    // With no base context this yields null, unless contextDisabled was already set true.
    if (super.C() == null && !contextDisabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  private void ensureContext() {
    // Built only once, so later attaches keep the first wrapper and the first contextDisabled
    // value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.C(), this);
      contextDisabled = a_2.a(super.C());
    }
  }

  @Override
  public void D0(Activity activity) {
    super.D0(activity);
    // Because the wrapper is never rebuilt, attaching to an activity other than the wrapper's own
    // fails this check.
    c_2.c(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void E0(Context context) {
    super.E0(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater Q0(Bundle savedInstanceState) {
    LayoutInflater result = super.Q0(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object d() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public P_2.b_2 k() {
    return U8.a_2.b(this, super.k());
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile read plus a recheck under the lock stops concurrent first calls from creating
    // two managers.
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
      // Set first, so an injection that throws is never retried.
      injected = true;
      ((CloseAccountDenyFragmentInjector) d()).injectCloseAccountDenyFragment((CloseAccountDenyFragment) d_2.a(this));
    }
  }
}
