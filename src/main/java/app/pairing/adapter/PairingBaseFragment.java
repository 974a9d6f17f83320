/*
 * Wraps the fragment's context in a Hilt component context the first time it is needed, whether
 * from getContext or from either onAttach, and keeps that wrapper for the fragment's life. The
 * layout inflater is cloned onto a fresh wrapper so inflated views also see the component. The
 * fragment component itself is built lazily under a lock, and the default ViewModel factory is
 * handed to Hilt's factory.
 */
package app.pairing.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of JoinedFleetDetailsFragment, in the style of the tree's other Hilt bases: the
 * fragment component's context wrapper and the ViewModel factory behind its `by viewModels()`.
 * The fragment has no injected fields, so there is nothing to inject.
 */
public abstract class PairingBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public Context getContext() {
    // Once the fragment is detached, super.getContext is null and null is returned, unless the
    // flag read when the wrapper was built is set; in that case the cached wrapper is still
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach to an activity other than the cached wrapper's fails here, because that
    // wrapper still points at the old activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets callers skip the lock once the manager exists, and the second check
    // stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
