/*
 * Binds the radio_settings layout: a LinearLayout root with five row layouts, five
 * MaterialRadioButtons, two RadioGroups, a title and a toolbar. inflate inflates and optionally
 * attaches the tree, then defers to bind. bind searches fourteen child ids in order and stops at
 * the first missing one with a NullPointerException naming it. contentLayout is not searched but
 * taken from the root, so it and getRoot refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioSettingsBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * rowA to rowE and radioA to radioE are separate lookups; the binding does not pair a row with a
   * radio button or check which RadioGroup a button belongs to.
   */
  public final LinearLayout rowA;

  public final LinearLayout rowB;

  public final LinearLayout rowC;

  public final LinearLayout rowD;

  public final LinearLayout rowE;

  public final MaterialRadioButton radioA;

  public final MaterialRadioButton radioB;

  public final MaterialRadioButton radioC;

  public final MaterialRadioButton radioD;

  public final MaterialRadioButton radioE;

  public final LinearLayout contentLayout;

  /**
   * Two RadioGroups are held, and each keeps its own checked state, so a button is exclusive only
   * with buttons in the same group.
   */
  public final RadioGroup radioGroupA;

  public final RadioGroup radioGroupB;

  public final TextView titleView;

  public final MaterialToolbar toolbar;

  private RadioSettingsBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout rowA,
      @NonNull LinearLayout rowB, @NonNull LinearLayout rowC, @NonNull LinearLayout rowD,
      @NonNull LinearLayout rowE, @NonNull MaterialRadioButton radioA,
      @NonNull MaterialRadioButton radioB, @NonNull MaterialRadioButton radioC,
      @NonNull MaterialRadioButton radioD, @NonNull MaterialRadioButton radioE,
      @NonNull LinearLayout contentLayout, @NonNull RadioGroup radioGroupA,
      @NonNull RadioGroup radioGroupB, @NonNull TextView titleView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.rowD = rowD;
    this.rowE = rowE;
    this.radioA = radioA;
    this.radioB = radioB;
    this.radioC = radioC;
    this.radioD = radioD;
    this.radioE = radioE;
    this.contentLayout = contentLayout;
    this.radioGroupA = radioGroupA;
    this.radioGroupB = radioGroupB;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a non-null parent can supply layout params; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.radio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSettingsBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.row_a;
      LinearLayout rowA = ViewBindings.findChildViewById(rootView, id);
      if (rowA == null) {
        break missingId;
      }

      id = R.id.row_b;
      LinearLayout rowB = ViewBindings.findChildViewById(rootView, id);
      if (rowB == null) {
        break missingId;
      }

      id = R.id.row_c;
      LinearLayout rowC = ViewBindings.findChildViewById(rootView, id);
      if (rowC == null) {
        break missingId;
      }

      id = R.id.row_d;
      LinearLayout rowD = ViewBindings.findChildViewById(rootView, id);
      if (rowD == null) {
        break missingId;
      }

      id = R.id.row_e;
      LinearLayout rowE = ViewBindings.findChildViewById(rootView, id);
      if (rowE == null) {
        break missingId;
      }

      // The radio buttons are searched after all five rows, so a missing row is reported even when
      // a button is also missing.
      id = R.id.radio_a;
      MaterialRadioButton radioA = ViewBindings.findChildViewById(rootView, id);
      if (radioA == null) {
        break missingId;
      }

      id = R.id.radio_b;
      MaterialRadioButton radioB = ViewBindings.findChildViewById(rootView, id);
      if (radioB == null) {
        break missingId;
      }

      id = R.id.radio_c;
      MaterialRadioButton radioC = ViewBindings.findChildViewById(rootView, id);
      if (radioC == null) {
        break missingId;
      }

      id = R.id.radio_d;
      MaterialRadioButton radioD = ViewBindings.findChildViewById(rootView, id);
      if (radioD == null) {
        break missingId;
      }

      id = R.id.radio_e;
      MaterialRadioButton radioE = ViewBindings.findChildViewById(rootView, id);
      if (radioE == null) {
        break missingId;
      }

      // Taking the root directly cannot break out of the block. A root that is not a LinearLayout
      // throws ClassCastException here, after the ten row and button lookups but before the radio
      // groups are searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.radio_group_a;
      RadioGroup radioGroupA = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupA == null) {
        break missingId;
      }

      id = R.id.radio_group_b;
      RadioGroup radioGroupB = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupB == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as contentLayout; all fourteen looked-up views are
      // known to be non-null at this point.
      return new RadioSettingsBinding2((LinearLayout) rootView, rowA, rowB, rowC, rowD, rowE,
          radioA, radioB, radioC, radioD, radioE, contentLayout, radioGroupA, radioGroupB,
          titleView, toolbar);
    }
    // getResourceName turns the id left by the last assignment into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
