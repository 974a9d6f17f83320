/*
 * Binds the toolbar layout's views to typed final fields. inflate() inflates
 * R.layout.toolbar_layout, optionally attaches it to a parent, and passes the root to bind().
 * bind() looks up eleven child views by id in declaration order. It builds the binding only when
 * all are present, and otherwise throws with the name of the first absent id. getRoot() returns
 * the ConstraintLayout root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton buttonPrimary;

  /**
   * Typed as TextView despite its button name, so only TextView methods are available through it;
   * the view under button_secondary only needs to be a TextView.
   */
  public final TextView buttonSecondary;

  public final Button buttonTertiary;

  /**
   * An AppCompatButton even though its name suggests a layout; its siblings primaryLayoutB to
   * primaryLayoutD are ConstraintLayouts.
   */
  public final AppCompatButton primaryLayoutA;

  public final ConstraintLayout primaryLayoutB;

  public final ConstraintLayout primaryLayoutC;

  public final ConstraintLayout primaryLayoutD;

  /**
   * Read from the same toolbar_rail id that the form binding assigns to its toolbarPrimary field.
   */
  public final MaterialToolbar toolbarRail;

  public final TextView toolbarRowA;

  public final TextView toolbarRowB;

  public final TextView toolbarRowC;

  private ToolbarLayoutBinding(ConstraintLayout rootView, AppCompatButton buttonPrimary,
      TextView buttonSecondary, Button buttonTertiary, AppCompatButton primaryLayoutA,
      ConstraintLayout primaryLayoutB, ConstraintLayout primaryLayoutC,
      ConstraintLayout primaryLayoutD, MaterialToolbar toolbarRail, TextView toolbarRowA,
      TextView toolbarRowB, TextView toolbarRowC) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.primaryLayoutA = primaryLayoutA;
    this.primaryLayoutB = primaryLayoutB;
    this.primaryLayoutC = primaryLayoutC;
    this.primaryLayoutD = primaryLayoutD;
    this.toolbarRail = toolbarRail;
    this.toolbarRowA = toolbarRowA;
    this.toolbarRowB = toolbarRowB;
    this.toolbarRowC = toolbarRowC;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order and stop at the first null, so the exception names only the
   * earliest absent id. For example, if primary_layout_b and toolbar_row_c are both absent, it
   * names primary_layout_b.
   */
  public static ToolbarLayoutBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button_primary;
      AppCompatButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      TextView buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.button_tertiary;
      Button buttonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTertiary == null) {
        break missingId;
      }

      id = R.id.primary_layout_a;
      AppCompatButton primaryLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayoutA == null) {
        break missingId;
      }

      id = R.id.primary_layout_b;
      ConstraintLayout primaryLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayoutB == null) {
        break missingId;
      }

      id = R.id.primary_layout_c;
      ConstraintLayout primaryLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayoutC == null) {
        break missingId;
      }

      id = R.id.primary_layout_d;
      ConstraintLayout primaryLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayoutD == null) {
        break missingId;
      }

      id = R.id.toolbar_rail;
      MaterialToolbar toolbarRail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRail == null) {
        break missingId;
      }

      id = R.id.toolbar_row_a;
      TextView toolbarRowA = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRowA == null) {
        break missingId;
      }

      id = R.id.toolbar_row_b;
      TextView toolbarRowB = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRowB == null) {
        break missingId;
      }

      id = R.id.toolbar_row_c;
      TextView toolbarRowC = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRowC == null) {
        break missingId;
      }

      // The root cast runs after every child is found; a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary,
          buttonTertiary, primaryLayoutA, primaryLayoutB, primaryLayoutC, primaryLayoutD,
          toolbarRail, toolbarRowA, toolbarRowB, toolbarRowC);
    }
    // id still holds the failed lookup and is turned into a full name, such as
    // <package>:id/toolbar_row_a, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own root rather than parent;
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
