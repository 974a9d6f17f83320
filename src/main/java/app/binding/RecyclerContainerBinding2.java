/*
 * Binds a LinearLayout-rooted container holding a RecyclerView and two included sections, each
 * wrapped in its own nested binding. Only bind is offered, so there is no inflate method here and
 * callers pass an already inflated root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerContainerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings for the included sections, built from their root views by
   * AbstractLayoutBinding.bind and FrameTextBinding.bind.
   */
  @NonNull
  public final AbstractLayoutBinding headerBinding;

  @NonNull
  public final FrameTextBinding listBinding;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerContainerBinding2(@NonNull LinearLayout rootView,
      @NonNull AbstractLayoutBinding headerBinding, @NonNull FrameTextBinding listBinding,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.listBinding = listBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a view to create an instance of RecyclerContainerBinding2.
   * 
   * @param rootView The view hierarchy root to bind.
   * @return A new instance of RecyclerContainerBinding2.
   * @throws NullPointerException If a required view is missing.
   */
  @NonNull
  public static RecyclerContainerBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves this block, the code below reports the id
    // that was not found.
    missingId: {
      id = 2131363527;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the next lookup runs.
      AbstractLayoutBinding binding_headerBinding = AbstractLayoutBinding.bind(headerBinding);

      id = 2131363550;
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      if (listBinding == null) {
        break missingId;
      }
      FrameTextBinding binding_listBinding = FrameTextBinding.bind(listBinding);

      id = 2131363704;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new RecyclerContainerBinding2((LinearLayout) rootView, binding_headerBinding,
          binding_listBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
