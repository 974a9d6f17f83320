/*
 * Concrete data binding for a panel whose root is a ConstraintLayout holding a button and a text
 * view. The public constructor maps the view tree into a three-slot array, gives the button and
 * text view to ButtonItemBinding, tags the root and marks everything dirty. The layout has no
 * variables or observed fields, so executeBindings only clears the dirty flag.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ButtonPanelBindingImpl extends ButtonItemBinding
{
  /**
   * Maps two child view ids to slots 1 and 2 of the bindings array; slot 0 is not in the table and
   * is read as the root.
   */
  private static final SparseIntArray sViewsWithIds=new SparseIntArray();
  
  /**
   * All bits are set at construction, so bindings count as pending until the first
   * executeBindings; invalidateAll in the constructor then narrows the value to 1.
   */
  private long mDirtyFlags=-1L;
  
  private final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131363283,1);
    sViewsWithIds.put(2131362348,2);
  }
  
  public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // 3 is the array length: the root slot plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  
  private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (MaterialButton)bindings[2], (TextView)bindings[1]);
    ConstraintLayout layout=(ConstraintLayout)bindings[0];
    rootLayout=layout;
    // Clears the root's tag after mapping; setRootTag then stores this binding on root so it can
    // be retrieved from the view.
    layout.setTag((Object)null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags=0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags=1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
