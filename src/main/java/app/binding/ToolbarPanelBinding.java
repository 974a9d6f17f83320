/*
 * Declares a data-binding class for a panel with one MaterialButton and three TextViews. The class
 * is abstract, so instances are of a concrete subclass, which ViewDataBinding.inflateInternal
 * returns for this layout resource. Inflation, attaching to the parent and creating the binding
 * all happen inside that one call.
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

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarPanelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  /**
   * Subclasses pass in the views they found. The component, the root and _localFieldCount go to
   * the superclass.
   */
  protected ToolbarPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView titleText, TextView bodyText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  // Inflate
  public static ToolbarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called only on the three-argument path, and passed on as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, this hands parent and attachToParent to inflateInternal, so
    // no separate addView follows.
    return ViewDataBinding.inflateInternal(inflater, 2131558445, parent, attachToParent, component);
  }
}
