/*
 * Binds a layout with no binding variables. Its root is a LinearLayoutCompat that holds three
 * TextViews. The public constructor has mapBindings collect the root at index 0 and the three
 * id-mapped views at indices 1 to 3. The private constructor then casts them into the superclass
 * fields. A single dirty flag records whether a rebind is pending, and invalidateAll and
 * executeBindings set and clear it.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CaptionBindingImpl extends BottomsheetCompanyPairingBinding {

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray idMap = new SparseIntArray();
    static {
        // The values are slots in the array that mapBindings returns. The private constructor
        // reads slot 3 as the first TextView argument and slot 1 as the last, so changing a slot
        // here reorders those fields.
        idMap.put(2131362760, 1);
        idMap.put(2131362678, 2);
        idMap.put(2131362471, 3);
    }

    public CaptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root at slot 0 plus the three ids mapped in idMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
    }
    private CaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the flag to 1 and scheduling a rebind makes hasPendingBindings() report true
        // until executeBindings() runs.
        invalidateAll();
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

    /**
     * The flag is set under the lock, but requestRebind() is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so a rebind only clears the flag. After that,
            // hasPendingBindings() returns false.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
