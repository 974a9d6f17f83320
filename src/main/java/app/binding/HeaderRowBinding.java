/*
 * Binds the header_row layout: a LinearLayout root with a panel, a toolbar row, an image and a
 * text. Both inflate overloads end in bind. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one not found, so a returned binding never has a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of R.layout.header_row. */
public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout llProgressingToolBar;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView titleText;

  private HeaderRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelLayout, @NonNull LinearLayout llProgressingToolBar, @NonNull ImageView ivProgress, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.llProgressingToolBar = llProgressingToolBar;
    this.ivProgress = ivProgress;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached tree whose root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id it tried, so the single throw
    // below names the right view. For example, if progress_image is missing, id holds
    // progress_image and progress_cancel is never searched.
    missingId: {
      id = R.id.progress_panel;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.progress_toolbar;
      LinearLayout llProgressingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressingToolBar == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // titleText is bound to progress_cancel, so the field name and the id differ; editing this
      // view in the layout means editing the progress_cancel element.
      id = R.id.progress_cancel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind needs a root of that type even when called
      // directly.
      return new HeaderRowBinding((LinearLayout) rootView, panelLayout, llProgressingToolBar, ivProgress, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
