/*
 * Binds a toolbar-and-scroll form whose root is a ConstraintLayout, exposing its required children
 * as typed fields together with a nested binding for an included section. inflate loads the layout
 * and calls bind. bind checks each required child in a fixed order, builds the nested
 * RadioSettingsBinding4 from the included view, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final Button button;

  @NonNull
  public final GroupStyleLinearLayout groupLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  /**
   * Built by RadioSettingsBinding4.bind from the view with id included, so it is a separate
   * binding object rather than a View.
   */
  @NonNull
  public final RadioSettingsBinding4 includedBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ScrollFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton materialButton, @NonNull Button button,
      @NonNull GroupStyleLinearLayout groupLayout, @NonNull TextInputEditText inputEditText,
      @NonNull RadioSettingsBinding4 includedBinding, @NonNull ScrollView scrollView,
      @NonNull TextView titleView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.button = button;
    this.groupLayout = groupLayout;
    this.inputEditText = inputEditText;
    this.includedBinding = includedBinding;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the new root, not parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This layout uses button1 for the MaterialButton, while button2 is a plain Button. A root
      // that is not a ViewGroup fails at this first lookup, since findChildViewById then returns
      // null.
      id = R.id.button1;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      GroupStyleLinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText1;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // The included view is checked for presence first, so a missing include is reported by its
      // id like any other view.
      id = R.id.included;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Any exception from RadioSettingsBinding4.bind propagates out directly and is not reported
      // through the missingId path below. The local named includedBinding holds the raw View; the
      // field of that name receives this result.
      RadioSettingsBinding4 binding_included = RadioSettingsBinding4.bind(includedBinding);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and another root type throws
      // ClassCastException even after every child was found.
      return new ScrollFormBinding((ConstraintLayout) rootView, materialButton, button, groupLayout,
          inputEditText, binding_included, scrollView, titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
