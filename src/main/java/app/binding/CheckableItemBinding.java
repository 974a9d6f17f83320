/*
 * Holds the five views of a checkable list item for data binding. Both inflate overloads end in
 * inflateInternal with the item layout, which returns the concrete subclass filled with these
 * views. Subclasses reach the protected constructor, which passes the binding component, the root
 * and the count of observed local fields up to ViewDataBinding before storing the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Data-binding class for R.layout.item_designated_account_checked_in, the layout that the app's
 * mapper builds CheckItemBinding for. It is abstract because inflateInternal creates
 * the concrete subclass for the layout.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView valueView;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, TextView titleView, TextView descriptionView,
      ConstraintLayout rootLayout, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.rootLayout = rootLayout;
    this.valueView = valueView;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so this overload never passes a custom binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent and the component are passed straight through, so attaching is left to
    // inflateInternal rather than done with an explicit addView.
    return ViewDataBinding.<CheckableItemBinding>inflateInternal(inflater,
        R.layout.item_designated_account_checked_in, parent, attachToParent, component);
  }
}
