/*
 * Concrete data binding for a screen layout that has no bound variables. mapBindings collects the
 * layout's views into an array, the constructor casts them to their types for ScreenBinding, and
 * only a dirty flag is kept as state. The constructor marks the binding dirty and requests a
 * rebind; executeBindings then just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

public class FragmentPreferenceVirtualBindingImpl extends ScreenBinding {
  // Maps child view ids to their index in the bindings array.
  @Nullable
  private static final SparseIntArray sSparseIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true before the first executeBindings; markDirty
   * sets it to 1 and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public FragmentPreferenceVirtualBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 18 slots: slot 0 receives the root layout and slots 1 to 17 the views listed in sSparseIds;
    // the null argument means no included layouts are mapped.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, sSparseIds));
  }

  private FragmentPreferenceVirtualBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Each cast index must match the slot that sSparseIds gives that view's id, for example slot 1
    // is cast to MaterialToolbar; the 0 is the number of observable local fields, none here.
    super(bindingComponent, root, 0, ((MaterialButton) bindings[15]),
        ((MaterialButton) bindings[17]), ((MaterialButton) bindings[16]),
        ((MaterialDivider) bindings[8]), ((TextView) bindings[7]), ((TextView) bindings[14]),
        ((TextView) bindings[4]), ((TextView) bindings[5]), ((LinearLayoutCompat) bindings[10]),
        ((LinearLayoutCompat) bindings[12]), ((MaterialCardView) bindings[6]),
        ((CoordinatorLayout) bindings[2]), ((TextView) bindings[3]), ((TextView) bindings[13]),
        ((MaterialToolbar) bindings[1]), ((TextView) bindings[11]), ((TextView) bindings[9]));
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  static {
    sSparseIds = new SparseIntArray();
    sSparseIds.put(2131364202, 1);
    sSparseIds.put(2131364082, 2);
    sSparseIds.put(2131364128, 3);
    sSparseIds.put(2131363365, 4);
    sSparseIds.put(2131363367, 5);
    sSparseIds.put(2131363668, 6);
    sSparseIds.put(2131363271, 7);
    sSparseIds.put(2131362716, 8);
    sSparseIds.put(2131364275, 9);
    sSparseIds.put(2131363399, 10);
    sSparseIds.put(2131364226, 11);
    sSparseIds.put(2131363473, 12);
    sSparseIds.put(2131364189, 13);
    sSparseIds.put(2131363312, 14);
    sSparseIds.put(2131362359, 15);
    sSparseIds.put(2131362451, 16);
    sSparseIds.put(2131362402, 17);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the initial -1, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void markDirty() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings to run later; it is called after the lock has been
    // released.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables or expressions are bound, so running the bindings consists only of clearing
      // the pending state.
      this.dirtyFlags = 0;
    }
  }
}
