/*
 * Binds a settings layout whose root is itself a RadioGroup, holding TextViews, two
 * GroupStyleLinearLayout containers, two MaterialRadioButtons and two included layouts. bind
 * resolves each child by id in a fixed order, wraps the two includes with RecyclerContainerBinding
 * and passes everything to the private constructor. The root is stored twice, as getRoot's value
 * and as the radioGroup field. Any missing child makes bind throw a NullPointerException that
 * names its id.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioSettingsBinding4 implements ViewBinding {
  @NonNull
  private final RadioGroup root;

  @NonNull
  public final GroupStyleLinearLayout optionLayout;

  /**
   * Nested binding for an included layout; its inner views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final RecyclerContainerBinding optionOne;

  @NonNull
  public final RecyclerContainerBinding optionTwo;

  @NonNull
  public final GroupStyleLinearLayout optionsLayout;

  @NonNull
  public final MaterialRadioButton optionButton;

  /**
   * Same object as root, taken from rootView by a cast rather than looked up.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton secondButton;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView footerView;

  /**
   * Arguments arrive in lookup order, which differs from field order; optionOne and optionTwo
   * share a type, so swapping them at the call in bind would compile and bind the wrong include.
   */
  private RadioSettingsBinding4(@NonNull RadioGroup root,
      @NonNull TextView titleView, @NonNull GroupStyleLinearLayout optionLayout,
      @NonNull RecyclerContainerBinding optionOne, @NonNull RecyclerContainerBinding optionTwo,
      @NonNull GroupStyleLinearLayout optionsLayout, @NonNull MaterialRadioButton optionButton,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton secondButton,
      @NonNull TextView summaryView, @NonNull TextView footerView) {
    this.root = root;
    this.titleView = titleView;
    this.optionLayout = optionLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionsLayout = optionsLayout;
    this.optionButton = optionButton;
    this.radioGroup = radioGroup;
    this.secondButton = secondButton;
    this.summaryView = summaryView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return root;
  }

  @NonNull
  public static RadioSettingsBinding4 bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a required child view is missing.
    missingId: {
      id = 2131362767;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363559;
      GroupStyleLinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131363561;
      // The include's root is found as a plain View and only then bound separately, so a missing
      // include is reported under this id before any of its inner views is looked up.
      View optionOneView = ViewBindings.findChildViewById(rootView, id);
      if (optionOneView == null) {
        break missingId;
      }
      RecyclerContainerBinding optionOneBinding = RecyclerContainerBinding.bind(optionOneView);

      id = 2131363562;
      View optionTwoView = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoView == null) {
        break missingId;
      }
      RecyclerContainerBinding optionTwoBinding = RecyclerContainerBinding.bind(optionTwoView);

      id = 2131363563;
      GroupStyleLinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131363886;
      MaterialRadioButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      // Sits between lookups but leaves id unchanged, so it cannot affect which id an error
      // reports; the cast throws ClassCastException if the root is not a RadioGroup.
      RadioGroup radioGroup = (RadioGroup) rootView;

      id = 2131363894;
      MaterialRadioButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131364332;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = 2131364547;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView is passed both as root and as radioGroup, so the two fields are one view.
      return new RadioSettingsBinding4((RadioGroup) rootView, titleView, optionLayout, optionOneBinding,
          optionTwoBinding, optionsLayout, optionButton, radioGroup, secondButton, summaryView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
