/*
 * Inflates a list row with a name and a count text and wraps it with typed fields; inflate is the
 * only way to build it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** View binding of item_account_approved: an approved company's name and vehicle count. */
public final class ItemApprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  private ItemApprovedBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the row's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_account_approved, parent, false);
    // A null parent is skipped even when attachToParent is true, so the row is then returned
    // unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Both children are passed as findChildViewById returns them, with no null check here.
    return new ItemApprovedBinding((LinearLayout) root,
        ViewBindings.findChildViewById(root, R.id.nameText),
        ViewBindings.findChildViewById(root, R.id.countText));
  }
}
