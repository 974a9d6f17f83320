/*
 * Binds a progress screen laid out in a ConstraintLayout: two buttons, a status text, a linear
 * progress indicator, two title texts, a toolbar, a button bar and an included header row. inflate
 * creates the view tree and passes it to bind. bind looks up nine views in a fixed order and stops
 * at the first one missing. The included row is wrapped in its own IncludeHeaderBinding, so its
 * children are reached through progressRow rather than directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * A nested binding rather than a view. bind builds it from the view found under the include's
   * ID.
   */
  @NonNull
  public final IncludeHeaderBinding progressRow;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Views are stored by position, so the argument order must match the order bind passes them in.
   */
  private ProgressScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull Button secondaryButton,
      @NonNull TextView statusText, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull IncludeHeaderBinding progressRow, @NonNull LinearLayoutCompat buttonBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
    this.progressIndicator = progressIndicator;
    this.progressRow = progressRow;
    this.buttonBar = buttonBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but does not attach, so the root's layout params are resolved
    // against that parent. Attaching then happens only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(2131558705, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressScreenBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a break leaves this block, id therefore holds the
    // ID of the view that was not found. Views are checked in the same order they are passed to
    // the constructor.
    missingId: {
      id = 2131362398;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362413;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363372;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363390;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363429;
      // The include is first found as a plain View and then wrapped. A missing include breaks out
      // like any other view, before IncludeHeaderBinding.bind is reached.
      View progressRow = ViewBindings.findChildViewById(rootView, id);
      if (progressRow == null) {
        break missingId;
      }
      IncludeHeaderBinding binding_progressRow = IncludeHeaderBinding.bind(progressRow);

      id = 2131363678;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = 2131364123;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364128;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364202;
      // 2131364202 is the same toolbar ID used by the search, settings and toolbar-header bindings
      // in this package.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new ProgressScreenBinding2((ConstraintLayout) rootView, actionButton, secondaryButton,
          statusText, progressIndicator, binding_progressRow, buttonBar, titleText, subtitleText,
          toolbar);
    }
    // Converts the numeric ID into its resource name for the message. The NullPointerException
    // reports a layout that does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
