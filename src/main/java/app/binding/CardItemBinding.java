/*
 * Inflates or wraps a card row and hands back its card and title as typed fields. inflate loads
 * the layout, optionally adds it to a parent, and leaves every lookup to bind, which can also be
 * used on a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed views for R.layout.card_item1 (card_item is CardItemBinding4's): a card and its title, both
 * required, under a ConstraintLayout root.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleView;

  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent, when one is given, to build the root's layout
    // params. Attaching is done separately so that bind receives the layout root rather than the
    // parent that inflate returns with attach true.
    View root = inflater.inflate(R.layout.card_item1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, cardView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
