/*
 * Binds the login layout: inflate creates the tree under a LinearLayout root, and bind collects
 * nine required views. These are an image, two buttons, a checkbox, two text inputs, a
 * ConstraintLayout, a toolbar and a title. The lookups run one after another, and the first id
 * that cannot be found ends bind with a NullPointerException carrying that id's resource name. The
 * result is an immutable holder of view references; reading or changing the inputs is left to the
 * code that uses it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class LoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  /**
   * actionButton is a MaterialButton while cancelButton is a plain Button, so the layout must
   * declare each id with a matching class or the generic assignment in bind throws
   * ClassCastException.
   */
  public final MaterialButton actionButton;

  public final Button cancelButton;

  public final CheckBox checkBox;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final ConstraintLayout formLayout;

  public final MaterialToolbar toolbar;

  public final TextView titleView;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialButton actionButton, @NonNull Button cancelButton,
      @NonNull CheckBox checkBox, @NonNull EditText emailInput, @NonNull EditText passwordInput,
      @NonNull ConstraintLayout formLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.formLayout = formLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView lets a non-null parent provide layout
    // params; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // emailInput and passwordInput are plain EditText views; the binding adds no validation and
      // keeps no copy of their text.
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title is found under login_title_view, not under the title_view id that
      // RadioSettingsBinding2 uses.
      id = R.id.login_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the order above decides which id is
      // reported if several are missing.
      return new LoginBinding((LinearLayout) rootView, imageView, actionButton, cancelButton,
          checkBox, emailInput, passwordInput, formLayout, toolbar, titleView);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
