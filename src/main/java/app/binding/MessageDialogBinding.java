/*
 * Declares the data-binding holder for the message_dialog layout, with a button, a message
 * TextView and a ConstraintLayout, and binds an existing view to it through ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected MessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView messageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The one-argument form binds with a null component.
    return bind(view, null);
  }

  public static MessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for layout message_dialog over view; the cast to
    // this type relies on the library returning the binding registered for that layout.
    return (MessageDialogBinding) ViewDataBinding.bind(component, view, app.R.layout.message_dialog);
  }
}
