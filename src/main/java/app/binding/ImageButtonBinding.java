/*
 * View binding for a small layout with a ConstraintLayout root, an image button under
 * R.id.close_btn and an image view under R.id.imageView. inflate creates the layout and passes its
 * root to bind, which finds both children and either builds the holder or throws an exception
 * naming the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

public final class ImageButtonBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageButton closeButton;

  public final ImageView icon;

  private ImageButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull ImageView icon) {
    this.root = root;
    this.closeButton = closeButton;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; attachToParent true then adds
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view for the exception
    // message.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException after both
      // children were found.
      return new ImageButtonBinding((ConstraintLayout) rootView, closeButton, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
