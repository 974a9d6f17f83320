/*
 * Binds a scrollable form layout: a save button, form and group containers, an included row with
 * its own nested binding, a hint label and a text input. inflate builds the tree and calls bind,
 * which checks each view in turn and then either builds the binding or throws, naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormPageBinding implements ViewBinding {

  /**
   * The root must be a ScrollView, because bind casts rootView to this type when constructing.
   */
  private final ScrollView rootView;

  public final MaterialButton saveButton;

  public final LinearLayout formLayout;

  public final GroupStyleLinearLayout groupLayout;

  /**
   * Stores the nested binding for the included row rather than its root view, so callers reach the
   * row's children through it.
   */
  public final RadioSettingsBinding4 fieldRow;

  public final TextView hintText;

  public final TextInputEditText inputField;

  private FormPageBinding(ScrollView rootView, MaterialButton saveButton, LinearLayout formLayout,
      GroupStyleLinearLayout groupLayout, RadioSettingsBinding4 fieldRow, TextView hintText,
      TextInputEditText inputField) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.formLayout = formLayout;
    this.groupLayout = groupLayout;
    this.fieldRow = fieldRow;
    this.hintText = hintText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the addView below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(2131558655, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362348;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131363598;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131363648;
      GroupStyleLinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = 2131363888;
      // Fetched as a plain View because only its presence is checked here;
      // RadioSettingsBinding4.bind receives it on the next line.
      View fieldRow = ViewBindings.findChildViewById(rootView, id);
      if (fieldRow == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives a missing row
      // view.
      RadioSettingsBinding4 binding_fieldRow = RadioSettingsBinding4.bind(fieldRow);

      id = 2131364538;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364634;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new FormPageBinding((ScrollView) rootView, saveButton, formLayout, groupLayout,
          binding_fieldRow, hintText, inputField);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
