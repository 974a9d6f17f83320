/*
 * Binds a view to the dialog_app_loading layout: bind and bindWithComponent both pass the view and
 * that layout id to ViewDataBinding.bind and cast the result to this type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
    /**
     * num is handed to ViewDataBinding as the count of observable local fields the subclass
     * tracks.
     */
    protected AbstractLayoutBinding(@NonNull final Object component, @NonNull final View rootView, final int num) {
        super(component, rootView, num);
    }

    @NonNull
    public static AbstractLayoutBinding bind(@NonNull final View view) {
        // The default component is looked up, but the binding is made without a component.
        DataBindingUtil.getDefaultComponent();
        return bindWithComponent(view, null);
    }

    public static AbstractLayoutBinding bindWithComponent(final View view, @Nullable final Object component) {
        // The cast assumes the binding made for dialog_app_loading is a subclass of this type. Any
        // other result throws ClassCastException.
        return (AbstractLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_app_loading);
    }

}
