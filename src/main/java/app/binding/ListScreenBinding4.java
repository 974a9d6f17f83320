/*
 * Binds the list_screen layout: a LinearLayout root and ten children, including a RecyclerView, a
 * toolbar, two buttons, an image, a FrameLayout container, a nested LinearLayout, two labels and a
 * divider. The short inflate forwards to the full one with no parent, and the full one builds the
 * tree and calls bind. bind resolves the children by id in a fixed order and returns a binding
 * only when all ten exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so a widget of any class may carry the divider id without a cast failure.
   */
  @NonNull
  public final View divider;

  /**
   * Only bind calls this. The argument order must line up with bind's return statement, since
   * several parameters share a type.
   */
  private ListScreenBinding4(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull MaterialButton primaryButton, @NonNull ImageView imageView,
      @NonNull FrameLayout container, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the new root is not attached, and the layout_ attributes on its XML root
   * are not turned into layout parameters.
   */
  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with it true returns the parent rather
    // than the new view. Attaching by hand below keeps root pointing at the layout's own top view,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding4 bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that returned null. For instance, a layout without a view
    // of id recyclerView passes the first five lookups and fails on the sixth.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Must be a MaterialToolbar; another class under this id causes a ClassCastException at this
      // assignment instead of the missing-view error.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the tree.
      return new ListScreenBinding4((LinearLayout) rootView, actionButton, primaryButton, imageView,
          container, contentLayout, recyclerView, toolbar, titleText, subtitleText, divider);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
