/*
 * Holds the four views of a bottom-sheet layout for the data-binding library: an action button, a
 * title text, a message text and a close button. Because the class is abstract, the object
 * returned by either inflate overload is a subclass instance. That subclass passes its views to
 * the protected constructor, which is the only one.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetApplyVehicleTagQuitToLandingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button closeButton;

  /**
   * Subclasses pass the binding component, root view and local field count straight through to
   * ViewDataBinding. The four views are then stored exactly as given, with no checks.
   */
  protected BottomsheetApplyVehicleTagQuitToLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView titleText, TextView messageText, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeButton = closeButton;
  }

  @NonNull
  public static BottomsheetApplyVehicleTagQuitToLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever default component DataBindingUtil currently holds, so callers that have no
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetApplyVehicleTagQuitToLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The layout resource is fixed here. inflateInternal's generic result is cast to this type, so
    // the layout must be one whose binding is this class.
    return ViewDataBinding.inflateInternal(inflater, 2131558446, root, attachToRoot, dataBindingComponent);
  }
}
