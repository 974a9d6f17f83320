/*
 * Wraps an already inflated LinearLayout that holds a message TextView, a ProgressBar and a
 * Button. bind is the only factory here, so the caller inflates the layout and passes its root in.
 * bind throws if any of the three views is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ProgressDialogBinding implements ViewBinding {
  /**
  * The binding root view.
  */
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button cancelButton;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order message, progress bar, button. When several views are missing,
    // the error names the earliest one in that order.
    missingId: {
      id = 2131362780;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363865;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363944;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw after the three
      // lookups succeed.
      return new ProgressDialogBinding((LinearLayout) rootView, messageText, progressBar,
          cancelButton);
    }
    // Reached only through a break, with id holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
