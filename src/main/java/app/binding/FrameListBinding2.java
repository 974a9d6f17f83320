/*
 * Binds the principal_ma layout, a FrameLayout root holding navigation buttons, a title and a
 * RecyclerView. The single inflate overload takes a parent argument, which may be null, and
 * forwards to bind. bind resolves five children by id and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FrameListBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, kept as a separate public field of the root's type.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  private FrameListBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageButton backButton, @NonNull MaterialButton actionButton,
      @NonNull ImageButton menuButton, @NonNull TextView titleText,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets the layout root. The flag is applied
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.principal_ma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameListBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // beneath the root. A root that is not a FrameLayout throws ClassCastException here, before
      // any id is recorded.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // Field names differ from ids here: backButton comes from dismissButton, actionButton from
      // primaryButton and titleText from listTitleText.
      id = R.id.dismissButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FrameListBinding2((FrameLayout) rootView, contentFrame, backButton, actionButton,
          menuButton, titleText, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
