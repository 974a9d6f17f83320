/*
 * Data-binding form of the item layout. The public constructor maps the tagged views of an
 * inflated tree into a 13-slot array. The private constructor casts each slot and hands the views
 * to ItemBaseBinding. Three overrides keep a dirty-flag word that tracks whether a rebind is
 * pending. executeBindings only clears that word, so no values are written into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calrevo.ffts.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckableItemBinding extends ItemBaseBinding {

    /**
     * Maps view ids to slots 1 through 12 of the bindings array. Slot 0 is not listed here, and
     * the constructor casts it to CardView.
     */
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    /**
     * Starts with every bit set, so a new binding reports pending work even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public CheckableItemBinding(@NonNull DataBindingComponent component,
            @NonNull View rootView) {
        this(component, rootView, mapBindings(component, rootView, 13, null, VIEW_INDICES));
    }

    private CheckableItemBinding(DataBindingComponent component, View root,
            Object[] bindings) {
        super(component, root, 0, (MaterialCheckBox) bindings[5], (TextView) bindings[12],
                (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[3],
                (CardView) bindings[0], (TextView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[2], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[1], (ImageView) bindings[4]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_INDICES.put(R.id.itemTitleLayout, 1);
        VIEW_INDICES.put(R.id.countView1, 2);
        VIEW_INDICES.put(R.id.imageView1, 3);
        VIEW_INDICES.put(R.id.imageView2, 4);
        VIEW_INDICES.put(R.id.enableCheckbox, 5);
        VIEW_INDICES.put(R.id.titleView2, 6);
        VIEW_INDICES.put(R.id.countView2, 7);
        VIEW_INDICES.put(R.id.imageView3, 8);
        VIEW_INDICES.put(R.id.countView3, 9);
        VIEW_INDICES.put(R.id.imageView4, 10);
        VIEW_INDICES.put(R.id.countView4, 11);
        VIEW_INDICES.put(R.id.imageView5, 12);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the starting -1, so this stays true from
            // construction until executeBindings sets it to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0 and then schedules a rebind. The lock pairs this write with the read
            // in hasPendingBindings and the clear in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
