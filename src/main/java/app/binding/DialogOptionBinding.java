/*
 * Declares the 22 views of an option dialog layout for the data-binding library. These include a
 * confirm button, two checkboxes, title, value, hint and footer texts, eight labels, and the
 * layouts that hold them. No lookup code lives here. Since the class is abstract, either inflate
 * overload returns a subclass instance, and that subclass fills every field once through the
 * protected constructor. All fields are final, so the view references never change after
 * construction.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class DialogOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final MaterialCheckBox optionCheckBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as plain View, so callers reach only View methods on it unless they cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialCheckBox secondCheckBox;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * A LinearLayoutCompat, unlike contentLayout, which is a plain LinearLayout. The two are not
   * interchangeable where a specific type is expected.
   */
  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  /**
   * Views are assigned by position. Swapping two TextView or two MaterialCheckBox arguments would
   * still compile but bind the wrong views to these fields. The argument order must therefore
   * match the order in which the subclass passes them.
   */
  protected DialogOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, MaterialCheckBox optionCheckBox, TextView titleText,
      TextView subtitleText, TextView descriptionText, View dividerView,
      MaterialCheckBox secondCheckBox, TextView valueText, TextView hintText, TextView footerText,
      LinearLayoutCompat buttonBar, LinearLayout contentLayout, RelativeLayout leftLayout,
      RelativeLayout rightLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel,
      TextView eighthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.optionCheckBox = optionCheckBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
    this.secondCheckBox = secondCheckBox;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.buttonBar = buttonBar;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload, passing null as the binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates the fixed layout resource and returns its binding cast to this
    // type. When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, 2131558758, root, attachToRoot, dataBindingComponent);
  }
}
