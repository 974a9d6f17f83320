/*
 * Binds the included bar layout: bind finds the message text and close icon under a linear-layout
 * root and throws if either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/** Typed holder for R.layout.included_bar: a short message and its close icon, included in a screen's layout. */
public final class IncludedBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView closeIcon;

  private IncludedBarBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBarBinding bind(@NonNull View rootView) {
    TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
    ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
    if (messageText == null || closeIcon == null) {
      // The message names messageText whenever it is missing, even if closeIcon is missing too;
      // closeIcon is named only when messageText was found.
      throw new NullPointerException("Missing required view in included_bar: "
          + rootView.getResources().getResourceName(messageText == null ? R.id.messageText : R.id.closeIcon));
    }
    // Only a LinearLayout root passes this cast; any other root type throws ClassCastException.
    return new IncludedBarBinding((LinearLayout) rootView, messageText, closeIcon);
  }
}
