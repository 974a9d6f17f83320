/*
 * Holds typed references to the views of the driver_card_management layout, so callers reach them
 * without repeated lookups. The static inflate method builds the view tree and attaches it only
 * when asked. It then resolves each child by id once and passes them all to the private
 * constructor. The fields are final, so this set of references is fixed from then on, and getRoot
 * returns the LinearLayout at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding for driver_card_management: the tags a driver holds, with a search box, a filter and a list. */
public final class DriverCardManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView filterButton;
  @NonNull
  public final TextView countText;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FloatingActionButton fab;

  private DriverCardManagementBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull EditText searchInput, @NonNull ImageView filterButton, @NonNull TextView countText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.filterButton = filterButton;
    this.countText = countText;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // without adding the view yet; the next lines decide attachment. If attachToParent is true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.driver_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout, so the layout's top element must be one. No missing-view
    // check runs here: each findChildViewById result goes straight to the constructor, with its
    // type inferred from the matching parameter.
    return new DriverCardManagementBinding((LinearLayout) root,
        ViewBindings.findChildViewById(root, R.id.toolbar),
        ViewBindings.findChildViewById(root, R.id.search_input),
        ViewBindings.findChildViewById(root, R.id.filterButton),
        ViewBindings.findChildViewById(root, R.id.countText),
        ViewBindings.findChildViewById(root, R.id.swipeRefresh),
        ViewBindings.findChildViewById(root, R.id.recyclerView),
        ViewBindings.findChildViewById(root, R.id.fab));
  }
}
