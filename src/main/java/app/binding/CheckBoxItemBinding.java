/*
 * Data-binding implementation for a card item layout whose parent class takes a check box, a
 * relative layout and six text views. The constructor maps the inflated tree into a nine-slot
 * array, passes eight of those views up to the parent and keeps the root card itself. The layout
 * has no variables or observed fields, so binding work comes down to setting and clearing one
 * dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class CheckBoxItemBinding extends ItemTxnIsnBinding {

    /**
     * Maps child view ids to their slot in the bindings array. Slot 0 is read below as the root
     * CardView, which is why mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageBg2, 1);
        sViewsWithIds.put(R.id.imageBg, 2);
        sViewsWithIds.put(R.id.titleLabel, 3);
        sViewsWithIds.put(R.id.subTitleLabel, 4);
        sViewsWithIds.put(R.id.thirdLabel, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subTitleText, 7);
        sViewsWithIds.put(R.id.thirdText, 8);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;

    public CheckBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Slots are passed by index, not in id order. For example, slot 2 (R.id.imageBg) becomes the
     * check box and slot 1 (R.id.imageBg2) becomes the relative layout, so any change to
     * sViewsWithIds means changing these casts too.
     */
    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag on the root card before setRootTag tags the layout root for this binding.
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind; executeBindings then only resets the
        // flag.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
