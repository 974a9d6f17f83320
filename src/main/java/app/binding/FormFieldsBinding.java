/*
 * Declares the data-binding class for the layout named in inflateInternal, exposing its button,
 * icon, labels, group block, row container, input field and hint as non-null fields. The class is
 * abstract, so it is never built directly here. Both inflate overloads funnel into
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding instance for
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormFieldsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final GroupStyleLinearLayout groupBlock;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextView hintLabel;

    /**
     * Subclasses pass the binding component, root view and local field count straight to
     * ViewDataBinding; the eight views are then stored once as final fields.
     */
    protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton confirmButton, ImageView iconImage, TextView titleLabel,
            TextView subtitleLabel, GroupStyleLinearLayout groupBlock, LinearLayout rowContainer,
            TextInputEditText inputField, TextView hintLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.groupBlock = groupBlock;
        this.rowContainer = rowContainer;
        this.inputField = inputField;
        this.hintLabel = hintLabel;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent() as the component, so callers without a custom
     * binding component get the default one.
     */
    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the ViewBinding classes in this package, this code never calls addView itself;
        // attachToRoot is passed unchanged to inflateInternal.
        return ViewDataBinding.<FormFieldsBinding>inflateInternal(inflater,
            R.layout.dialog_dsva_low_balance_level_notification, root, attachToRoot, component);
    }
}
