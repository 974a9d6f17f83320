/*
 * Caches typed references to a panel rooted at a ConstraintLayout with a MaterialButton, an
 * ImageView, a RadioGroup, two RadioButtons, a Space and a TextView. Only bind is offered, so the
 * caller inflates the layout first. bind resolves the seven children in order and either returns a
 * complete binding or throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class RadioPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  /**
   * The two RadioButton fields are found by their own ids, independently of this group, so bind
   * does not check that they are its children.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView labelText;

  private RadioPanelBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
      @NonNull ImageView iconView, @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo,
      @NonNull RadioGroup optionGroup, @NonNull Space spacer, @NonNull TextView labelText) {
    this.root = root;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.spacer = spacer;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioPanelBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the error after the block can name it; ids are tried in the order
    // written, so a layout missing several views reports only the first.
    int id;
    // Leaving this block early means a required child view is missing.
    missingId: {
      id = 2131362326;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363189;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363912;
      RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = 2131363908;
      RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = 2131363916;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = 2131364088;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131364414;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new RadioPanelBinding((ConstraintLayout) rootView, actionButton, iconView, optionOne,
          optionTwo, optionGroup, spacer, labelText);
    }
    // getResourceName resolves the numeric id to its resource name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
