/*
 * View binding for a LinearLayout that wraps a RecyclerView. bind requires the RecyclerView to be
 * present and exposes the root both as container and through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerContainerBinding implements ViewBinding
{
  public final LinearLayout container;
  public final RecyclerView recyclerView;
  private final LinearLayout rootView;
  
  private RecyclerContainerBinding(LinearLayout rootView, LinearLayout container, RecyclerView recyclerView)
  {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }
  
  public static RecyclerContainerBinding bind(View view)
  {
    // The cast happens before the lookup, so a view of another class throws ClassCastException
    // before the RecyclerView check runs.
    LinearLayout layout = (LinearLayout) view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(layout, 2131363926);
    if (recyclerView == null)
    {
      String resourceName = view.getResources().getResourceName(2131363926);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The same layout is passed as rootView and as container, so both fields refer to one view.
    return new RecyclerContainerBinding(layout, layout, recyclerView);
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }
}
