/*
 * Wraps a card layout whose root is a ConstraintLayout and hands out typed references to five of
 * its child views. The static bind method looks up each child by id under the given root and stops
 * at the first one that is absent. It then either builds the wrapper or throws with that id's
 * resource name. getRoot returns the root passed to bind. The constructor is private and bind is
 * its only caller, so every instance has all six fields set once and never changed.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView labelText;

  private ActionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ImageView iconImage, @NonNull MaterialCardView cardView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves this block it still holds the id
    // of the view that was not found. For example, if the icon is absent, id is 2131363164 when
    // control reaches the throw below.
    missingId: {
      id = 2131362360;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362376;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363164;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363639;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131364273;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. A root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ActionCardBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          iconImage, cardView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
