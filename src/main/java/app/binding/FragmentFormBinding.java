/*
 * Binds the views of the form layout to typed final fields so callers reach each view without
 * doing their own lookups. inflate() inflates R.layout.fragment_form and passes the result to
 * bind(). bind() finds eighteen child views by id in a fixed order, then either builds the binding
 * or throws with the name of the first id it could not find. An instance only holds references,
 * all set once in the private constructor. getRoot() returns the LinearLayoutCompat the binding
 * was built from.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentFormBinding implements ViewBinding {
  /**
   * Held as the root's concrete type so getRoot() can return LinearLayoutCompat instead of plain
   * View. It is set from the cast at the end of bind().
   */
  private final LinearLayoutCompat rootView;

  public final MaterialButton buttonSecondary;

  public final LinearLayout buttonTertiary;

  /**
   * Bound from the id group_layout_divider and typed only as View, so only View methods are
   * reachable through it.
   */
  public final View dividerHairline;

  public final ImageButton iconButtonA;

  public final ImageButton iconButtonB;

  public final ImageButton iconButtonC;

  public final TextView labelPrimary;

  public final LinearLayoutCompat linearPrimary;

  public final GroupStyleLinearLayout actionItemA;

  public final GroupStyleLinearLayout actionItemB;

  public final GroupStyleLinearLayout actionItemC;

  public final TextView labelPrimaryA;

  public final TextView labelPrimaryB;

  /**
   * Bound from the id toolbar_rail rather than an id matching the field name; the toolbar binding
   * reads the same id into its toolbarRail field.
   */
  public final MaterialToolbar toolbarPrimary;

  public final TextView labelPrimaryC;

  public final TextInputEditText inputPrimaryA;

  public final EditText editTextSecondary;

  public final TextInputEditText inputPrimaryB;

  /**
   * Private, so bind() is the only way to get an instance, and bind() has already checked every
   * child argument for null.
   */
  private FragmentFormBinding(LinearLayoutCompat rootView, MaterialButton buttonSecondary,
      LinearLayout buttonTertiary, View dividerHairline, ImageButton iconButtonA,
      ImageButton iconButtonB, ImageButton iconButtonC, TextView labelPrimary,
      LinearLayoutCompat linearPrimary, GroupStyleLinearLayout actionItemA,
      GroupStyleLinearLayout actionItemB, GroupStyleLinearLayout actionItemC,
      TextView labelPrimaryA, TextView labelPrimaryB, MaterialToolbar toolbarPrimary,
      TextView labelPrimaryC, TextInputEditText inputPrimaryA, EditText editTextSecondary,
      TextInputEditText inputPrimaryB) {
    this.rootView = rootView;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.dividerHairline = dividerHairline;
    this.iconButtonA = iconButtonA;
    this.iconButtonB = iconButtonB;
    this.iconButtonC = iconButtonC;
    this.labelPrimary = labelPrimary;
    this.linearPrimary = linearPrimary;
    this.actionItemA = actionItemA;
    this.actionItemB = actionItemB;
    this.actionItemC = actionItemC;
    this.labelPrimaryA = labelPrimaryA;
    this.labelPrimaryB = labelPrimaryB;
    this.toolbarPrimary = toolbarPrimary;
    this.labelPrimaryC = labelPrimaryC;
    this.inputPrimaryA = inputPrimaryA;
    this.editTextSecondary = editTextSecondary;
    this.inputPrimaryB = inputPrimaryB;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view in the listed order and stops at the first one that comes back
   * null. If a layout lacks several ids, only the earliest in this sequence is reported. Each
   * result goes into a typed local, so a view found under the right id but with an incompatible
   * class fails with ClassCastException rather than with the missing-view message.
   */
  public static FragmentFormBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each break jumps straight to the error path after it. Reaching the return at
    // its end means every lookup succeeded.
    missingId: {
      id = R.id.form_button_secondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.form_button_tertiary;
      LinearLayout buttonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTertiary == null) {
        break missingId;
      }

      id = R.id.group_layout_divider;
      View dividerHairline = ViewBindings.findChildViewById(rootView, id);
      if (dividerHairline == null) {
        break missingId;
      }

      id = R.id.icon_button_a;
      ImageButton iconButtonA = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonA == null) {
        break missingId;
      }

      id = R.id.icon_button_b;
      ImageButton iconButtonB = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonB == null) {
        break missingId;
      }

      id = R.id.icon_button_c;
      ImageButton iconButtonC = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonC == null) {
        break missingId;
      }

      id = R.id.label_primary;
      TextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = R.id.linear_primary;
      LinearLayoutCompat linearPrimary = ViewBindings.findChildViewById(rootView, id);
      if (linearPrimary == null) {
        break missingId;
      }

      id = R.id.action_item_a;
      GroupStyleLinearLayout actionItemA = ViewBindings.findChildViewById(rootView, id);
      if (actionItemA == null) {
        break missingId;
      }

      id = R.id.action_item_b;
      GroupStyleLinearLayout actionItemB = ViewBindings.findChildViewById(rootView, id);
      if (actionItemB == null) {
        break missingId;
      }

      id = R.id.action_item_c;
      GroupStyleLinearLayout actionItemC = ViewBindings.findChildViewById(rootView, id);
      if (actionItemC == null) {
        break missingId;
      }

      id = R.id.label_primary_a;
      TextView labelPrimaryA = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryA == null) {
        break missingId;
      }

      id = R.id.label_primary_b;
      TextView labelPrimaryB = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryB == null) {
        break missingId;
      }

      id = R.id.toolbar_rail;
      MaterialToolbar toolbarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrimary == null) {
        break missingId;
      }

      id = R.id.label_primary_c;
      TextView labelPrimaryC = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryC == null) {
        break missingId;
      }

      id = R.id.input_primary_a;
      TextInputEditText inputPrimaryA = ViewBindings.findChildViewById(rootView, id);
      if (inputPrimaryA == null) {
        break missingId;
      }

      id = R.id.edit_text_secondary;
      EditText editTextSecondary = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondary == null) {
        break missingId;
      }

      id = R.id.input_primary_b;
      TextInputEditText inputPrimaryB = ViewBindings.findChildViewById(rootView, id);
      if (inputPrimaryB == null) {
        break missingId;
      }

      // The root cast runs only after all children are found. If rootView is not a
      // LinearLayoutCompat, this throws ClassCastException instead of the missing-id error.
      return new FragmentFormBinding((LinearLayoutCompat) rootView, buttonSecondary, buttonTertiary,
          dividerHairline, iconButtonA, iconButtonB, iconButtonC, labelPrimary, linearPrimary,
          actionItemA, actionItemB, actionItemC, labelPrimaryA, labelPrimaryB, toolbarPrimary,
          labelPrimaryC, inputPrimaryA, editTextSecondary, inputPrimaryB);
    }
    // Runs only on failure, when id still holds the lookup that returned null. getResourceName
    // turns that number into a readable full name, for example <package>:id/form_button_tertiary
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees that no caller receives a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  public static FragmentFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root, not
    // parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not parent, as the view handed to bind().
      parent.addView(root);
    }
    return bind(root);
  }
}
