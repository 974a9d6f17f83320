/*
 * Abstract data-binding base for the bottomsheet_dsva_auto_topup_setting layout, holding a button,
 * an optional included SectionBinding and a LinearLayout that a subclass passes in. inflate asks
 * ViewDataBinding to inflate that layout with no parent and no binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import com.calrevo.ffts.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of bottomsheet_dsva_auto_topup_setting that ScrollContentBinding, the data-binding
 * class the app's mapper builds for it, hands up.
 */
public abstract class ElmeLinSettingBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Marked Nullable, unlike the other two fields, so readers should check it before use.
     */
    @Nullable
    public final SectionBinding section;

    @NonNull
    public final LinearLayout layout;

    protected ElmeLinSettingBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton actionButton,
            SectionBinding section,
            LinearLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.section = section;
        this.layout = layout;
    }

    public static ElmeLinSettingBinding inflate(LayoutInflater inflater) {
        // inflateInternal inflates the layout through data binding and returns the binding created
        // for it, with the generic return type taken as this class; with no parent, the root comes
        // back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_dsva_auto_topup_setting, null, false, null);
    }
}
