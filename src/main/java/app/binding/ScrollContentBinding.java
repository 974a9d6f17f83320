/*
 * Data binding for a scroll layout with no variables or observed fields. The public constructor
 * maps the layout's views into a four-slot array, and the private one casts those slots into the
 * super-class fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;

public class ScrollContentBinding extends ElmeLinSettingBinding {
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to their slots in the bindings array.
    android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.linearLayout, 2);
    viewIds.put(R.id.button, 3);
    sViewsWithIds = viewIds;
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public ScrollContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is cast to the MaterialButton. Slot 2, the included section's root, is wrapped with
    // SectionBinding.bind, or null is passed when it is unfilled. A local field count of 0 means
    // no observables are tracked.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , bindings[2] != null ? app.binding.SectionBinding.bind((View) bindings[2]) : null
      , (android.widget.LinearLayout) bindings[1]
      );
    // Clears the tags that mapBindings read. setRootTag then stores this binding on the root so
    // that it can be found from the view later.
    this.layout.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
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
