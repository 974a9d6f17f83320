/*
 * Abstract data-binding holder for one layout. It keeps seven non-null views as public final
 * fields, which a subclass passes to its constructor; FormLayoutBinding, for example, casts them
 * out of its mapped view array. The static inflate methods inflate the layout through the data
 * binding library and return the binding it produces, and that concrete subclass does the view
 * mapping.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final GroupStyleLinearLayout groupLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputEditText input;

  protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title, ImageView icon, ImageButton closeButton,
      GroupStyleLinearLayout groupLayout, TextView subtitle, TextInputEditText input) {
    // The third argument is the count of observable local fields; FormLayoutBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.closeButton = closeButton;
    this.groupLayout = groupLayout;
    this.subtitle = subtitle;
    this.input = input;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through so the library adds the root to parent itself, and the
    // generic return of inflateInternal supplies the cast to this type.
    return ViewDataBinding.inflateInternal(inflater, 2131558438, parent, attachToParent, component);
  }
}
