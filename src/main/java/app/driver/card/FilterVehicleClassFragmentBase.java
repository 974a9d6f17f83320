/*
 * Hilt plumbing for FilterVehicleClassFragment: attaching first creates a context wrapper, then
 * injects the fragment once through the component of a lazily built manager. getContext returns
 * the stored wrapper, each layout inflater is cloned with its own wrapper, and Hilt wraps the
 * default ViewModel factory. Within this class, only onAttach triggers injection, always after
 * ensureContext.
 */
package app.driver.card;

import app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calrevo.ffts.ui.driver_card.FilterVehicleClassFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FilterVehicleClassFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is made. If true, getContext goes to
   * ensureContext rather than returning null after the superclass context has become null.
   */
  private boolean isHiltContext;

  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContext() {
    // The wrapper is never reset, so every later attach reuses the one made here.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No host context and a false flag give null, so no wrapper is created around null.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }

    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A context wrapper that already exists must belong to the Activity being attached.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default factory, and a new one is obtained on
    // each call.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking so the manager is created only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to supply a different one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is raised before injection, so the second onAttach overload in the same attach
      // does nothing. A component that does not implement FilterVehicleClassFragmentInjector makes
      // the cast throw.
      injected = true;
      ((FilterVehicleClassFragmentInjector) generatedComponent()).injectFilterVehicleClassFragment((FilterVehicleClassFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
