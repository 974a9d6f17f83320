/*
 * Declares the data-binding holder for the details_row layout: fifteen public view fields,
 * assigned once in a protected constructor that forwards the binding component, root and local
 * field count to ViewDataBinding. Both inflate overloads end in ViewDataBinding.inflateInternal;
 * the shorter one supplies DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Being abstract, it cannot be constructed directly; instances come back from inflateInternal as a
 * concrete subclass.
 */
public abstract class DetailRowsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

  /**
   * Arguments are matched by position, and the parameter order (title, subtitle, check box, price
   * and so on) differs from the order the fields are declared in, so a caller must follow this
   * parameter list.
   */
  protected DetailRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, MaterialCheckBox agreeCheckBox, TextView priceView,
      TextView dateView, TextView statusView, TextView noteView, View dividerView, TextView valueOne,
      TextView valueTwo, TextView valueThree, TextView valueFour, LinearLayout detailsLayout,
      RelativeLayout leftPanel, RelativeLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.dateView = dateView;
    this.dividerView = dividerView;
    this.detailsLayout = detailsLayout;
    this.leftPanel = leftPanel;
    this.noteView = noteView;
    this.priceView = priceView;
    this.rightPanel = rightPanel;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @NonNull
  public static DetailRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null and is passed on unchanged together with attachToRoot and component; the
    // layout id details_row selects which binding the library produces.
    return ViewDataBinding.inflateInternal(inflater, app.R.layout.details_row, root, attachToRoot, component);
  }
}
