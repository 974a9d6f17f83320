/*
 * Maps the three child views of bottomsheet_base_data_list into the ListFragmentBinding fields.
 * Every binding hook is a no-op, because the layout declares no variables or observed fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.calrevo.ffts.R;

import app.binding.ListFragmentBinding;

/** The binding of layout bottomsheet_base_data_list, as the data binding compiler would generate it (no variables). */
public class BottomSheetBaseDataListBinding extends ListFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings puts each view found under these ids into the listed slot, 1 to 3. The
        // private constructor casts those slots in that order, which is why the array is sized 4.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.itemList, 3);
    }

    public BottomSheetBaseDataListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private BottomSheetBaseDataListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        // Tags the root with this binding so that a later lookup from the view finds it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
