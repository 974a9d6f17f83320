/*
 * Data binding for a CardView row, built on ItemRowBinding. It maps nine slots, gives slots 1 to 8
 * (a checkbox, a RelativeLayout and six texts) to the base constructor, and keeps slot 0 as the
 * card root. Nothing is bound, so the dirty flag only tracks whether a rebind has been requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCheckboxBinding extends ItemRowBinding {

    /**
     * Eight view ids with their array slots; with the root in slot 0 this accounts for the nine
     * slots asked of mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363974, 1);
        sViewsWithIds.put(2131362494, 2);
        sViewsWithIds.put(2131364451, 3);
        sViewsWithIds.put(2131364436, 4);
        sViewsWithIds.put(2131364439, 5);
        sViewsWithIds.put(2131364453, 6);
        sViewsWithIds.put(2131364445, 7);
        sViewsWithIds.put(2131364440, 8);
    }
    /**
     * All bits set, so the binding reports pending work before its first executeBindings(). The
     * constructor's invalidateAll() replaces this with 1, which is still nonzero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCheckboxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemCheckboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which matches onFieldChange always returning
        // false. The text slots go in the order 5, 8, 7, 3, 6, 4, so the casts and the table must
        // change together.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
