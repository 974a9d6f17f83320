/*
 * Wraps an already inflated card view so that callers get its title as a typed field, and offers
 * bind only, with no inflate. The passed view must itself be a MaterialCardView, because bind
 * casts it and stores it as both the root and contentCard.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrevo.ffts.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final TextView titleView;

  private CardHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentCard, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    // The root card itself also serves as the content card.
    MaterialCardView contentCard = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.headerTitle;
      // findChildViewById searches only below rootView, so the title must be a descendant. A
      // missing title leaves the block, and its id is reported below.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CardHeaderBinding((MaterialCardView) rootView, contentCard, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
