/*
 * Concrete data binding for a layout with no variables or observed fields; it only maps the
 * layout's views and keeps the dirty-flag bookkeeping that ViewDataBinding expects. The public
 * constructor walks the view tree once with mapBindings, fills an eight-slot array using
 * VIEW_INDEXES, and hands typed entries to the superclass. invalidateAll and executeBindings only
 * set and clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class StyledInputBinding extends FormFieldsBinding {
    // Maps view ids to their slot in the bindings array.
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * A non-zero value means a rebind is pending. Starting at -1 sets every bit, and the
     * constructor's invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is not assigned here; its entry is cast to LinearLayout in the constructor below.
        VIEW_INDEXES.put(2131363178, 1);
        VIEW_INDEXES.put(2131364585, 2);
        VIEW_INDEXES.put(2131363251, 3);
        VIEW_INDEXES.put(2131363249, 4);
        VIEW_INDEXES.put(2131363431, 5);
        VIEW_INDEXES.put(2131364496, 6);
        VIEW_INDEXES.put(2131362348, 7);
    }

    public StyledInputBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 8 is the slot count, one more than the highest index (7) in VIEW_INDEXES; null means no
        // included layouts are mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEW_INDEXES));
    }

    private StyledInputBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which observes nothing. Each
        // cast picks one slot; for example, the id mapped to 7 arrives as the MaterialButton.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (GroupStyleLinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextInputEditText) bindings[6]
            , (TextView) bindings[2]
            );
        rowContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all take the same lock on this
        // before touching dirtyFlags.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled by this binding, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
