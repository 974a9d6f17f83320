/*
 * Binds a layout rooted at a ConstraintLayout: a toolbar, a linear progress indicator, two text
 * views, a LinearLayoutCompat, and an included section wrapped in its own PhoneFormBinding.
 * inflate creates the views from a layout resource, attaches them if asked, then calls bind. bind
 * finds each child by id, breaks out on the first missing one, and throws with that id's resource
 * name.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Not a view but a nested binding, built by PhoneFormBinding.bind from the included view. The
   * included section's views are reached through this object.
   */
  @NonNull
  public final PhoneFormBinding headerBinding;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ProgressToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull PhoneFormBinding headerBinding,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull LinearLayoutCompat footerContainer, @NonNull TextView statusText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.progressIndicator = progressIndicator;
    this.footerContainer = footerContainer;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here. parent must be non-null when attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, and
    // attaching is then done explicitly.
    View root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362462;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The included layout is first looked up as a plain View, so a missing include is reported
      // with this id like any other view.
      id = 2131363227;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Its inner views are bound by PhoneFormBinding, not here. This runs before the remaining
      // lookups, so any failure inside it happens before the progress indicator, container, text
      // view or toolbar are checked.
      PhoneFormBinding binding_headerBinding = PhoneFormBinding.bind(headerBinding);

      id = 2131363390;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363678;
      LinearLayoutCompat footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131364123;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup has passed.
      return new ProgressToolbarBinding((ConstraintLayout) rootView, titleText, binding_headerBinding,
          progressIndicator, footerContainer, statusText, toolbar);
    }
    // id still holds the value from the lookup that broke out, and it is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
