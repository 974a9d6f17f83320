/*
 * Holds direct references to the views of a card layout (a checkbox, the CardView, its
 * ConstraintLayout container and six text views) so callers can fill them in. A subclass
 * constructor passes the views in once, and they stay in public final fields; dirty tracking and
 * rebinding are left to ViewDataBinding and the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class AbstractCardItemBinding extends ViewDataBinding
{
  public final MaterialCheckBox checkBox;
  
  public final CardView cardView;
  
  public final ConstraintLayout containerLayout;
  
  public final TextView detailText;
  
  public final TextView footerText;
  
  public final TextView statusText;
  
  public final TextView subtitleText;
  
  public final TextView summaryText;
  
  public final TextView titleText;
  
  /**
   * The parameter order differs from the field declaration order, so a subclass must match
   * arguments by name; bindingComponent, root and localFieldCount go straight to ViewDataBinding.
   */
  protected AbstractCardItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialCheckBox checkBox, CardView cardView, ConstraintLayout containerLayout, TextView titleText, TextView subtitleText, TextView detailText, TextView statusText, TextView summaryText, TextView footerText)
  {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.footerText = footerText;
  }
}
