/*
 * Declares a data-binding holder for a card layout with two icons and two text lines. Because the
 * class is abstract, inflateInternal returns an instance of a concrete subtype, built from the
 * card layout resource. Unlike the view bindings, this class exposes no bind method and checks
 * none of its views for null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ItemCardBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so that only subclasses construct it; the first three arguments go unchanged to
   * ViewDataBinding, and the card views are stored as given.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView iconEnd, ImageView iconStart, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Runs DataBindingUtil.getDefaultComponent() before delegating. The four-argument overload skips that call and passes the
    // caller's component through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed straight to inflateInternal; unlike the view bindings,
   * attachToRoot is handled by that call rather than by an addView here.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558721, root,
        attachToRoot, component);
  }
}
