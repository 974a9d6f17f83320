/*
 * Data binding whose only bound view is a RecyclerView: the constructor collects it with
 * mapBindings, passes it to BaseListBinding and marks the binding dirty. No variables or observed
 * fields exist, so executeBindings just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding extends BaseListBinding {
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts nonzero, so hasPendingBindings is true until executeBindings sets it to 0.
   */
  private long dirtyFlags = -1;

  public RecyclerViewBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, null, sViewsWithIds));
  }

  private RecyclerViewBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
      @NonNull Object[] bindingViews) {
    super(bindings, root, 0
        , (RecyclerView) bindingViews[0]);

    this.recyclerView.setTag(null);

    // Links the root view to this binding before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return false
              || dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, since nothing here binds a variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
