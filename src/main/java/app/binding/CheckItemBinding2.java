/*
 * Binds check_item2: a check box, four text views and a divider under a LinearLayout root. The
 * private constructor looks up all six views directly by id. inflate is the only way to get an
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** View binding of check_item2: a pending driver's row with its check box, name, vehicle, date and remark. */
public final class CheckItemBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final CheckBox checkBox;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView labelText;
  @NonNull public final View divider;
  @NonNull public final TextView valueText;

  private CheckItemBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
    this.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    this.subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    this.labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
    this.divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    this.valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_item2, parent, false);
    // A null parent with attachToParent true skips the add instead of throwing, so the view comes
    // back detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The cast requires the inflated root to be a LinearLayout.
    return new CheckItemBinding2((LinearLayout) root);
  }
}
