/*
 * Data-binding implementation for a layout whose root is itself a TextView, passed up to the
 * MessageBinding parent as its only view. The layout declares no variables or observed fields, so
 * binding only tracks a single dirty bit that markDirty sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpinnerItemBaseOptionDialogBindingImpl extends MessageBinding {

    /**
     * Null, so mapBindings maps no child ids and its one-slot array holds only the root at index
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public SpinnerItemBaseOptionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private SpinnerItemBaseOptionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.messageText.setTag(null);
        setRootTag(root);
        markDirty();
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
    /**
     * Sets bit 1 and requests a rebind. The constructor calls it, so a new binding reports pending
     * work until executeBindings runs.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
