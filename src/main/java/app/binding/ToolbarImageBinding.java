/*
 * Binds toolbar_image, keeping only its MaterialToolbar and a MaterialButton under a LinearLayout
 * root. inflate creates the root unattached, adds it to the parent when asked, and passes it to
 * bind. bind fetches both children before checking either of them, then builds the binding or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for toolbar_image (TagManagementGroupDetailActionResultFragment): a toolbar, the result's
 * picture and message, and the button that leaves the page.
 */
public final class ToolbarImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Private, so bind is the only way an instance is made.
   */
  private ToolbarImageBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the root as the return value while still using the parent's
    // layout params.
    View root = inflater.inflate(R.layout.toolbar_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarImageBinding bind(@NonNull View rootView) {
    // Both lookups run before the check, and they search only beneath rootView.
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    // The fixed message names neither id, so a failure does not say which of the two views was
    // absent.
    if (toolbar == null || actionButton == null) {
      throw new NullPointerException("Missing required view in toolbar_image");
    }
    // The cast requires a LinearLayout root, or it throws ClassCastException.
    return new ToolbarImageBinding((LinearLayout) rootView, toolbar, actionButton);
  }
}
