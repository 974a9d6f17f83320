/*
 * Wraps the item_simple layout, whose root is itself a single TextView, so there are no children
 * to look up and getRoot() is the only view it exposes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;

/** Binding for R.layout.item_simple: one TextView, the end-of-list footer of a paged list. */
public final class ItemSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSimpleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only LayoutParams here. When attachToParent is true, addView needs it non-null.
    View root = inflater.inflate(R.layout.item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout's root is not a TextView.
    return new ItemSimpleBinding((TextView) root);
  }
}
