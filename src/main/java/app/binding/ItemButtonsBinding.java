/*
 * Data binding over a LinearLayout root that maps seven view slots. It passes slots 1 to 6 (three
 * buttons, an image and two texts) to the DialogBaseMessageBinding constructor and keeps slot 0 as
 * its root. markDirty and invalidateAll set the same dirty flag that hasPendingBindings reads and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Only maps views into the DialogBaseMessageBinding fields. executeBindings() has nothing to bind and just
 * clears the dirty flag.
 */
public class ItemButtonsBinding extends DialogBaseMessageBinding {

    /**
     * Six view ids with their slots in the array from mapBindings; the root takes slot 0, which is
     * why seven slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364585, 1);
        sViewsWithIds.put(2131363082, 2);
        sViewsWithIds.put(2131364522, 3);
        sViewsWithIds.put(2131362330, 4);
        sViewsWithIds.put(2131362348, 5);
        sViewsWithIds.put(2131362334, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three buttons are passed as slots 4, 6 and 5 rather than in slot order, so the table
        // and these casts must change together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first binding pass is pending once
        // construction ends.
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
    /**
     * Used by the constructor and by invalidateAll; the synchronized write keeps the flag
     * consistent with hasPendingBindings and executeBindings on other threads.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
