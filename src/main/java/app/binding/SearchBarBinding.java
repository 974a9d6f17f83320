/*
 * Binds a FrameLayout-rooted layout holding an animation view, an image view, two image buttons, a
 * linear layout, a custom grouped linear layout, a text view and a text input field. bind finds
 * each one under the root by id. It either returns an object holding them all in final fields, or
 * throws NullPointerException naming the first id it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers can control the animation without casting.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout container;

  /**
   * A custom layout type. The view carrying this id must be of that type, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final GroupStyleLinearLayout filterGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TextInputEditText searchInput;

  private SearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView,
      @NonNull ImageButton clearButton, @NonNull LinearLayout container,
      @NonNull GroupStyleLinearLayout filterGroup, @NonNull TextView titleText,
      @NonNull ImageButton searchButton, @NonNull TextInputEditText searchInput) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageView = imageView;
    this.clearButton = clearButton;
    this.container = container;
    this.filterGroup = filterGroup;
    this.titleText = titleText;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Bind a view to create an instance of SearchBarBinding.
   * 
   * @param rootView The view hierarchy root to bind.
   * @return A new instance of SearchBarBinding.
   * @throws NullPointerException If a required view is missing.
   */
  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed sequence and stop at the first miss. When several views are absent,
    // only the first one in this sequence is named in the exception.
    missingId: {
      // Example: if the animation view is missing, id still holds the value set on this line at
      // the break, and getResourceName turns it into the message.
      id = 2131362246;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363147;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363148;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131363454;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363533;
      GroupStyleLinearLayout filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = 2131364182;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364360;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131364565;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Arguments follow the private constructor's order. The root is cast to FrameLayout, so any
      // other root type throws ClassCastException.
      return new SearchBarBinding((FrameLayout) rootView, animationView, imageView, clearButton,
          container, filterGroup, titleText, searchButton, searchInput);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown, so the
    // NullPointerException below is only reached for an id that resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
