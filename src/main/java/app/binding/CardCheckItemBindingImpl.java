/*
 * Concrete data binding for a layout whose root is a CardView with ten mapped children:
 * containers, a checkbox, text views and a plain View. Construction maps the tree into an
 * eleven-slot array, passes each slot to ItemDesignatedParingDetailVehicleGroupBinding in its
 * parameter order, and requests a full rebind. With no variables or observed fields, a rebind only
 * resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CardCheckItemBindingImpl extends ItemDesignatedParingDetailVehicleGroupBinding
{
  private static final SparseIntArray sViewsWithIds=new SparseIntArray();
  
  private long mDirtyFlags=-1L;
  
  static
  {
    sViewsWithIds.put(2131362563,1);
    sViewsWithIds.put(2131363142,2);
    sViewsWithIds.put(2131362628,3);
    sViewsWithIds.put(2131362372,4);
    sViewsWithIds.put(2131363971,5);
    sViewsWithIds.put(2131363129,6);
    sViewsWithIds.put(2131362615,7);
    sViewsWithIds.put(2131362710,8);
    sViewsWithIds.put(2131362454,9);
    sViewsWithIds.put(2131362357,10);
  }
  
  public CardCheckItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // 11 slots: the root at index 0 plus the ten ids mapped to 1 through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  
  private CardCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot indexes follow sViewsWithIds, not parameter order. Changing one table entry means
    // updating the matching index and cast here as well, or the cast throws ClassCastException.
    super(bindingComponent, root, 0, (TextView)bindings[10], (MaterialCheckBox)bindings[4], (TextView)bindings[9], (ConstraintLayout)bindings[1], (TextView)bindings[7], (TextView)bindings[3], (View)bindings[8], (TextView)bindings[6], (TextView)bindings[2], (ConstraintLayout)bindings[5], (CardView)bindings[0]);
    cardContainer.setTag((Object)null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and schedules a rebind.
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
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so every call returns false and the value passed in is
    // ignored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
