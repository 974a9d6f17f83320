/*
 * Finds thirteen required views under a LinearLayout root by ID and holds them in typed fields.
 * The inflate methods build the root from lump_sum_detail and pass it to bind, which throws and
 * names the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.appbar.MaterialToolbar;
import android.widget.TextView;

/** Views of R.layout.lump_sum_detail. */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bound to lump_sum_status.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound to lump_sum_vrm.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Bound to lump_sum_period.
   */
  @NonNull
  public final TextView addressText;

  /**
   * Bound to lump_sum_toll; lump_sum_total is held by nameText.
   */
  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout llSurcharge;

  /**
   * Bound to lump_sum_surcharge.
   */
  @NonNull
  public final TextView amountText;

  /**
   * Bound to lump_sum_total.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout llPaidInfo;

  /**
   * Bound to lump_sum_paid_date.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Bound to lump_sum_paid_method.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Bound to lump_sum_reference.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Bound to lump_sum_pay.
   */
  @NonNull
  public final MaterialButton backButton;

  private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView footerText, @NonNull TextView addressText, @NonNull TextView totalText, @NonNull LinearLayout llSurcharge, @NonNull TextView amountText, @NonNull TextView nameText, @NonNull LinearLayout llPaidInfo, @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView noteText, @NonNull MaterialButton backButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.footerText = footerText;
    this.addressText = addressText;
    this.totalText = totalText;
    this.llSurcharge = llSurcharge;
    this.amountText = amountText;
    this.nameText = nameText;
    this.llPaidInfo = llPaidInfo;
    this.dateText = dateText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so it ignores the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the call returns the new root, which bind needs; with
    // attach true it would return parent instead. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lump_sum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id at the first absent view, and
    // later views are not searched.
    missingId: {
      id = R.id.lump_sum_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.lump_sum_status;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lump_sum_vrm;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.lump_sum_period;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.lump_sum_toll;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The two row layouts are looked up like the text views, so a layout without them fails just
      // the same.
      id = R.id.lump_sum_surcharge_row;
      LinearLayout llSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (llSurcharge == null) {
        break missingId;
      }

      id = R.id.lump_sum_surcharge;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.lump_sum_total;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.lump_sum_paid_info;
      LinearLayout llPaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPaidInfo == null) {
        break missingId;
      }

      id = R.id.lump_sum_paid_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.lump_sum_paid_method;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.lump_sum_reference;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.lump_sum_pay;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after every lookup has passed.
      return new ActivityDetailBinding((LinearLayout) rootView, toolbar, titleText, footerText, addressText, totalText, llSurcharge, amountText, nameText, llPaidInfo, dateText, statusText, noteText, backButton);
    }
    // Reached only through a break. For example, the message carries the lump_sum_pay name when
    // only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
