/*
 * Abstract data binding for a content item that exposes fifteen views: a checkbox, nine text
 * views, a card, a divider, two constraint layouts and an icon image. They are public final fields
 * set once in the protected constructor. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with one layout resource ID, which creates the binding for that
 * layout and returns it typed as this class.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView badgeText;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, TextView titleText, TextView subtitleText, TextView detailText,
      TextView captionText, CardView cardView, View dividerView, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, ImageView iconImage, TextView badgeText) {
    // _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
  }

  // Inflate
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Only this overload calls DataBindingUtil.getDefaultComponent(). Callers that use the four-argument
    // inflate directly skip it.
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with null as the component.
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded, so attaching is left to inflateInternal; its generic result is
    // inferred as ContentBinding, so the binding it creates for this layout ID must be a subclass.
    return ViewDataBinding.inflateInternal(inflater, 2131558818, parent, attachToParent, component);
  }
}
