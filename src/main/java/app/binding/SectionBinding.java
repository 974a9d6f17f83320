/*
 * Binds a range-editing section whose root LinearLayout holds min and max controls. Each side has
 * a label, a grouped layout, a slider, an icon and a text input, and the section also holds value,
 * unit and description labels. bind resolves every child by id in a fixed order and throws on the
 * first one missing. The root is also exposed as sliderContainer. There is no inflate method here,
 * so bind takes a root that is already inflated.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public final class SectionBinding implements ViewBinding {
  /**
  * The binding root view.
  */
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final GroupStyleLinearLayout minGroup;

  @NonNull
  public final ImageView minIcon;

  @NonNull
  public final GroupStyleLinearLayout maxGroup;

  @NonNull
  public final TextInputEditText maxInput;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView maxIcon;

  @NonNull
  public final Slider minSlider;

  /**
  * The root view itself.
  */
  @NonNull
  public final LinearLayout sliderContainer;

  @NonNull
  public final Slider maxSlider;

  @NonNull
  public final TextInputEditText minInput;

  private SectionBinding(@NonNull LinearLayout rootView, @NonNull TextView minLabel,
      @NonNull TextView maxLabel, @NonNull TextView valueLabel, @NonNull TextView unitLabel,
      @NonNull GroupStyleLinearLayout minGroup, @NonNull GroupStyleLinearLayout maxGroup,
      @NonNull LinearLayout sliderContainer, @NonNull Slider minSlider, @NonNull ImageView minIcon,
      @NonNull Slider maxSlider, @NonNull ImageView maxIcon, @NonNull TextInputEditText minInput,
      @NonNull TextInputEditText maxInput, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.valueLabel = valueLabel;
    this.unitLabel = unitLabel;
    this.minGroup = minGroup;
    this.maxGroup = maxGroup;
    this.minIcon = minIcon;
    this.maxInput = maxInput;
    this.descriptionText = descriptionText;
    this.maxIcon = maxIcon;
    this.minSlider = minSlider;
    this.sliderContainer = sliderContainer;
    this.maxSlider = maxSlider;
    this.minInput = minInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in ascending id order, so when several views are missing, the error names the one
   * with the smallest id.
   */
  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block exits by break as soon as a lookup fails, and id then still holds the
    // failing id for the message below.
    missingId: {
      id = 2131363248;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = 2131363250;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = 2131363257;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = 2131363258;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = 2131363416;
      GroupStyleLinearLayout minGroup = ViewBindings.findChildViewById(rootView, id);
      if (minGroup == null) {
        break missingId;
      }

      id = 2131363431;
      GroupStyleLinearLayout maxGroup = ViewBindings.findChildViewById(rootView, id);
      if (maxGroup == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by casting instead of
      // by lookup. The cast runs before the slider lookups, so a root that is not a LinearLayout
      // throws ClassCastException even though the label and group views were found.
      LinearLayout sliderContainer = (LinearLayout) rootView;

      id = 2131364075;
      // Each slider is looked up on its own and paired only by field name with its icon and input.
      // bind does not link a slider's value to the text inputs.
      Slider minSlider = ViewBindings.findChildViewById(rootView, id);
      if (minSlider == null) {
        break missingId;
      }

      id = 2131364076;
      ImageView minIcon = ViewBindings.findChildViewById(rootView, id);
      if (minIcon == null) {
        break missingId;
      }

      id = 2131364077;
      Slider maxSlider = ViewBindings.findChildViewById(rootView, id);
      if (maxSlider == null) {
        break missingId;
      }

      id = 2131364078;
      ImageView maxIcon = ViewBindings.findChildViewById(rootView, id);
      if (maxIcon == null) {
        break missingId;
      }

      id = 2131364484;
      // Both text inputs are required. If either is missing, the whole binding fails, even though
      // both sliders were found.
      TextInputEditText minInput = ViewBindings.findChildViewById(rootView, id);
      if (minInput == null) {
        break missingId;
      }

      id = 2131364496;
      TextInputEditText maxInput = ViewBindings.findChildViewById(rootView, id);
      if (maxInput == null) {
        break missingId;
      }

      id = 2131364600;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The same view is passed as both the root and sliderContainer, so getRoot() and sliderContainer
      // always return one object.
      return new SectionBinding(sliderContainer, minLabel, maxLabel, valueLabel, unitLabel,
          minGroup, maxGroup, sliderContainer, minSlider, minIcon, maxSlider, maxIcon, minInput,
          maxInput, descriptionText);
    }
    // Reached only when a lookup breaks out of the block. It reports the resource name of the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
