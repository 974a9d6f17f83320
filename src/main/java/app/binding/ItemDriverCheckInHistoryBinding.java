/*
 * Declares the view fields of a data-binding item layout and the static entry points that inflate
 * it. inflate forwards to inflateWithComponent with a null component.
 * ViewDataBinding.inflateInternal then inflates R.layout.item_driver_check_in_history and returns
 * the binding class registered for it. No lookups or null checks happen in this type; it only
 * stores what its subclass passes up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Data-binding counterpart for R.layout.item_driver_check_in_history. Concrete instances come from
 * ViewDataBinding.inflateInternal, and this type only declares the view fields.
 */
public abstract class ItemDriverCheckInHistoryBinding extends ViewDataBinding {
  /**
   * All fields are public and final, set once in the constructor, and callers read them directly.
   */
  public final MaterialCheckBox checkBox;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView descriptionView;

  public final TextView statusView;

  public final TextView labelA;

  public final TextView labelB;

  public final TextView labelC;

  public final TextView labelD;

  public final TextView labelE;

  public final TextView labelF;

  public final TextView labelG;

  /**
   * rowLayout and constraintRoot are separate container fields; which view is the binding's root
   * is decided by the layout and the subclass, not here.
   */
  public final RelativeLayout rowLayout;

  public final ConstraintLayout constraintRoot;

  /**
   * bindingComponent, root and localFieldCount go straight to ViewDataBinding, which owns the root
   * and any observed fields. The fourteen view arguments are stored as given, so their non-null
   * contract rests on the caller.
   */
  protected ItemDriverCheckInHistoryBinding(Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull MaterialCheckBox checkBox, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView descriptionView,
      @NonNull TextView statusView, @NonNull TextView labelA, @NonNull TextView labelB,
      @NonNull TextView labelC, @NonNull TextView labelD, @NonNull TextView labelE,
      @NonNull TextView labelF, @NonNull TextView labelG, @NonNull RelativeLayout rowLayout,
      @NonNull ConstraintLayout constraintRoot) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.statusView = statusView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
    this.labelF = labelF;
    this.labelG = labelG;
    this.rowLayout = rowLayout;
    this.constraintRoot = constraintRoot;
  }

  @NonNull
  public static ItemDriverCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is looked up, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Passing null means no binding component is used for this inflation.
    return inflateWithComponent(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ItemDriverCheckInHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The layout id fixes which XML is inflated. The returned binding is cast to this type, so the
    // layout must be bound to ItemDriverCheckInHistoryBinding.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.item_driver_check_in_history, parent, attachToParent, bindingComponent);
  }
}
