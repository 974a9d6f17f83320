/*
 * Inflates progress_screen and resolves its nine views in the constructor through one checked
 * helper. Unlike the bind-based classes, lookups happen during construction, so inflate either
 * returns a fully filled binding or throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding for progress_screen: the photo area of an upload (logo, avatar, overlay, bottom panel), its buttons and the toolbar. */
public final class ProgressScreenBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Button actionButton;
  @NonNull public final ImageView avatar;
  @NonNull public final View bottomPanel;
  @NonNull public final View cancelButton;
  @NonNull public final ImageView logo;
  @NonNull public final View overlay;
  @NonNull public final Button secondaryButton;
  @NonNull public final TextView titleText;
  @NonNull public final MaterialToolbar toolbar;

  /**
   * Views are found in field order, so when several ids are missing the first one listed here is
   * the one reported.
   */
  private ProgressScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.actionButton = find(rootView, R.id.actionButton);
    this.avatar = find(rootView, R.id.avatar);
    this.bottomPanel = find(rootView, R.id.bottomPanel);
    this.cancelButton = find(rootView, R.id.cancelButton);
    this.logo = find(rootView, R.id.logo);
    this.overlay = find(rootView, R.id.overlay);
    this.secondaryButton = find(rootView, R.id.secondaryButton);
    this.titleText = find(rootView, R.id.titleText);
    this.toolbar = find(rootView, R.id.toolbar);
  }

  /**
   * V is inferred from the field being assigned, so a view of another class fails with a
   * ClassCastException at the assignment, not here; root.findViewById also matches the root
   * itself.
   */
  private static <V extends View> V find(View root, int id) {
    V view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the flag below controls attachment; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ProgressScreenBinding((LinearLayout) root);
  }
}
