/*
 * Data binding for a checkable card item. The public constructor maps the root CardView and five
 * ID-tagged children into a six-slot array and hands the child slots to the superclass.
 * mDirtyFlags tracks whether a rebind is pending; no variables or observed fields are declared, so
 * executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckItemBinding extends CheckableItemBinding {

    /**
     * Maps each child's view ID to its slot in the array built by mapBindings; slot 0 stays for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; it starts at -1 and invalidateAll in the constructor sets
     * it to 1.
     */
    private long mDirtyFlags = -1;
    private final CardView mBoundView;

    // View IDs mapped to their index in the bindings array.
    static {
        sViewsWithIds.put(2131363974, 1);
        sViewsWithIds.put(2131362519, 2);
        sViewsWithIds.put(2131363784, 3);
        sViewsWithIds.put(2131363932, 4);
        sViewsWithIds.put(2131364439, 5);
    }

    public CheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: slot 0 for the root plus the five IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: 2 is the checkbox, 3 and 4 text views, 1 the
        // ConstraintLayout, 5 a text view; the local field count is 0.
        super(bindingComponent, root, 0, (MaterialCheckBox) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[5]);
        this.mBoundView = (CardView) bindings[0];
        this.mBoundView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, so no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
