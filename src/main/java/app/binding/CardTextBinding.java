/*
 * Binds a card layout that declares no binding variables, so its binding work is only mapping
 * views and tracking one dirty flag. The constructor calls mapBindings to collect four views into
 * an array, passes them to the superclass, then marks everything dirty. executeBindings only
 * clears the flag and writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardTextBinding extends ItemDriverAllAccountApprovalBinding {

    /**
     * Maps three view IDs to slots 1 to 3 of the four-element array that mapBindings fills; slot 0
     * is the entry passed on as the CardView.
     */
    private static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();

        viewIndexMap.put(2131364581, 2);
        viewIndexMap.put(2131363064, 3);
        viewIndexMap.put(2131363784, 1);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the first
     * executeBindings. invalidateAll resets it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;


    public CardTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }
    
    private CardTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingFields) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindingFields[0]
            , (android.widget.ImageView) bindingFields[3]
            , (android.widget.TextView) bindingFields[1]
            , (android.widget.TextView) bindingFields[2]
        );

        this.cardView.setTag(null);

        setRootTag(root);
        this.invalidateAll();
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
            return mDirtyFlags != 0;
        }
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
