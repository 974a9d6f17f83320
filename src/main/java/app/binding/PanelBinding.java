/*
 * Binds a five-view layout that has no variables. mapBindings fills a five-slot array in which the
 * id table supplies slots 1 to 4. The constructor casts those slots for the superclass, and
 * dirtyFlags records whether a rebind is pending until executeBindings clears it.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding for a five-view panel. Four children go to BottomsheetApplyVehicleTagQuitToLandingBinding, and the root is
 * kept here.
 */
public class PanelBinding extends BottomsheetApplyVehicleTagQuitToLandingBinding {
    // Maps each view id to its index in the bound views array.
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 in the constructor, becomes 1 through invalidateAll and 0 after
     * executeBindings; any nonzero value means pending.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(2131363349, 1);
        sViewsWithIds.put(2131363283, 2);
        sViewsWithIds.put(2131362348, 3);
        sViewsWithIds.put(2131364250, 4);
    }

    public PanelBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is one more than the highest table index, 4, so each mapped view has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, PanelBinding.sViewsWithIds));
    }

    private PanelBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots reach the superclass in the order 3, 2, 1, 4, and each cast throws
        // ClassCastException if that view has another class.
        super(bindingComponent, root, 0, ((MaterialButton)views[3]), ((TextView)views[2]), ((TextView)views[1]), ((Button)views[4]));
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used here, while ItemMyVehicleBindingImpl sets 2.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so there is never a
        // change to handle.
        return false;
    }
}
