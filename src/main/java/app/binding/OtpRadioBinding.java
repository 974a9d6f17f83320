/*
 * Gives typed access to a view tree that has a FrameLayout root containing a RadioGroup, two
 * MaterialRadioButtons, two OtpView fields, two TextViews and two GroupStyleLinearLayout groups.
 * The class has no inflate method, so callers must pass an already inflated view to bind. bind
 * fills every field or throws, and each instance is immutable after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mukesh.OtpView;

public final class OtpRadioBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final GroupStyleLinearLayout firstGroup;

  @NonNull public final MaterialRadioButton firstRadio;

  @NonNull public final TextView firstText;

  @NonNull public final OtpView firstOtp;

  @NonNull public final GroupStyleLinearLayout secondGroup;

  @NonNull public final RadioGroup radioGroup;

  @NonNull public final MaterialRadioButton secondRadio;

  @NonNull public final TextView secondText;

  @NonNull public final OtpView secondOtp;

  private OtpRadioBinding(@NonNull final FrameLayout rootView,
      @NonNull final GroupStyleLinearLayout firstGroup,
      @NonNull final MaterialRadioButton firstRadio, @NonNull final TextView firstText,
      @NonNull final OtpView firstOtp, @NonNull final GroupStyleLinearLayout secondGroup,
      @NonNull final RadioGroup radioGroup, @NonNull final MaterialRadioButton secondRadio,
      @NonNull final TextView secondText, @NonNull final OtpView secondOtp) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.firstRadio = firstRadio;
    this.firstText = firstText;
    this.firstOtp = firstOtp;
    this.secondGroup = secondGroup;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.secondText = secondText;
    this.secondOtp = secondOtp;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpRadioBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id in the local, so the exception after the block reports
      // the view that stopped the chain. For example, if only the OtpViews are missing, the first
      // of the two OtpView ids is named.
      id = 2131361796;
      final TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131361800;
      final TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363488;
      final GroupStyleLinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131363540;
      final GroupStyleLinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131363898;
      final MaterialRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131363899;
      // Every view, including both radio buttons, is found from rootView and not from radioGroup.
      // The code therefore checks only that each view exists somewhere under the root, not which
      // container it sits in.
      final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131363904;
      final MaterialRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = 2131364553;
      final OtpView firstOtp = ViewBindings.findChildViewById(rootView, id);
      if (firstOtp == null) {
        break missingId;
      }

      id = 2131364554;
      final OtpView secondOtp = ViewBindings.findChildViewById(rootView, id);
      if (secondOtp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new OtpRadioBinding((FrameLayout) rootView, firstGroup, firstRadio, firstText,
          firstOtp, secondGroup, radioGroup, secondRadio, secondText, secondOtp);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
