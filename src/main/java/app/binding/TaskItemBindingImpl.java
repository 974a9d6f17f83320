/*
 * Binds a card list item layout to AbstractCardItemBinding. mapBindings fills a nine-slot array
 * from the id table, the root card sits at slot 0, and the other eight views go to the superclass
 * in its parameter order. The layout has no variables or observed fields, so a binding pass just
 * clears the dirty flag.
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

public class TaskItemBindingImpl extends AbstractCardItemBinding {

    private static final SparseIntArray sIncludedViewIds;

    static {
        sIncludedViewIds = new SparseIntArray();

        // Java allows trailing commas inside array initializers and they add no element, so each
        // pair still has exactly two entries for the loop to read.
        int[][] ids = {
                {2131363974, 1,},
                {2131362481, 2,},

                {2131364427, 3,},
                {2131364265, 4,},
                {2131364430, 5,},

                {2131364431, 6,},
                {2131364411, 7,},
                {2131364406, 8}
            };

        for (int[] pair : ids) {
            sIncludedViewIds.put(pair[0], pair[1]);
        }
    }

    /**
     * Instance initializers run after the superclass constructor returns, so this -1 is in place
     * before invalidateAll in the constructor body sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public TaskItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sIncludedViewIds));
    }

    private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root card, is passed as the CardView argument. Slots 1 to 8 each appear
        // once, but not in slot order.
        super(bindingComponent, root, 0, (MaterialCheckBox) bindings[2], (CardView) bindings[0],
                (ConstraintLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        // The root card is reached through the superclass field, since this class keeps no root
        // field of its own.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether the initial -1 or the 1 set by invalidateAll, counts as
            // pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
