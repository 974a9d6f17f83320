package login.injection;

import W8.c_2;
import W8.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.P_2;

import app.ui.base.BaseFragment;

import com.calrevo.ffts.ui.login.RequestUsernameTabFragment;

import dagger.hilt.android.internal.managers.f_2;

import hilt.GeneratedComponentHolder;
import hilt.context.ContextChecker;
import hilt.viewmodel.HiltViewModelFactories;

public abstract class RequestUsernameTabHiltFragment extends BaseFragment implements GeneratedComponentHolder {
    private ContextWrapper contextWrapper;
    private boolean fragmentGetContextFix;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.fragmentGetContextFix = ContextChecker.needsContextFix(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.fragmentGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public P_2.b_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily created with double-checked locking.
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((RequestUsernameTabFragmentInjector) generatedComponent()).inject((RequestUsernameTabFragment) d_2.a(this));
        }
    }
}
