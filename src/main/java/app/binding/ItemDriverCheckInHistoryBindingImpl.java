/*
 * Binds a card layout holding a checkbox, eleven text views, a relative layout and a constraint
 * layout, found through a static table of view ids. The public constructor collects the views with
 * mapBindings, and the private one casts each slot to its type, hands it to the superclass and
 * marks the binding dirty. hasPendingBindings reports true until executeBindings runs and clears
 * the flags. setVariable and onFieldChange reject every input.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDriverCheckInHistoryBindingImpl extends ItemDriverCheckInHistoryBinding {

    // View id -> index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 is
        // kept for the root, so these slots run 1 to 14.
        sViewsWithIds.put(2131363974, 1);
        sViewsWithIds.put(2131363143, 2);
        sViewsWithIds.put(2131362629, 3);
        sViewsWithIds.put(2131362372, 4);
        sViewsWithIds.put(2131362607, 5);
        sViewsWithIds.put(2131363954, 6);
        sViewsWithIds.put(2131363124, 7);
        sViewsWithIds.put(2131362606, 8);
        sViewsWithIds.put(2131363119, 9);
        sViewsWithIds.put(2131362602, 10);
        sViewsWithIds.put(2131363137, 11);
        sViewsWithIds.put(2131362622, 12);
        sViewsWithIds.put(2131363140, 13);
        sViewsWithIds.put(2131362626, 14);
    }
    private final androidx.cardview.widget.CardView rootView;

    /**
     * Starts as all bits set, so the binding counts as pending until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public ItemDriverCheckInHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 15 is the array size: the root plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemDriverCheckInHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Slots are passed by type, not in slot order; for example slot 4 goes first as the
        // checkbox and slot 1 last as the constraint layout. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the card's tag before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    // Marks all bindings dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The lock only guards the flag write; requestRebind runs after it has been released.
        requestRebind();
    }

    // Whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
