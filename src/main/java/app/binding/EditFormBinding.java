/*
 * Declares the typed view fields of a data-binding layout with eight child views and leaves the
 * actual binding behavior to a subclass. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout resource and returns the binding
 * instance that the data-binding library maps to it. The protected constructor stores the views
 * that such a subclass passes in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final EditText secondaryInput;

    @NonNull
    public final ImageView iconView;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then keeps each view
     * as handed over by the subclass.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frame, EditText inputField, EditText secondaryInput, ImageView iconView,
            ImageButton clearButton, ConstraintLayout contentLayout, TextView hintView,
            MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.inputField = inputField;
        this.secondaryInput = secondaryInput;
        this.iconView = iconView;
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
        this.hintView = hintView;
        this.submitButton = submitButton;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null when none was
        // configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal handles attaching itself and casts its result to this type, so the
        // layout must map to a binding class that extends this one.
        return ViewDataBinding.inflateInternal(inflater, 2131558440, root, attachToRoot, component);
    }
}
