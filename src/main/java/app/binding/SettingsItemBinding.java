/*
 * Data-binding class for a layout with a ConstraintLayout root and thirteen mapped children,
 * including a checkbox, several TextViews and a MaterialButton, all passed to the
 * SettingsDataBinding superclass. No variables or observed fields are declared, so setVariable and
 * onFieldChange always return false. dirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsItemBinding extends SettingsDataBinding  {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 13 come from this map and slot 0 is the root, which is why mapBindings is asked
    // for 14.
    sViewsWithIds.put(2131363974, 1);
    sViewsWithIds.put(2131363143, 2);
    sViewsWithIds.put(2131362629, 3);
    sViewsWithIds.put(2131362372, 4);
    sViewsWithIds.put(2131363971, 5);
    sViewsWithIds.put(2131363141, 6);
    sViewsWithIds.put(2131362608, 7);
    sViewsWithIds.put(2131363368, 8);
    sViewsWithIds.put(2131364596, 9);
    sViewsWithIds.put(2131363129, 10);
    sViewsWithIds.put(2131362601, 11);
    sViewsWithIds.put(2131362710, 12);
    sViewsWithIds.put(2131364336, 13);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // Non-zero while a rebind is pending.
  private long dirtyFlags = -1L;

  public SettingsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 4 goes first as a
    // MaterialCheckBox, and slot 1 is the eleventh, cast to ConstraintLayout.
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (android.widget.TextView) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on root so it can later be found from the view.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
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
