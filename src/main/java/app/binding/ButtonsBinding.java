/*
 * Data-binding class for a layout with a LinearLayout root and four mapped children, which the
 * constructor casts into the ButtonsDataBinding superclass. It declares no variables and observes
 * no fields, so dirtyFlags is its only state. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings just clears it because there is nothing to
 * apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonsBinding extends ButtonsDataBinding  {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view ID to its slot in the array from mapBindings; slot 0 is the root, so
    // these fill slots 1 to 4 of the 5 requested.
    sViewsWithIds.put(2131364355, 1);
    sViewsWithIds.put(2131364356, 2);
    sViewsWithIds.put(2131362387, 3);
    sViewsWithIds.put(2131364245, 4);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  // Non-zero while a rebind is pending.
  private long dirtyFlags = -1L;

  public ButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields, consistent with onFieldChange returning false.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
  protected void executeBindings(){
     synchronized(this){
        dirtyFlags = 0;
    }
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
