/*
 * Holds typed references to the views of one card layout so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which inflates the layout and then
 * calls bind, or from bind on a view that is already inflated. bind looks up each required child
 * by resource id in a fixed order and passes all of them to the private constructor, so every
 * field is set and final. The footer slot is a nested binding built from an included layout rather
 * than a plain view. If any lookup fails, bind throws instead of returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DetailCardBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final CardButtonBinding footerBinding;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Only reached from bind after every lookup succeeded, so none of the arguments is null; it only
   * stores them.
   */
  private DetailCardBinding4(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
      @NonNull MaterialCardView cardView, @NonNull View dividerTop, @NonNull View dividerMiddle,
      @NonNull View dividerBottom, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull ScrollView scrollView, @NonNull TextView bodyText, @NonNull Button secondaryButton,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull CardButtonBinding footerBinding, @NonNull ConstraintLayout footerLayout) {
    this.root = root;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.secondaryButton = secondaryButton;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.footerBinding = footerBinding;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailCardBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view itself rather than the parent, while a
    // non-null parent still supplies layout params; attaching, when asked for, is done explicitly
    // on the next lines.
    View root = inflater.inflate(2131558531, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding4 bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the id that was not found;
    // because lookups run in the order below, a layout missing several views reports only the
    // first.
    int id;
    // Leaving this block early means a required child view is missing.
    missingId: {
      id = 2131362398;
      // findChildViewById searches the views below rootView for this id; a null result means the
      // layout has no such child.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362667;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362718;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131362719;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = 2131362720;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131363430;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363432;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131363584;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363648;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363650;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363921;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131364017;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364235;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131364308;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131364359;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131364427;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131364434;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131364609;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer is an include: its root is found as a plain View above, and its own inner views
      // are bound by the nested binding here.
      CardButtonBinding binding_footerBinding = CardButtonBinding.bind(footerBinding);

      id = 2131364619;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DetailCardBinding4((ConstraintLayout) rootView, actionButton, cardView, dividerTop,
          dividerMiddle, dividerBottom, headerLayout, bodyLayout, titleText, subtitleText, labelOne,
          labelTwo, scrollView, bodyText, secondaryButton, valueOne, valueTwo, valueThree,
          binding_footerBinding, footerLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast here instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
