/*
 * Base binding for a list row layout that keeps two ConstraintLayout containers, a checkbox and
 * twelve text views as public final fields, and offers static factories that inflate the row
 * through the data binding library. A subclass constructor supplies the looked-up views. inflate
 * forwards to inflateWithComponent, which names the layout resource and lets
 * ViewDataBinding.inflateInternal build and return the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class AbstractListItemBinding extends ViewDataBinding
{
  public final ConstraintLayout containerLayout;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final MaterialCheckBox checkBox;
  
  public final TextView labelText;
  
  public final TextView valueText;
  
  public final ConstraintLayout footerLayout;
  
  public final TextView noteText;
  
  public final TextView statusText;
  
  public final TextView actionText;
  
  public final TextView amountText;
  
  public final TextView captionText;
  
  public final TextView countText;
  
  public final TextView dateText;
  
  public final TextView hintText;
  
  /**
   * Each argument lands in the field of the same name, although the parameter and field orders
   * differ; a subclass passing views positionally must follow this parameter list, not the field
   * list.
   */
  protected AbstractListItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayout, TextView titleText, TextView subtitleText, TextView captionText, MaterialCheckBox checkBox, TextView labelText, TextView valueText, TextView dateText, ConstraintLayout footerLayout, TextView amountText, TextView countText, TextView noteText, TextView statusText, TextView hintText, TextView actionText)
  {
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.amountText = amountText;
    this.countText = countText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.actionText = actionText;
  }
  
  public static AbstractListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null bindingComponent; attachToParent alone decides whether the row is added
    // to parent.
    return inflateWithComponent(inflater, parent, attachToParent, null);
  }
  
  public static AbstractListItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent)
  {
    // inflateInternal inflates the fixed layout resource into parent, attaching it only when
    // attachToParent is true, and returns the binding created for that layout, typed here as this
    // abstract class.
    return ViewDataBinding.inflateInternal(inflater, 2131558787, parent, attachToParent, bindingComponent);
  }
}
