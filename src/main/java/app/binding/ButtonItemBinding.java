/*
 * Holds a data binding for a layout with one MaterialButton and one TextView. Callers get an
 * instance through the inflate overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

public abstract class ButtonItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView labelText;

    /**
     * Subclasses pass in both views already resolved. The binding component, root view and local
     * field count go to the base constructor unchanged.
     */
    protected ButtonItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull MaterialButton actionButton,
            @NonNull TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form passes a null component, so no custom binding component reaches
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_notification_listing_details, root, attachToRoot, component);
    }
}
