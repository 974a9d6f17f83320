/*
 * Data binding for a card layout whose views ViewDataBinding.mapBindings collects into a nine-slot
 * array: slot 0 is the root CardView, and slots 1 to 8 go to the superclass constructor. No
 * variables or observable fields are bound; setVariable and onFieldChange return false, and
 * executeBindings only clears the dirty flags. The constructor ends with invalidateAll, which
 * marks the binding dirty and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTxnFsnBinding extends SettingsRowBinding {
    /**
     * Keys are view ids and values are the array slot that mapBindings fills for each view. Slot 0
     * is not listed here.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap;

    @NonNull
    private final CardView cardView;
    /**
     * Starts at -1; invalidateAll sets it to 1 and executeBindings sets it to 0.
     * hasPendingBindings reports true for any nonzero value, and every access is synchronized on
     * this.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363974, 1);
        viewIndexMap.put(2131362494, 2);
        viewIndexMap.put(2131364451, 3);
        viewIndexMap.put(2131364436, 4);
        viewIndexMap.put(2131364439, 5);
        viewIndexMap.put(2131364453, 6);
        viewIndexMap.put(2131364444, 7);
        viewIndexMap.put(2131364440, 8);
    }

    public ItemTxnFsnBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // Nine is the largest slot in viewIndexMap plus one, so indexes 0 to 8 exist.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIndexMap));
    }

    private ItemTxnFsnBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // handling one. bindings[1] to bindings[8] are cast in the superclass constructor's
        // parameter order.
        super(component, view, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
