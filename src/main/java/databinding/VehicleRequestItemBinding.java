/*
 * Builds a request row's binding in two steps: inflate creates vehicle_request_item and casts its
 * top view to LinearLayout, then the constructor fills the title, icon and body fields by id
 * lookups under that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** View binding of vehicle_request_item: a driver's request row with its state icon and message. */
public final class VehicleRequestItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  @NonNull public final ImageView iconImage;
  @NonNull public final TextView bodyText;

  private VehicleRequestItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findChildViewById searches the root's descendants, not the root itself. The lookups run in
    // the constructor, so the fields are fixed once the binding exists.
    this.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    this.iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
    this.bodyText = ViewBindings.findChildViewById(rootView, R.id.bodyText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.vehicle_request_item, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return new VehicleRequestItemBinding(root);
  }
}
