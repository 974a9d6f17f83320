/*
 * Gives typed access to a layout rooted at a LinearLayoutCompat with a MaterialButton, an
 * ImageView, a RecyclerView and a TextView. Layouts come from either inflate overload, both of
 * which end in bind, or from bind on a view inflated elsewhere. bind looks up the children in a
 * fixed order and throws on the first one missing, so a returned binding has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Refers to the same view object as root, because bind takes it from rootView itself rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  private ItemListBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat container,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconView,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.root = root;
    this.container = container;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view rather than the parent; attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a required child view is missing.
    missingId: {
      // The root doubles as the container, so it needs no lookup and cannot be reported missing;
      // the cast throws ClassCastException if the root is another type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = 2131362348;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363198;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363694;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364585;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The constructor's argument order differs from the field order; root and container receive
      // the same view.
      return new ItemListBinding((LinearLayoutCompat) rootView, container, actionButton, iconView,
          recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
