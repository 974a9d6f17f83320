/*
 * Data binding class for a layout whose only bound view is a RecyclerView. It defines no variables
 * and no observed fields, so a rebind does nothing but clear dirtyFlags.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding extends BottomsheetSignupVehicleClassListBinding {
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first clear.
     */
    private long dirtyFlags = -1;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root for one bound view and returns it in an array. Because
        // sViewsWithIds is null, no id-only views are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears all flags under the same lock used by hasPendingBindings() and invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0 rather than all bits. Any nonzero value keeps hasPendingBindings()
            // true until executeBindings() runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
