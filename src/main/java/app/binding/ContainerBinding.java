/*
 * Data binding for a layout whose only tracked view is its root ConstraintLayout, with no
 * variables and no observed fields, so a binding pass just clears the dirty flag. The public
 * constructor maps the view tree and passes the result on. The private one wires the root and
 * marks everything dirty, and pendingFlags is only touched under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends AbstractLayoutBinding {
  @Nullable
  private static final SparseIntArray emptyIdMap = null;

  /**
   * Starts at -1 (all bits set); the constructor sets it to 1 through invalidateAll().
   */
  private long pendingFlags = -1L;

  @NonNull
  private final ConstraintLayout containerLayout;

  public ContainerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // Collects one view with no include or id tables, so slot 0 holds the root.
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, emptyIdMap));
  }

  private ContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);
    this.containerLayout = (ConstraintLayout) bindings[0];
    // Drops the marker tag that mapBindings used to find the view.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
    }
    // requestRebind() runs after the lock is released.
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
