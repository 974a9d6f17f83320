/*
 * Declares the typed view fields of a data-bound item layout with a card, an icon and two text
 * views, and inflates that layout through the data-binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates item_driver_all_account_approval and returns the
 * binding instance the library creates for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.calrevo.ffts.R;

public abstract class ItemDriverAllAccountApprovalBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the four views
   * are stored as given.
   */
  protected ItemDriverAllAccountApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView iconImage, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @NonNull
  public static ItemDriverAllAccountApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned component is not used; null is passed as the binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemDriverAllAccountApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component, as passed by the shorter overload, is forwarded unchanged.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.item_driver_all_account_approval, root, attachToRoot, component);
  }
}
