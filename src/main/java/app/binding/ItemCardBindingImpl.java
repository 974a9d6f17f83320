/*
 * Data-binding implementation for a card layout with four tagged child views and no variables. The
 * constructor maps views into slots, passes them to the superclass and requests a first binding.
 * dirtyFlags, guarded by this, records whether that binding is still pending; executeBindings only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;

/** Data binding of item_card (a card with a start icon, title, subtitle and end icon); no bound variables. */
public class ItemCardBindingImpl extends ItemCardBinding {
  /**
   * Maps each child's view id to its slot in the array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 1 so a new binding reports pending work until executeBindings runs.
   */
  private long dirtyFlags = 1L;

  static {
    sViewsWithIds.put(R.id.iconStart, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.iconEnd, 4);
  }

  public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: slot 0 goes unused here, and slots 1 to 4 hold the four ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed as slots 4, 1, 3, 2, that is iconEnd, iconStart, subtitleText, titleText.
    super(bindingComponent, root, 0, (MaterialCardView) root, (ImageView) bindings[4],
        (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }
}
