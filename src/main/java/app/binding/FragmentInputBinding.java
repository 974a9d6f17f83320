/*
 * Data-binding class for the input layout. It resolves seven child views plus the root ScrollView
 * once, through an id-to-slot table, and hands them to the InputFormBinding superclass. It binds
 * no variables and observes no fields. Its only state is the dirty-flag word: invalidateAll() sets
 * it, requestRebind() schedules a pass, and executeBindings() clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentInputBinding extends InputFormBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is not in
     * the table and is read back as the root ScrollView.
     */
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();
    static {
        sViewIdMap.put(com.calrevo.ffts.R.id.input_container, 1);
        sViewIdMap.put(com.calrevo.ffts.R.id.input_image_button, 2);
        sViewIdMap.put(com.calrevo.ffts.R.id.rail_toolbar, 3);
        sViewIdMap.put(com.calrevo.ffts.R.id.input_label, 4);
        sViewIdMap.put(com.calrevo.ffts.R.id.input_group, 5);
        sViewIdMap.put(com.calrevo.ffts.R.id.input_text, 6);
        sViewIdMap.put(com.calrevo.ffts.R.id.input_button, 7);
    }
    // views
    private final android.widget.ScrollView scrollRoot;
    /**
     * Starts with all bits set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root at index 0 plus the seven mapped ids at 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }
    private FragmentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot from the table above: for example, bindings[2] is the view with
        // id input_image_button and bindings[7] the one with input_button. The order of these
        // arguments must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.calrevo.ffts.ui.customview.GroupStyleLinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view before invalidateAll(). invalidateAll() runs last
        // so every field is assigned before a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound from variables; running the bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reports pending bindings while any dirty bit remains; only executeBindings() clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is set here; any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this class has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a field change never marks
        // this binding dirty.
        return false;
    }
}
