/*
 * Binds card_image: a card view and two image views inside a FrameLayout root. Both inflate
 * overloads lead to bind, which resolves the three ids in a fixed order and throws on the first
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.material.card.MaterialCardView;

/** Views of R.layout.card_image. */
public final class CardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  private CardImageBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView iconLeft, @NonNull ImageView iconRight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to resolve against and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block with id still set to the lookup that failed, and
    // control goes to the throw. If payment_method_disabled is missing, the message names that id.
    missingId: {
      id = R.id.payment_method_card;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.payment_method_disabled;
      // iconLeft is bound to R.id.payment_method_disabled and iconRight to
      // R.id.payment_method_icon, so the field names do not follow the ids.
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.payment_method_icon;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. It throws ClassCastException if the root is
      // not a FrameLayout.
      return new CardImageBinding((FrameLayout) rootView, cardView, iconLeft, iconRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
