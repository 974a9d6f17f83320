/*
 * Declares the views shared by a data-bound row layout: a MaterialCheckBox, a RelativeLayout and
 * six TextViews. Being abstract, it only stores what a subclass passes up, alongside the
 * component, root and field count that ViewDataBinding needs.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemTxnIsnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * super call has to come before the view fields are stored.
   */
  protected ItemTxnIsnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, RelativeLayout rowLayout, TextView titleText, TextView subtitleText,
      TextView detailText, TextView valueText, TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rowLayout = rowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.footerText = footerText;
  }
}
