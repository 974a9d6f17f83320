/*
 * Binds a dialog layout to DialogBinding's three views, with no variables to set. mapBindings
 * finds the views by id into a four-slot array whose slot 0 is the root, and a rebind only clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class DialogBindingImpl extends DialogBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    // View IDs mapped to their index in the bindings array.
    static {
        sViewsWithIds.put(2131363349, 1);
        sViewsWithIds.put(2131363283, 2);
        sViewsWithIds.put(2131362348, 3);
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the MaterialButton and slots 2 and 1 the two TextViews; the 0 is the
        // count of observed fields, of which there are none.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clearing the root's layout tag first lets setRootTag attach this binding in its place.
        this.mRootView.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending, so hasPendingBindings stays true from
            // construction until executeBindings sets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
