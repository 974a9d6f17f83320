/*
 * Data binding for a layout that is one TextView. With no id table, mapBindings fills a single
 * slot, which goes to the SpinnerItemContactTitleBinding constructor. The binding has no
 * variables, so a binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTextBinding extends SpinnerItemContactTitleBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no child view needs an id lookup; only the root slot is mapped.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested, so the first pass is pending after
        // construction.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
