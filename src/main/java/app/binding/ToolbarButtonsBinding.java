/*
 * View binding for a layout with a LinearLayout root holding a toolbar, a Material button and
 * three text views. inflate creates the layout and hands its root to bind, which searches five ids
 * in order and either builds the holder or throws an exception naming the first missing one.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonsBinding implements ViewBinding {
  private final LinearLayout root;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The view under R.id.divider_subtitle. DividerToolbarBinding binds the same id in its own
   * layout without conflict, because each lookup searches only its own root's tree.
   */
  public final TextView detailText;

  public final MaterialToolbar toolbar;

  private ToolbarButtonsBinding(@NonNull LinearLayout root, @NonNull MaterialButton actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params. With attachToParent true, the
    // view is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so a break out of this labeled block leaves it at the
    // first missing one.
    missingId: {
      id = R.id.button6;
      // The generic lookup casts to the declared type, so a view of another type under
      // R.id.button6 throws ClassCastException instead of being reported as missing.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider_subtitle;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarButtonsBinding((LinearLayout) rootView, actionButton, titleText,
          subtitleText, detailText, toolbar);
    }
    // getResourceName gives the full name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
