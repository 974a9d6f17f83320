/*
 * Data-binding class for a card layout whose views are collected into a ten-slot array and passed
 * to the superclass; it has no variables or observed fields. Construction marks it dirty and
 * requests a rebind. executeBindings then only clears the flag, so hasPendingBindings turns false
 * after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public class CheckableCardBinding extends SelectionItemBinding {

  /**
   * Maps each child view id to its slot in the mapBindings array. Slot 0 is the root card, hence
   * indexes 1 through 9 here and a size of 10.
   */
  private static final SparseIntArray sViewsWithIds;
  private final CardView rootCard;
  /**
   * Starts at -1, so every bit is set until the constructor's markDirty writes 1; executeBindings
   * resets it to 0.
   */
  private long dirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoLayout, 1);
    sViewsWithIds.put(R.id.descLabel, 2);
    sViewsWithIds.put(R.id.privilegeLabel, 3);
    sViewsWithIds.put(R.id.controlCheck, 4);
    sViewsWithIds.put(R.id.textContainer, 5);
    sViewsWithIds.put(R.id.detailLabel, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.nameLabel, 8);
    sViewsWithIds.put(R.id.abiLabel, 9);
  }

  public CheckableCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private CheckableCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots go in the superclass constructor's parameter order, not index order. For example,
    // abiLabel from slot 9 comes first and descLabel from slot 2 second.
    super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[2],
        (View) bindings[7], (MaterialCheckBox) bindings[4], (LinearLayoutCompat) bindings[8],
        (TextView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[6],
        (TextView) bindings[5]);
    this.dirtyFlags = -1L;
    rootCard = ((CardView) bindings[0]);
    // Clearing the card's layout tag and then tagging the root with this binding lets data binding
    // find this instance from the view later.
    rootCard.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  /**
   * dirtyFlags changes under the lock, but requestRebind() runs after the lock is released.
   */
  public void markDirty() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    markDirty();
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
}
