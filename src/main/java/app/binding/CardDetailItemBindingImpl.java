/*
 * Concrete data binding for a layout whose root is a CardView holding a ConstraintLayout, a
 * checkbox and ten text views. The constructor maps the tree into a thirteen-slot array, hands the
 * children to DetailItemBinding, keeps the root card in its own field and flags a rebind.
 * executeBindings then only clears the dirty flag, since no variables or observed fields exist.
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

public class CardDetailItemBindingImpl extends DetailItemBinding
{
  /**
   * Built in the static block. The first put goes through the local alias and the rest go through
   * the field; both name the same map.
   */
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags=-1L;
  
  /**
   * The root card from slot 0, kept here because the superclass constructor is not given it.
   */
  private final CardView cardView;
  
  static
  {
    SparseIntArray viewsWithIds=new SparseIntArray();
    sViewsWithIds=viewsWithIds;
    viewsWithIds.put(2131363974,1);
    sViewsWithIds.put(2131362494,2);
    sViewsWithIds.put(2131363377,3);
    sViewsWithIds.put(2131362629,4);
    sViewsWithIds.put(2131363375,5);
    sViewsWithIds.put(2131362613,6);
    sViewsWithIds.put(2131363376,7);
    sViewsWithIds.put(2131362624,8);
    sViewsWithIds.put(2131364409,9);
    sViewsWithIds.put(2131362610,10);
    sViewsWithIds.put(2131364291,11);
    sViewsWithIds.put(2131362609,12);
  }
  
  public CardDetailItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // 13 slots: the root plus the twelve ids mapped to 1 through 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  
  private CardDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (MaterialCheckBox)bindings[2], (TextView)bindings[6], (TextView)bindings[12], (TextView)bindings[8], (TextView)bindings[10], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[3], (ConstraintLayout)bindings[1], (TextView)bindings[11], (TextView)bindings[9]);
    CardView rootCard=(CardView)bindings[0];
    cardView=rootCard;
    rootCard.setTag((Object)null);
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
    // Called outside the synchronized block, so scheduling the rebind never holds this binding's
    // monitor.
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
