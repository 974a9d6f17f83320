/*
 * Abstract data-binding base that holds final references to the form's two buttons, icon, title,
 * input field and hint view. Concrete subclasses supply these views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/** Data binding base for the form layout. */
public abstract class FormActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintView;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding, then
   * stores each view unchanged. Argument order matters: the two MaterialButtons share a type, and
   * so do the two TextViews.
   */
  protected FormActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, MaterialButton cancelButton, ImageView iconView,
      TextView titleView, EditText inputField, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.inputField = inputField;
    this.hintView = hintView;
  }
}
