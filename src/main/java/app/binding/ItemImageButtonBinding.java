/*
 * View-binding holder for a FrameLayout root with a close button, an image and a label. It has no
 * inflate method, so callers bind a view that is already inflated. bind fetches the three views in
 * order and throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private ItemImageButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so a binding is only created when all three
    // views exist.
    missingId: {
      id = 2131362361;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363097;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363307;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new ItemImageButtonBinding((FrameLayout) rootView, closeButton, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
