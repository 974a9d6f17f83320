/*
 * Declares the view fields of a data-binding row with sixteen views: a check box, thirteen text
 * views, a RelativeLayout and a ConstraintLayout. A subclass supplies the views through the
 * protected constructor. The static inflate() overloads route through
 * ViewDataBinding.inflateInternal, which builds the binding registered for the layout and returns
 * it cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemVehicleManagementDriverCheckInHistoryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView amountView;

    /**
     * Like the other views, it is passed in by the subclass, and nothing in this class ties it to
     * _root, the view given to the superclass.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cityView;

    @NonNull
    public final TextView countryView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView zipView;

    /**
     * Java requires the super call first. _localFieldCount is passed on unchanged. View arguments
     * are positional and their order differs from field declaration order, so a subclass must pass
     * them in this order.
     */
    protected ItemVehicleManagementDriverCheckInHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCheckBox checkBox, TextView addressView, TextView amountView,
            TextView cityView, TextView countryView, TextView dateView, TextView emailView,
            TextView nameView, TextView noteView, TextView phoneView, TextView statusView,
            TextView timeView, TextView titleView, RelativeLayout containerLayout,
            ConstraintLayout rootLayout, TextView zipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.addressView = addressView;
        this.amountView = amountView;
        this.cityView = cityView;
        this.countryView = countryView;
        this.dateView = dateView;
        this.emailView = emailView;
        this.nameView = nameView;
        this.noteView = noteView;
        this.phoneView = phoneView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.zipView = zipView;
    }

    @NonNull
    public static ItemVehicleManagementDriverCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and its result discarded, so the overload below always
        // receives null as the component.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload, so both entry points inflate the same layout
        // with identical attach behaviour.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The layout is referenced by a numeric resource id rather than an R.layout constant. That id
     * must match the built resources, or a different layout is inflated and the cast to this type
     * fails.
     */
    @NonNull
    public static ItemVehicleManagementDriverCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Unlike the ViewBinding classes, attaching to root is left to the inflater. The result is
        // cast to this type, so the layout must be one bound to this class.
        return ViewDataBinding.inflateInternal(inflater, 2131558816, root, attachToRoot, component);
    }
}
