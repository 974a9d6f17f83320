/*
 * Gives typed access to a list screen layout with a LinearLayout root that contains a
 * MaterialToolbar, a title TextView, a RecyclerView and an inner LinearLayout. inflate builds the
 * tree and passes it to bind. bind requires all four children and fails on the first one that is
 * absent. The fields are assigned once and exposed directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView titleView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout listContainer;

  @NonNull public final MaterialToolbar toolbar;

  private RecyclerListBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleView, @NonNull final RecyclerView recyclerView,
      @NonNull final LinearLayout listContainer, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.listContainer = listContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false to inflate returns the list root itself, and parent still provides layout
    // params; a true attachToParent then adds it manually and needs a non-null parent.
    final View root = inflater.inflate(2131558595, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The shared id local is set before each lookup, so whichever of the four views is absent
      // first in this order is the one named in the exception.
      id = 2131363643;
      final LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131363994;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364202;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364423;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a root of another type fails here
      // with ClassCastException.
      return new RecyclerListBinding((LinearLayout) rootView, titleView, recyclerView, listContainer,
          toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
