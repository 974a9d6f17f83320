/*
 * Gives typed access to a checkable row layout whose root is a ConstraintLayout holding a
 * MaterialCheckBox, an inner ConstraintLayout, an ImageView and two TextViews. inflate builds the
 * view tree and passes it to bind. bind finds each child by id and stops at the first one that is
 * absent. The resulting object only stores those references and returns the root from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableRowBinding3 implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialCheckBox checkBox;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final TextView firstLabel;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView secondLabel;

  private CheckableRowBinding3(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCheckBox checkBox, @NonNull final ConstraintLayout contentLayout,
      @NonNull final TextView firstLabel, @NonNull final ImageView iconView,
      @NonNull final TextView secondLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.firstLabel = firstLabel;
    this.iconView = iconView;
    this.secondLabel = secondLabel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRowBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new row root instead of parent,
    // so bind gets the row itself while parent still supplies layout params. parent must be
    // non-null whenever attachToParent is true, because addView is then called on it.
    final View root = inflater.inflate(2131558717, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableRowBinding3 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each id is written to the shared local before its lookup, so a break leaves id holding
      // exactly the missing view's id. Lookups run in ascending id order. If both the check box
      // and the icon are absent, only the check box's id is reported.
      id = 2131362519;
      final MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362573;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363072;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363263;
      final TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363265;
      final TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new CheckableRowBinding3((ConstraintLayout) rootView, checkBox, contentLayout,
          firstLabel, iconView, secondLabel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
