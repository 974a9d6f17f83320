/*
 * Gives typed access to a large settings form layout with a ConstraintLayout root: check boxes,
 * buttons, image buttons, radio buttons, text fields, an OtpView, a toolbar and several grouping
 * layouts. Both inflate overloads build the view tree and hand it to bind. bind fetches all 29
 * required children one after another from the root, and stops at the first missing one with a
 * NullPointerException naming it. The constructor only copies the found references into final
 * public fields, so a bound instance has no null field and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

public final class SettingsFormBinding4 implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CheckBox firstCheckBox;

  @NonNull public final GroupStyleLinearLayout thirdGroup;

  @NonNull public final ConstraintLayout firstConstraintLayout;

  @NonNull public final ConstraintLayout secondConstraintLayout;

  @NonNull public final ConstraintLayout constraintRow;

  @NonNull public final GroupStyleLinearLayout firstGroup;

  @NonNull public final LinearLayout linearRow;

  @NonNull public final Button firstButton;

  @NonNull public final ImageButton firstImageButton;

  @NonNull public final GroupStyleLinearLayout secondGroup;

  @NonNull public final ImageButton secondImageButton;

  @NonNull public final Button secondButton;

  @NonNull public final CheckBox secondCheckBox;

  @NonNull public final CheckBox thirdCheckBox;

  @NonNull public final MaterialRadioButton firstRadio;

  @NonNull public final MaterialRadioButton secondRadio;

  @NonNull public final TextView labelOne;

  @NonNull public final TextView labelTwo;

  @NonNull public final TextInputEditText inputText;

  @NonNull public final TextView labelThree;

  @NonNull public final TextView labelFour;

  @NonNull public final OtpView otpView;

  @NonNull public final TextView valueOne;

  @NonNull public final LinearLayout bottomLinearLayout;

  @NonNull public final TextView valueTwo;

  @NonNull public final TextView valueThree;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final TextInputEditText secondInputText;

  @NonNull public final TextInputEditText txtCompanyRegNo;

  private SettingsFormBinding4(@NonNull final ConstraintLayout rootView,
      @NonNull final CheckBox firstCheckBox, @NonNull final GroupStyleLinearLayout thirdGroup,
      @NonNull final ConstraintLayout firstConstraintLayout,
      @NonNull final ConstraintLayout secondConstraintLayout,
      @NonNull final ConstraintLayout constraintRow,
      @NonNull final GroupStyleLinearLayout firstGroup, @NonNull final LinearLayout linearRow,
      @NonNull final Button firstButton, @NonNull final ImageButton firstImageButton,
      @NonNull final GroupStyleLinearLayout secondGroup,
      @NonNull final ImageButton secondImageButton, @NonNull final Button secondButton,
      @NonNull final CheckBox secondCheckBox, @NonNull final CheckBox thirdCheckBox,
      @NonNull final MaterialRadioButton firstRadio,
      @NonNull final MaterialRadioButton secondRadio, @NonNull final TextView labelOne,
      @NonNull final TextView labelTwo, @NonNull final TextInputEditText inputText,
      @NonNull final TextView labelThree, @NonNull final TextView labelFour,
      @NonNull final OtpView otpView, @NonNull final TextView valueOne,
      @NonNull final LinearLayout bottomLinearLayout, @NonNull final TextView valueTwo,
      @NonNull final TextView valueThree, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextInputEditText secondInputText,
      @NonNull final TextInputEditText txtCompanyRegNo) {
    // The constructor does no checks of its own; the only guarantee that no argument is null comes
    // from bind, which is the only caller.
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.thirdGroup = thirdGroup;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.constraintRow = constraintRow;
    this.firstGroup = firstGroup;
    this.linearRow = linearRow;
    this.firstButton = firstButton;
    this.firstImageButton = firstImageButton;
    this.secondGroup = secondGroup;
    this.secondImageButton = secondImageButton;
    this.secondButton = secondButton;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.inputText = inputText;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.otpView = otpView;
    this.valueOne = valueOne;
    this.bottomLinearLayout = bottomLinearLayout;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.toolbar = toolbar;
    this.secondInputText = secondInputText;
    this.txtCompanyRegNo = txtCompanyRegNo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // getRoot returns the same view that was passed to bind, so callers can hand it to
    // setContentView or a parent container.
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root gets no layout params from a container
   * and is never attached.
   */
  @NonNull
  public static SettingsFormBinding4 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the form root instead of parent. If
    // attachToParent is true, addView is called on parent, which must therefore be non-null.
    final View root = inflater.inflate(2131558651, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding4 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each id is stored in the shared local before its lookup, so after a break it names the
      // missing view. If both image buttons are absent, only the first image button's id is
      // reported.
      id = 2131362341;
      final ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = 2131362342;
      final ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      // findChildViewById casts its generic result at the assignment, so a view with this id that
      // is not a Button throws ClassCastException here instead of the missing-view error.
      id = 2131362348;
      final Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362413;
      final Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362483;
      final CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131362484;
      final CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131362489;
      final CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = 2131362872;
      final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363267;
      final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363295;
      final TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363296;
      final TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // Nested layouts are fetched from rootView like any leaf view, not from their own parents.
      // Only presence somewhere below the root is checked, so moving a view between these
      // containers leaves binding unaffected.
      id = 2131363441;
      final ConstraintLayout constraintRow = ViewBindings.findChildViewById(rootView, id);
      if (constraintRow == null) {
        break missingId;
      }

      id = 2131363447;
      final GroupStyleLinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131363453;
      final LinearLayout linearRow = ViewBindings.findChildViewById(rootView, id);
      if (linearRow == null) {
        break missingId;
      }

      id = 2131363475;
      final GroupStyleLinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131363502;
      final GroupStyleLinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = 2131363503;
      final LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = 2131363513;
      final ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = 2131363514;
      final ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = 2131363883;
      final MaterialRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131363893;
      final MaterialRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The toolbar is looked up with the same numeric id used for the toolbar in
      // RecyclerListBinding and WebViewToolbarBinding.
      id = 2131364202;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364260;
      final TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131364279;
      final TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131364413;
      final TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131364506;
      final TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131364524;
      final OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = 2131364535;
      final TextInputEditText secondInputText = ViewBindings.findChildViewById(rootView, id);
      if (secondInputText == null) {
        break missingId;
      }
      // This id comes from the generated R class instead of a numeric literal, so it follows that
      // constant's value. It is checked the same way, and is the last lookup before the root cast.
      id = com.calrevo.ffts.R.id.txtCompanyRegNo;
      final TextInputEditText txtCompanyRegNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyRegNo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, only
      // after all 29 lookups succeed.
      return new SettingsFormBinding4((ConstraintLayout) rootView, firstCheckBox, thirdGroup,
          firstConstraintLayout, secondConstraintLayout, constraintRow, firstGroup, linearRow,
          firstButton, firstImageButton, secondGroup, secondImageButton, secondButton,
          secondCheckBox, thirdCheckBox, firstRadio, secondRadio, labelOne, labelTwo, inputText,
          labelThree, labelFour, otpView, valueOne, bottomLinearLayout, valueTwo, valueThree,
          toolbar, secondInputText, txtCompanyRegNo);
    }
    // getResourceName converts the recorded id into its package:type/entry name, so the message
    // identifies the first missing view in lookup order.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
