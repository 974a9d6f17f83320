/*
 * Gives typed access to a form layout with a FrameLayout root that contains a ScrollView, two
 * GroupStyleLinearLayout groups, two TextInputEditText fields, two MaterialButtons, an ImageView
 * and a TextView. inflate creates the tree and delegates to bind. bind validates every required
 * child before building the object, so a bound instance never holds a null field. The public
 * fields are the only state, and they are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormScrollBinding2 implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final MaterialButton primaryButton;

  @NonNull public final ImageView imageView;

  @NonNull public final GroupStyleLinearLayout firstGroup;

  @NonNull public final TextView label;

  @NonNull public final TextInputEditText firstInput;

  @NonNull public final MaterialButton secondaryButton;

  @NonNull public final FrameLayout container;

  @NonNull public final GroupStyleLinearLayout secondGroup;

  @NonNull public final ScrollView scrollView;

  @NonNull public final TextInputEditText secondInput;

  private FormScrollBinding2(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton primaryButton, @NonNull final ImageView imageView,
      @NonNull final GroupStyleLinearLayout firstGroup, @NonNull final TextView label,
      @NonNull final TextInputEditText firstInput, @NonNull final MaterialButton secondaryButton,
      @NonNull final FrameLayout container, @NonNull final GroupStyleLinearLayout secondGroup,
      @NonNull final ScrollView scrollView, @NonNull final TextInputEditText secondInput) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.firstGroup = firstGroup;
    this.label = label;
    this.firstInput = firstInput;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.secondGroup = secondGroup;
    this.scrollView = scrollView;
    this.secondInput = secondInput;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the form root rather than parent; attaching
    // is then done by hand with addView, which needs a non-null parent.
    final View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding2 bind(@NonNull final View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any id is checked. The container field therefore refers to the
    // same object as rootView.
    final FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      // findChildViewById searches below rootView through its children, so the root itself never
      // matches an id. The generic result is cast at the assignment, so a view of the wrong type
      // throws ClassCastException, not the missing-view error.
      id = 2131362344;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362436;
      final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363060;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363483;
      final GroupStyleLinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131363592;
      final GroupStyleLinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131364017;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364231;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131364526;
      final TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131364572;
      final TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The constructor takes its arguments in field order, not lookup order, so a new view must
      // be added at the same position in both the parameter list and this call.
      return new FormScrollBinding2((FrameLayout) rootView, primaryButton, imageView, firstGroup,
          label, firstInput, secondaryButton, container, secondGroup, scrollView, secondInput);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the first view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
