/*
 * Serves as an abstract base for a data-binding row layout, holding nine view fields that the
 * concrete binding supplies through the constructor. Three of the fields are marked @Nullable, so
 * code that uses them must handle null. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, which returns the concrete subclass as this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SelectionItemBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCheckBox selectCheckBox;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final TextView summaryText;

  @Nullable
  public final TextView statusText;

  @Nullable
  public final TextView valueText;

  protected SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull View divider,
      @NonNull MaterialCheckBox selectCheckBox, @NonNull LinearLayoutCompat container,
      @NonNull TextView titleText, @NonNull RelativeLayout rowLayout, @Nullable TextView summaryText,
      @Nullable TextView statusText) {
    // The superclass is set up before any field is assigned, passing the root view and the number
    // of local observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.divider = divider;
    this.selectCheckBox = selectCheckBox;
    this.container = container;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.statusText = statusText;
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component, so both entry points inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding created for that layout. The result is cast to this abstract type, which
    // assumes the layout is bound by a subclass of it.
    return ViewDataBinding.inflateInternal(inflater, 2131558711, root, attachToRoot, component);
  }
}
