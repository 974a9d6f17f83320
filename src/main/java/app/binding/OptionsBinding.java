/*
 * Abstract data binding for a layout holding a MaterialCheckBox, three LinearLayout rows and
 * several label and value TextViews, all handed in by a subclass constructor. Instances come from
 * inflate, which asks ViewDataBinding.inflateInternal to inflate the layout and build the binding
 * class registered for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class OptionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox enableCheckBox;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

  /**
   * Parameter order is not the field order: a subclass must pass each view in exactly this
   * position, for example valueFive before the three row layouts, because views of the same type
   * would otherwise be swapped without any compile error.
   */
  protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox enableCheckBox, TextView labelFour, TextView labelOne, TextView labelThree,
      TextView labelTwo, TextView valueFive, LinearLayout rowOne, LinearLayout rowThree,
      LinearLayout rowTwo, TextView valueFour, TextView valueOne, TextView valueSix,
      TextView valueThree, TextView valueTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableCheckBox = enableCheckBox;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.valueFive = valueFive;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueSix = valueSix;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it, cast to
    // OptionsBinding; the component argument is passed through to that binding.
    return ViewDataBinding.inflateInternal(inflater, 2131558763, root,
        attachToRoot, component);
  }
}
