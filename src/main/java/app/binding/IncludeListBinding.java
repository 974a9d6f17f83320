/*
 * Binds a layout rooted at a LinearLayout that holds an included header, a TextView and a
 * RecyclerView. Only bind is offered, so the caller inflates the layout first; bind resolves the
 * three children in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  private IncludeListBinding(@NonNull LinearLayout root, @NonNull HeaderBinding headerBinding,
      @NonNull TextView emptyText, @NonNull RecyclerView itemList) {
    this.root = root;
    this.headerBinding = headerBinding;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block names the child that was missing.
    int id;
    // Leaving this block early means a required child view is missing.
    missingId: {
      id = 2131363550;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is an included layout; its root view is handed to HeaderBinding, which binds
      // the views inside it.
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      id = 2131363684;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363698;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new IncludeListBinding((LinearLayout) rootView, binding_headerBinding, emptyText,
          itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
