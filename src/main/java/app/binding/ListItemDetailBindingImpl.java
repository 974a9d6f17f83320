/*
 * Binds a list item layout rooted at a CardView. mapBindings collects its views into a 16-slot
 * array using the static id table. The constructor hands slots 1 to 15 to AbstractListItemBinding
 * and keeps slot 0 as the card root. The dirty flag follows the same pending-work cycle as the
 * other bindings, but a pass writes nothing because the layout has no variables or observed
 * fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public class ListItemDetailBindingImpl extends AbstractListItemBinding {

    /**
     * Each pair maps a view id to its slot. Slots 1 to 15 are each used once, and the array size
     * of 16 adds slot 0 for the root.
     */
    private static final SparseIntArray sViewIds;
    private final CardView mCardView;

    /**
     * -1 has every bit set, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();

        int[][] ids = {

                {2131362567, 1},
                {2131363377, 2},
                {2131362629, 3},
                {2131363145, 4},
                {2131363971, 5},
                {2131363375, 6},
                {2131362613, 7},
                {2131363376, 8},
                {2131362624, 9},
                {2131364300, 10},
                {2131364301, 11},
                {2131364425, 12},
                {2131364426, 13},
                {2131364304, 14},
                {2131364305, 15},
        };

        for (int[] pair : ids) {
            sViewIds.put(pair[0], pair[1]);
        }
    }

    public ListItemDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIds));
    }

    private ListItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slots are reordered
        // here: slot 1 as a ConstraintLayout first, then slot 7, slot 9 and so on. Each cast must
        // match the real view type, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[3], (MaterialCheckBox) bindings[4],
                (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[2],
                (ConstraintLayout) bindings[5], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[12],
                (TextView) bindings[13]);

        mCardView = (CardView) bindings[0];
        mCardView.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Runs inside the same lock as invalidateAll and hasPendingBindings. An invalidation
            // that lands after this reset leaves the flag nonzero and stays visible.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never triggers a rebind.
        return false;
    }
}
