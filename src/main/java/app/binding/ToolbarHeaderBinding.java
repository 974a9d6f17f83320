/*
 * Binds a layout whose ConstraintLayout root holds a toolbar and an included row, with the root
 * also exposed as contentLayout. bind first finds the include and wraps it in an
 * IncludeRowBinding, then finds the toolbar. If either lookup fails, bind throws an exception
 * naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the included row's children are reached through it.
   */
  @NonNull
  public final IncludeRowBinding headerInclude;

  /**
   * Refers to the same object as getRoot(), not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeRowBinding headerInclude, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It is added below only when requested,
    // and then parent must not be null.
    View root = inflater.inflate(2131558584, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The content layout needs no lookup. Only the include's ID or the toolbar's ID can therefore
    // end up in the exception.
    missingId: {
      id = 2131363478;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Wrapping happens before the toolbar lookup. If the toolbar is later missing, this nested
      // binding is discarded along with the rest.
      IncludeRowBinding binding_headerInclude = IncludeRowBinding.bind(headerInclude);

      // The root view doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root is passed twice, once as the root view and once as contentLayout. Both casts
      // require it to be a ConstraintLayout.
      return new ToolbarHeaderBinding((ConstraintLayout) rootView, binding_headerInclude,
          contentLayout, toolbar);
    }
    // Reached only through a break, with id holding whichever of the two looked-up IDs was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
