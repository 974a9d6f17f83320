/*
 * Binds a card item layout, rooted in a ConstraintLayout, to typed fields for its action button,
 * card view, icon image, title text and subtitle text. inflate creates the layout and hands its
 * root to bind. bind looks up the five children by ID in declaration order and constructs the
 * binding only if every lookup returns a view; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private; bind is its only caller and passes it only views it has already checked for null.
   */
  private CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton actionButton,
      @NonNull MaterialCardView cardView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated card rather than parent; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(2131558779, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest one's ID
      // appears in the message.
      id = 2131362389;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362661;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363144;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Example: if the first three lookups succeed and this one returns null, id is 2131364228 at
      // the break and that resource name is reported.
      id = 2131364228;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364531;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; the cast requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new CardItemBinding2((ConstraintLayout) rootView, actionButton, cardView, iconImage,
          titleText, subtitleText);
    }
    // Turns the numeric ID left in id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
