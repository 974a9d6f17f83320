/*
 * Binds a settings screen rooted in a ConstraintLayout: six material buttons, nine text views, a
 * section layout, a card, a coordinator layout and a toolbar. inflate builds the tree and passes
 * it to bind, which checks all nineteen views in one fixed sequence. The binding is returned only
 * when every lookup succeeds. Otherwise the first absent view is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class SettingsScreenBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, while every child view is a public
   * final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six buttons share one type. Their fields are told apart only by the ID each was found
   * under.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every argument is stored by position. With six MaterialButtons and nine TextViews in the list,
   * swapping two of the same type would compile and bind the wrong views.
   */
  private SettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton resetButton, @NonNull MaterialButton shareButton,
      @NonNull MaterialButton deleteButton, @NonNull MaterialButton exportButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView summaryText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull TextView footerText, @NonNull LinearLayout sectionLayout,
      @NonNull MaterialCardView cardView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView captionText, @NonNull TextView detailText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.exportButton = exportButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.sectionLayout = sectionLayout;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.captionText = captionText;
    this.detailText = detailText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root's layout params match that
    // parent. It is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131558642, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its ID is written to id, so any break leaves id naming the missing view.
    // For example, if deleteButton is absent, id is 2131362402 and the five earlier lookups have
    // succeeded.
    missingId: {
      id = 2131362337;
      // findChildViewById searches below the root, never the root itself.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362338;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362345;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131362355;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131362402;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = 2131362410;
      MaterialButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = 2131363233;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363234;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363236;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363271;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363293;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363310;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363312;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363401;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131363512;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131364082;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // captionText uses the same ID as subtitleText in ProgressScreenBinding2. An ID is one
      // app-wide resource that several layouts may reuse.
      id = 2131364128;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131364189;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The same toolbar ID appears in the other screen bindings in this package.
      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new SettingsScreenBinding((ConstraintLayout) rootView, saveButton, cancelButton,
          resetButton, shareButton, deleteButton, exportButton, titleText, subtitleText,
          summaryText, valueText, labelText, hintText, footerText, sectionLayout, cardView,
          coordinatorLayout, captionText, detailText, toolbar);
    }
    // Reached only through a break. The thrown message carries the resource name of the first view
    // bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
