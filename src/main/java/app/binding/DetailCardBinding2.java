/*
 * Binds a detail card layout, rooted in a ConstraintLayout, to typed fields for fifteen child
 * views: two buttons, two dividers, two images, a close button, three text views, a nested layout,
 * two cards and two labels. Only bind is provided, so callers must inflate or find the root view
 * themselves and pass it in. bind looks each child up by ID in a fixed order and builds the
 * binding only when all fifteen are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class DetailCardBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once, so it keeps pointing at the view found during bind.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextView valueText;

  /**
   * Declared as MaterialTextView, so the view under its ID must be that class or a subclass.
   */
  @NonNull
  public final MaterialTextView firstLabel;

  @NonNull
  public final MaterialTextView secondLabel;

  /**
   * Private; bind calls it only after all fifteen lookups returned views.
   */
  private DetailCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialDivider topDivider, @NonNull MaterialDivider bottomDivider,
      @NonNull ImageView leftImage, @NonNull ImageButton closeButton,
      @NonNull ImageView rightImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout detailLayout,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull TextView valueText, @NonNull MaterialTextView firstLabel,
      @NonNull MaterialTextView secondLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftImage = leftImage;
    this.closeButton = closeButton;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailLayout = detailLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.valueText = valueText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout and must contain all fifteen IDs below, or this method
   * throws.
   */
  @NonNull
  public static DetailCardBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // First lookup; since checks stop at the first null, this ID is reported whenever
      // primaryButton is absent, whatever else is missing.
      id = 2131362406;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Example: if primaryButton is found and this lookup returns null, id is 2131362407 at the
      // break, so that name is reported.
      id = 2131362407;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363025;
      // The lookup is generic, so the local's declared type is enforced by a cast on assignment; a
      // view of another class under this ID raises ClassCastException instead of the missing-view
      // exception.
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363026;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131363090;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131363179;
      // Declared ImageButton, unlike the two ImageView lookups around it, so the view found here
      // must be an ImageButton.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363180;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131363363;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363364;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363435;
      // A nested ConstraintLayout found by ID, distinct from the root passed in.
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131363444;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131363498;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131364421;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131364591;
      // Both labels are MaterialTextView, while titleText, subtitleText and valueText accept any
      // TextView.
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131364592;
      // Last check: if fourteen lookups succeed and this one fails, id is 2131364592 and that name
      // is reported.
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only after every lookup found its view; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DetailCardBinding2((ConstraintLayout) rootView, primaryButton, secondaryButton,
          topDivider, bottomDivider, leftImage, closeButton, rightImage, titleText, subtitleText,
          detailLayout, firstCard, secondCard, valueText, firstLabel, secondLabel);
    }
    // Resolves the ID held in id, the one that failed, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
