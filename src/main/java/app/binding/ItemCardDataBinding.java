/*
 * Binds a card layout to fifteen typed views through data binding, with no variables and no
 * observed fields. mapBindings fills a fifteen-slot array using the static ID table, and the
 * constructor casts each slot and hands them to the parent class in its parameter order.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;

public class ItemCardDataBinding extends ContentBinding {

    /**
     * Maps each view ID to its slot in the array from mapBindings; slot 0 is left out of the table
     * and is cast to the CardView.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 has every bit set, so a new binding reads as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.description_best, 3);
        sViewsWithIds.put(R.id.description_title, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.image_layout, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.info_best, 8);
        sViewsWithIds.put(R.id.info_title, 9);
        sViewsWithIds.put(R.id.label_text, 10);
        sViewsWithIds.put(R.id.label_title, 11);
        sViewsWithIds.put(R.id.subtitle_bts_layout, 12);
        sViewsWithIds.put(R.id.subtitle_best, 13);
        sViewsWithIds.put(R.id.value_text, 14);
    }

    public ItemCardDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: R.id.icon holds slot 5
        // and is the first view passed, as a MaterialCheckBox, while slot 13, R.id.subtitle_best,
        // is passed as a plain View.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // The tag on the inherited cardView field is cleared and the binding is stored as the
        // root's tag before invalidateAll requests the first rebind.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears every dirty bit under the instance lock, the same lock used by hasPendingBindings() and invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Right after construction this returns true because invalidateAll left bit 0 set; it
        // turns false once executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with bit 0 alone, dropping any other set bits. requestRebind() is called after the
     * lock is released.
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
