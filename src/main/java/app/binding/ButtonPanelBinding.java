/*
 * Gives typed access to a panel whose root is a LinearLayout holding a close button, a confirm
 * button and a message text. inflate creates the layout from its resource ID and passes the root
 * to bind. bind looks the three children up by ID in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements ViewBinding {
  /**
   * Root passed to bind; bind casts it to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so instances come only from bind, after each of the three views has been checked for
   * null.
   */
  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull MaterialButton confirmButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new panel rather than parent, which is the view
    // bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(2131558658, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = 2131362332;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a break leaves it holding the failed ID: if
      // closeButton is found but confirmButton is not, 2131362348 is reported.
      id = 2131362348;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131363943;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ButtonPanelBinding((LinearLayout) rootView, closeButton, confirmButton,
          messageText);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
