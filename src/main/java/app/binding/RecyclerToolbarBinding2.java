/*
 * View binding for a layout with a ConstraintLayout root holding a RecyclerView under R.id.list
 * and a MaterialToolbar under R.id.toolbar. inflate creates the layout and hands its root to bind.
 * bind finds the list first, then the toolbar, and throws an exception naming the first one
 * absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView list;

  public final MaterialToolbar toolbar;

  private RecyclerToolbarBinding2(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens on the next line and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, breaking out of this block leaves it at the view
    // that was not found.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new RecyclerToolbarBinding2((ConstraintLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
