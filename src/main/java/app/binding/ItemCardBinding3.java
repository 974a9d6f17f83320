/*
 * View-binding holder for a ConstraintLayout root with a card, an image and a label. inflate
 * builds the view tree detached, adds it to the parent only when asked, and passes it to bind.
 * bind finds the three required views in order and throws with the resource name of the first one
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemCardBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private ItemCardBinding3(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(2131558748, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding3 bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so a binding is only created when the card, the image and the
    // label all exist.
    missingId: {
      id = 2131362336;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363082;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363349;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemCardBinding3((ConstraintLayout) rootView, card, image, label);
    }
    // Reached by any break above; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
