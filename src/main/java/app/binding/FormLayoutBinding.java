/*
 * Concrete data binding for the ContentLayoutBinding views. It maps the inflated hierarchy into an
 * eight-slot array, hands slots 1 to 7 to the base constructor and keeps slot 0 as the FrameLayout
 * root. The layout has no variables or observed fields, so a binding pass only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormLayoutBinding extends ContentLayoutBinding {

    /**
     * Maps seven view ids to slots 1 to 7 of the array from mapBindings; slot 0 is not listed and
     * is read back as the FrameLayout root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362302, 1);
        sViewsWithIds.put(2131363153, 2);
        sViewsWithIds.put(2131363195, 3);
        sViewsWithIds.put(2131364182, 4);
        sViewsWithIds.put(2131363506, 5);
        sViewsWithIds.put(2131364536, 6);
        sViewsWithIds.put(2131362315, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FormLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order (title is slot 7, closeButton is slot 2),
        // so any change to the table above needs matching changes to these casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.calrevo.ffts.ui.customview.GroupStyleLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs and clears it.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
