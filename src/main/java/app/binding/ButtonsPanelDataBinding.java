/*
 * Binds a LinearLayout-rooted layout to typed views through data binding, with no variables or
 * observed fields. mapBindings fills a five-slot array using the static ID table, the constructor
 * passes four slots to the parent class and keeps slot 0 as the root, and one dirty-flag long
 * guarded by the instance lock tracks pending rebinds.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;

public class ButtonsPanelDataBinding extends ToolbarPanelBinding {

    /**
     * Maps each view ID to its slot in the array from mapBindings; slot 0 is not in the table and
     * is read as the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_text, 1);
        sViewsWithIds.put(R.id.info_details, 2);
        sViewsWithIds.put(R.id.open_url, 3);
        sViewsWithIds.put(R.id.status_text, 4);
    }

    public ButtonsPanelDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ButtonsPanelDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in the order 3, 4, 1, 2, matching its parameter list rather than
        // the table; for example R.id.open_url maps to slot 3 and arrives as the MaterialButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // True from construction until executeBindings clears the flags, because invalidateAll
        // leaves bit 0 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with bit 0 and calls requestRebind() outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
