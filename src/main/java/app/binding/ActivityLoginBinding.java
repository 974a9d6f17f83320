/*
 * Inflates the login screen layout, or binds an existing instance of it, and exposes its toolbar,
 * account and password fields, check box, buttons and text views as typed fields. inflate always
 * routes the new tree through bind. bind resolves eleven child IDs in a fixed order and throws,
 * naming the first ID it cannot find. loginLayout and the private root are the same view, the one
 * getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.calrevo.ffts.ui.customview.MyErrorStyleTextInputLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final MaterialButton actionPrimary;

  @NonNull
  public final View actionRule;

  @NonNull
  public final MaterialButton actionSecondary;

  @NonNull
  public final MaterialCheckBox guideNote;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final GroupStyleLinearLayout layoutRightPanel;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final MyErrorStyleTextInputLayout passwordInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText valueAccount;

  @NonNull
  public final TextInputEditText valuePassword;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionHeader,
      @NonNull MaterialButton actionPrimary, @NonNull View actionRule,
      @NonNull MaterialButton actionSecondary, @NonNull MaterialCheckBox guideNote,
      @NonNull TextView instructionText, @NonNull GroupStyleLinearLayout layoutRightPanel,
      @NonNull ConstraintLayout loginLayout, @NonNull MyErrorStyleTextInputLayout passwordInput,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText valueAccount,
      @NonNull TextInputEditText valuePassword) {
    this.rootView = rootView;
    this.actionHeader = actionHeader;
    this.actionPrimary = actionPrimary;
    this.actionRule = actionRule;
    this.actionSecondary = actionSecondary;
    this.guideNote = guideNote;
    this.instructionText = instructionText;
    this.layoutRightPanel = layoutRightPanel;
    this.loginLayout = loginLayout;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
    this.valueAccount = valueAccount;
    this.valuePassword = valuePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true the view is
    // added afterwards, so bind receives the inflated root rather than the parent; a null parent
    // in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // actionHeader is located by the btn_filter ID, so changing or removing that ID in the
      // layout makes bind fail at this first lookup.
      id = R.id.btn_filter;
      TextView actionHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionHeader == null) {
        break missingId;
      }

      id = R.id.action_primary;
      MaterialButton actionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (actionPrimary == null) {
        break missingId;
      }

      id = R.id.action_rule;
      // actionRule is kept as a plain View, so any view type carrying action_rule satisfies this
      // lookup.
      View actionRule = ViewBindings.findChildViewById(rootView, id);
      if (actionRule == null) {
        break missingId;
      }

      id = R.id.action_secondary;
      MaterialButton actionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (actionSecondary == null) {
        break missingId;
      }

      id = R.id.guide_note;
      MaterialCheckBox guideNote = ViewBindings.findChildViewById(rootView, id);
      if (guideNote == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.layout_right_panel;
      // The lookup result is assigned to the declared custom type without an explicit cast. A view
      // of a different class under this ID would fail with ClassCastException at this assignment
      // rather than through the missing-view path.
      GroupStyleLinearLayout layoutRightPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightPanel == null) {
        break missingId;
      }

      // loginLayout takes no lookup and no null check: it is the root itself cast to
      // ConstraintLayout. A root of another type therefore throws ClassCastException midway
      // through binding, after the earlier lookups have succeeded.
      ConstraintLayout loginLayout = (ConstraintLayout) rootView;

      id = R.id.password_input;
      MyErrorStyleTextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value_account;
      TextInputEditText valueAccount = ViewBindings.findChildViewById(rootView, id);
      if (valueAccount == null) {
        break missingId;
      }

      id = R.id.value_password;
      TextInputEditText valuePassword = ViewBindings.findChildViewById(rootView, id);
      if (valuePassword == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, actionHeader, actionPrimary,
          actionRule, actionSecondary, guideNote, instructionText, layoutRightPanel, loginLayout,
          passwordInput, toolbar, valueAccount, valuePassword);
    }
    // This is reached only by a break, with id still holding the ID whose lookup returned null.
    // For example, if value_account is absent, the message ends with its full resource name and
    // value_password is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
