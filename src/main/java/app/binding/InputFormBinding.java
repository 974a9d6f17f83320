/*
 * Abstract base for a data-binding layout that holds seven view references and offers two static
 * inflate entry points. The constructor forwards the binding component, root view and local field
 * count to ViewDataBinding, then stores the views. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the same layout resource; the shorter one supplies
 * DataBindingUtil's default component.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Data-binding base for R.layout.bottomsheet_dsva_auto_topup_one_time. The constructor takes
 * already found views, and a subclass built by data binding fills in the rest.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final MaterialButton submitButton;

    public final TextView hintText;

    public final TextView errorText;

    public final GroupStyleLinearLayout groupLayout;

    public final LinearLayout buttonBar;

    public final TextInputEditText inputField;

    /**
     * No lookup or null check happens here, so a null view argument is stored as it is.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, MaterialButton submitButton, TextView hintText,
            TextView errorText, GroupStyleLinearLayout groupLayout, LinearLayout buttonBar,
            TextInputEditText inputField) {
        // The base class receives the component, root and field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.hintText = hintText;
        this.errorText = errorText;
        this.groupLayout = groupLayout;
        this.buttonBar = buttonBar;
        this.inputField = inputField;
    }

    /**
     * Delegates with the default binding component.
     */
    public static InputFormBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The caller's attachToRoot and component are passed straight through. The result type is
        // inferred from this method's declared return type.
        return ViewDataBinding.inflateInternal(inflater,
            R.layout.bottomsheet_dsva_auto_topup_one_time, root, attachToRoot, component);
    }
}
