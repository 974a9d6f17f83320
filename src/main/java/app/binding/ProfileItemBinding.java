/*
 * Gives typed access to the views of one inflated profile item. inflate builds the tree from a
 * fixed layout resource and hands the root to bind. bind looks up three children by id, takes the
 * root itself as contentLayout, and throws with the resource name of the first view it cannot
 * find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for the profile item layout. */
public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * The same object as the private root. bind casts the root to ConstraintLayout and passes it
   * both as rootView and as contentLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final TextView titleText;

  private ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout panelLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.panelLayout = panelLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so the binding always wraps
   * the item root. A true flag requires a non-null parent, or addView fails.
   */
  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558850, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A break from this block skips the return and reaches the throw, with id still holding the
    // failed lookup.
    missingId: {
      id = 2131362334;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363086;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup. A root of another type throws
      // ClassCastException here, after the subtitle and icon lookups have already run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131363579;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131364522;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProfileItemBinding(contentLayout, subtitleText, iconImage, contentLayout,
          panelLayout, titleText);
    }
    // Converts the failed numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
