/*
 * Gives ContentBinding its fifteen views from a tagged layout. It keeps the dirty-flag bookkeeping
 * that ViewDataBinding requires even though it has no variables to bind. The public constructor
 * collects the tagged views, and the private one passes them up, clears their tags and schedules a
 * first rebind. Later invalidateAll sets the flag and executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The data-binding class that the app's mapper builds for item_designated_paring_detail: the
 * ContentBinding views, found by their "binding_N" tags (slot 0 is the card at the root).
 */
public class ContentBindingImpl extends ContentBinding {
    /**
     * Non-zero means a rebind is pending. The constructor's invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size for slots 0 to 14. Both maps are null, so views are found only by
        // their binding_N tags and none by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, null));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is not the parameter order. Slot 0, the root card, goes in as the sixth
        // argument, while slots 1 to 5 fill the first five. Changing one side without the other
        // mismatches views or fails a cast.
        super(bindingComponent, root, 0
            , (MaterialCheckBox) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (CardView) bindings[0]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            );
        // Clears the binding tags once the views are captured, so the tags no longer mark the
        // views.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller no variable with this id exists, whatever the id is.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all it does, because no view values are bound from variables.
            mDirtyFlags = 0;
        }
    }
}
