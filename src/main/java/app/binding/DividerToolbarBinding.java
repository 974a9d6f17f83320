/*
 * View binding for a layout with a LinearLayout root holding a toolbar, a button, two dividers, a
 * nested container, an edit text and eleven text views; several of the ids name quantity, step,
 * date and time controls. Only the three-argument inflate is offered. It inflates the layout and
 * passes the root to bind, which looks up seventeen children in order and throws an exception
 * naming the first one absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class DividerToolbarBinding implements ViewBinding {
  private final LinearLayout root;

  public final MaterialButton button;

  public final MaterialDivider divider;

  public final MaterialDivider bottomDivider;

  public final LinearLayout container;

  public final TextView subtitle;

  public final MaterialToolbar toolbar;

  /**
   * Field names follow lookup order, not the ids. This is the view under R.id.quantity_minus,
   * secondaryText is R.id.quantity_text and tertiaryText is R.id.quantity_plus.
   */
  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  /**
   * fourthText to sixthText are R.id.step_text, R.id.step_minus and R.id.step_plus; seventhText to
   * tenthText are R.id.step_dec, R.id.step_inc, R.id.datepick and R.id.timepick.
   */
  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  /**
   * The only editable field, under R.id.step_input.
   */
  public final EditText input;

  public final TextView seventhText;

  public final TextView eighthText;

  public final TextView ninthText;

  public final TextView tenthText;

  private DividerToolbarBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
      @NonNull MaterialDivider divider, @NonNull MaterialDivider bottomDivider,
      @NonNull LinearLayout container, @NonNull TextView subtitle, @NonNull MaterialToolbar toolbar,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull EditText input, @NonNull TextView seventhText,
      @NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull TextView tenthText) {
    this.root = root;
    this.button = button;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.input = input;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params. When attachToParent is true,
    // the view is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.divider_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerToolbarBinding bind(@NonNull View rootView) {
    // Within the block, id holds the id being searched, so after a break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.button;
      // The declared local type is the cast target of the generic lookup. A view of another type
      // under the id throws ClassCastException rather than being reported as missing.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.button are also looked up by other bindings. The search is limited
      // to this root's tree, so only this layout's views match.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.quantity_minus;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.quantity_plus;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.step_minus;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.step_plus;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.step_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.step_dec;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.step_inc;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.datepick;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.timepick;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      // Argument order must match the constructor. With eleven TextView parameters, a swap
      // compiles and binds the wrong view to a field.
      return new DividerToolbarBinding((LinearLayout) rootView, button, divider, bottomDivider,
          container, subtitle, toolbar, primaryText, secondaryText, tertiaryText, fourthText,
          fifthText, sixthText, input, seventhText, eighthText, ninthText, tenthText);
    }
    // Reached only through a break; getResourceName expands the last id set into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
