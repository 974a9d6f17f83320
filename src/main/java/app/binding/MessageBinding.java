/*
 * Abstract data binding holding one TextView, inflated from the spinner_item_base_option_dialog
 * layout. Both inflate overloads end in ViewDataBinding.inflateInternal, which creates the
 * concrete binding for that layout.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class MessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  /**
   * Subclasses pass the component, root and observed-field count straight to ViewDataBinding.
   */
  protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // the default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for that layout; when attachToParent is true
    // the view is also added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.spinner_item_base_option_dialog, parent, attachToParent,
        component);
  }
}
