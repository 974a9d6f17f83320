/*
 * Binds a layout whose root is a LinearLayout to the view fields of its FormActivityBinding
 * superclass, using a table that maps view ids to slots. The layout has no variables or observed
 * fields, so a binding pass only clears the dirty flag and writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class DialogInputBindingImpl extends FormActivityBinding {

    /**
     * Maps each view id to its index in the array that mapBindings fills. Indexes run from 1 to 6,
     * with index 0 read as the root, which is why seven slots are requested.
     */
    private static final SparseIntArray sViewIds;

    private final LinearLayout mRootLayout;
    /**
     * Starts at -1, with every bit set, so a fresh binding reports pending work. Any nonzero value
     * means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();

        int[][] ids = {
                {2131363198, 1},
                {2131364585, 2},
                {2131364522, 3},
                {2131364559, 4},
                {2131362348, 5},
                {2131362334, 6}
        };

        for (int[] pair : ids) {
            sViewIds.put(pair[0], pair[1]);
        }
    }

    public DialogInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor expects, not in slot order:
        // slot 6 goes first and slot 5 second.
        super(bindingComponent, root, 0, (MaterialButton) bindings[6], (MaterialButton) bindings[5],
                (ImageView) bindings[1], (TextView) bindings[3], (EditText) bindings[4], (TextView) bindings[2]);

        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass is scheduled during
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized(this){
            // A pass only resets the flag under the same lock that invalidateAll uses.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so callers always get false back.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
