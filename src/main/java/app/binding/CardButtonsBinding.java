/*
 * Binds a card layout whose root is a ConstraintLayout and exposes two Material buttons, an image,
 * a card view and a text view as final fields. Only bind is offered, so callers inflate the layout
 * themselves and pass its root in. bind looks up each child by id and either builds the holder or
 * throws an exception naming the first id it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ImageView icon;

  public final MaterialCardView card;

  public final TextView title;

  /**
   * Private, so every instance comes from bind, which calls it only after all five lookups
   * returned non-null views.
   */
  private CardButtonsBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ImageView icon, @NonNull MaterialCardView card, @NonNull TextView title) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.card = card;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves id at the missing view. The lookups run in order and stop at the first
    // failure.
    missingId: {
      id = R.id.card_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.button5;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after every child was already found.
      return new CardButtonsBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          icon, card, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
