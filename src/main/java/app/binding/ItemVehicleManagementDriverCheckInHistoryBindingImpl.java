/*
 * Data-binding class for a list item layout whose views carry no binding expressions. The
 * constructor lets mapBindings fill a seventeen-slot array using the ID table. It keeps the root
 * card view itself and hands the other sixteen views to the superclass. invalidateAll sets the
 * dirty flag and requests a rebind, and executeBindings clears the flag. hasPendingBindings
 * reports whether that clearing has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemVehicleManagementDriverCheckInHistoryBindingImpl extends ItemVehicleManagementDriverCheckInHistoryBinding {

  /**
   * Each ID maps to a slot index from 1 to 16, and slot 0 is the root. For example, the ID stored
   * with 6 lands in bindings[6], which is the MaterialCheckBox passed first to super.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363974, 1);
    sViewsWithIds.put(2131363143, 2);
    sViewsWithIds.put(2131362629, 3);
    sViewsWithIds.put(2131363290, 4);
    sViewsWithIds.put(2131364527, 5);
    sViewsWithIds.put(2131362372, 6);
    sViewsWithIds.put(2131362607, 7);
    sViewsWithIds.put(2131363954, 8);
    sViewsWithIds.put(2131363124, 9);
    sViewsWithIds.put(2131362606, 10);
    sViewsWithIds.put(2131363119, 11);
    sViewsWithIds.put(2131362602, 12);
    sViewsWithIds.put(2131363137, 13);
    sViewsWithIds.put(2131362622, 14);
    sViewsWithIds.put(2131363140, 15);
    sViewsWithIds.put(2131362626, 16);
  }
  // views
  private final androidx.cardview.widget.CardView cardView;

  public ItemVehicleManagementDriverCheckInHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ItemVehicleManagementDriverCheckInHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    // Registers this binding on the root view so that it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a rebind only resets the flag. hasPendingBindings then
        // returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reading the flag under the same lock that invalidateAll and executeBindings use means a
        // change made on one thread is seen here on another.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 1;
      }
      requestRebind();
  }
  // dirty flag
  private   long mDirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
