/*
 * Extends DialogOptionBinding with a binding that carries no data. The public constructor has
 * mapBindings collect 22 views, using the id table for slots 1 to 21. The private constructor
 * casts each slot to the type the superclass constructor expects. dirtyFlags alone tracks state:
 * invalidateAll marks a rebind pending and requests it, and executeBindings only clears the flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public class ItemMyVehicleBindingImpl extends DialogOptionBinding {
    // Maps each view id to its index in the bound views array.
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. invalidateAll() sets it to 2 and executeBindings() clears it to 0.
     */
    private long dirtyFlags;

    static {
        // The table covers slots 1 to 21 only; slot 0 is not listed here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362485, 1);
        sViewsWithIds.put(2131363974, 2);
        sViewsWithIds.put(2131363377, 3);
        sViewsWithIds.put(2131362629, 4);
        sViewsWithIds.put(2131363145, 5);
        sViewsWithIds.put(2131363971, 6);
        sViewsWithIds.put(2131363375, 7);
        sViewsWithIds.put(2131362613, 8);
        sViewsWithIds.put(2131363376, 9);
        sViewsWithIds.put(2131362624, 10);
        sViewsWithIds.put(2131364409, 11);
        sViewsWithIds.put(2131364410, 12);
        sViewsWithIds.put(2131364291, 13);
        sViewsWithIds.put(2131364292, 14);
        sViewsWithIds.put(2131364300, 15);
        sViewsWithIds.put(2131364301, 16);
        sViewsWithIds.put(2131364425, 17);
        sViewsWithIds.put(2131364426, 18);
        sViewsWithIds.put(2131362710, 19);
        sViewsWithIds.put(2131363660, 20);
        sViewsWithIds.put(2131362314, 21);
    }

    public ItemMyVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count must exceed the highest index in sViewsWithIds, here 21, so that every mapped
        // view has a slot in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ItemMyVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are passed in superclass parameter order, not index order: views[21] comes first
        // and views[0] twelfth. A view of another class than its parameter expects throws
        // ClassCastException.
        super(bindingComponent, root, 0, ((Button)views[21]), ((MaterialCheckBox)views[1]), ((TextView)views[8]), ((TextView)views[10]), ((TextView)views[4]), ((View)views[19]), ((MaterialCheckBox)views[5]), ((TextView)views[7]), ((TextView)views[9]), ((TextView)views[3]), ((LinearLayoutCompat)views[20]), ((LinearLayout)views[0]), ((RelativeLayout)views[6]), ((RelativeLayout)views[2]), ((TextView)views[13]), ((TextView)views[14]), ((TextView)views[15]), ((TextView)views[16]), ((TextView)views[11]), ((TextView)views[12]), ((TextView)views[17]), ((TextView)views[18]));
        // All bits set, so the binding counts as dirty until invalidateAll() below replaces the value.
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        this.setRootTag(root);
        // Overwrites the -1 with 2, so hasPendingBindings() still reports pending right after construction.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing only marks the binding clean, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether -1 or 2, counts as pending.
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        // Called after the flag is set and outside the lock, so the rebind it requests finds the
        // binding already marked.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a localFieldCount of 0, so no observable field is registered and
        // this callback has nothing to report.
        return false;
    }
}
