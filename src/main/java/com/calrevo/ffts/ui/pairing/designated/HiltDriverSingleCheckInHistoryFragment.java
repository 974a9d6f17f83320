package com.calrevo.ffts.ui.pairing.designated;

import R8.a_2;

import W8.b_2;
import W8.c_2;
import W8.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

// Hilt 注入基类，供 DriverSingleCheckInHistoryFragment 继承。
public abstract class HiltDriverSingleCheckInHistoryFragment extends BaseFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean baseContextFlag;

  /**
   * Volatile so the unlocked null check in getComponentManager() never sees a half-built manager.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second onAttach call never injects twice. It is never
   * reset.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // When detached and the flag is unset, report no context, as the base class does.
    if (super.getContext() == null && !baseContextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      baseContextFlag = a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Holds on first attach, or when the stored wrapper maps back to this same activity. It is
    // false when reattached to another activity.
    c_2.c((wrappedContext == null || f_2.e(wrappedContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    return original.cloneInContext(f_2.c(original, this));
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return U8.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two racing threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DriverSingleCheckInHistoryInjector) d()).inject(((DriverSingleCheckInHistoryFragment) d_2.a(this)));
    }
  }
}
