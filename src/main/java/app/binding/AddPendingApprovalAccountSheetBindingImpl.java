/*
 * Binds a layout that has no data-binding expressions. The constructor lets mapBindings fill an
 * eight-slot array and passes the views to the superclass. invalidateAll marks the binding dirty
 * and requests a rebind. executeBindings then only clears that flag, and no view is touched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddPendingApprovalAccountSheetBindingImpl extends EditFormBinding {

  /**
   * Maps each view ID to its slot in the bindings array, and slot 0 is left for the root frame.
   * For example, the ID stored with 1 ends up in bindings[1], which is the ImageButton passed
   * fifth to super.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363198, 1);
    sViewsWithIds.put(2131363195, 2);
    sViewsWithIds.put(2131364182, 3);
    sViewsWithIds.put(2131363589, 4);
    sViewsWithIds.put(2131362816, 5);
    sViewsWithIds.put(2131362812, 6);
    sViewsWithIds.put(2131364395, 7);
  }

  public AddPendingApprovalAccountSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private AddPendingApprovalAccountSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ: the second argument is bindings[6] and the third is
    // bindings[5]. Editing the ID table therefore means re-checking each cast here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        );
    this.frame.setTag(null);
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

  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private   long mDirtyFlags = -1;
}
