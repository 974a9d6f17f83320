/*
 * Gives typed access to ten child views of a layout whose root is a LinearLayout, including a
 * ButtonMaterialCardView, two ImageViews and several TextViews. inflate inflates the layout
 * resource without attaching it, adds it to the parent on request, and hands the root to bind.
 * bind finds every child in a fixed order and builds the binding only when none is missing. There
 * is no inflater-only overload, so callers always supply a parent argument, which may be null when
 * not attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.widget.accessibility.ButtonMaterialCardView;

public final class CardItemBinding14 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ButtonMaterialCardView cardView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  private CardItemBinding14(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull ImageView arrowView,
      @NonNull TextView titleText, @NonNull ButtonMaterialCardView cardView,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView statusText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.arrowView = arrowView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding14 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets LayoutInflater build layout params from it, while the
    // returned View stays the item root; attaching on the next line needs a non-null parent.
    View root = inflater.inflate(2131558754, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding14 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362372;
      // A null result means no descendant of rootView carries this ID, which ends the lookup at
      // this step.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362541;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363103;
      // divider is held as a plain View, so any view class with this ID satisfies the lookup
      // without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363106;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = 2131363356;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363438;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // with this ID throws ClassCastException here rather than reaching the null check.
      ButtonMaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131364311;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364319;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364436;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364483;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; another root type fails at this cast even after
      // all ten children were found.
      return new CardItemBinding14((LinearLayout) rootView, iconView, contentLayout, divider,
          arrowView, titleText, cardView, subtitleText, priceText, statusText, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
