/*
 * Holds direct references to ten named views inside one form layout whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all ten are found. If
 * any view is missing, bind throws with the resource name of the first missing one. getRoot then
 * returns the root view that was inflated or passed to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding2 implements ViewBinding {
  /**
  * The binding root view.
  */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final GroupStyleLinearLayout optionGroup;

  @NonNull
  public final CheckBox optionCheckBox;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconView;

  private EditFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton,
      @NonNull CheckBox optionCheckBox, @NonNull TextInputEditText inputField,
      @NonNull GroupStyleLinearLayout optionGroup, @NonNull ImageView iconView,
      @NonNull LinearLayout buttonRow, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.optionGroup = optionGroup;
    this.optionCheckBox = optionCheckBox;
    this.toolbar = toolbar;
    this.primaryButton = primaryButton;
    this.inputField = inputField;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root the parent's layout
    // params. The attach step is then done by hand and only when asked. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(2131558646, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static EditFormBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was not found. The success path returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = 2131362348;
      // findChildViewById searches the views below rootView, not rootView itself. A view with a
      // matching id anywhere in that subtree satisfies the lookup.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362413;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362489;
      CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      id = 2131362790;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131363021;
      GroupStyleLinearLayout optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = 2131363190;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363453;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364309;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364413;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Passing any other root type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new EditFormBinding2((ConstraintLayout) rootView, primaryButton, secondaryButton,
          optionCheckBox, inputField, optionGroup, iconView, buttonRow, toolbar, titleText,
          messageText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. For
    // example, a missing toolbar reports its entry name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
