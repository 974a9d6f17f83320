/*
 * Inflates the settings screen layout, or binds an existing instance of it, and exposes its
 * buttons, labels, nested layouts, radio group with two radio buttons, scroll area, toolbar and
 * text field as typed fields. bind resolves each child ID in a fixed order and throws on the first
 * missing one. The header is handled differently: it is bound into a nested ItemImageButtonBinding
 * rather than kept as a view. getRoot returns the view bind was given, cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton controls1;

  @NonNull
  public final Button controls2;

  /**
   * Holds a binding object rather than a View, obtained from the header_container view during
   * bind.
   */
  @NonNull
  public final ItemImageButtonBinding headerContainer;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final GroupStyleLinearLayout linearLayout45;

  @NonNull
  public final LinearLayout linearLayout46;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton radioGroup1;

  @NonNull
  public final MaterialRadioButton radioGroup2;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText valueField;

  private ActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton controls1, @NonNull Button controls2,
      @NonNull ItemImageButtonBinding headerContainer, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull LinearLayout linearLayout17,
      @NonNull GroupStyleLinearLayout linearLayout45, @NonNull LinearLayout linearLayout46,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton radioGroup1,
      @NonNull MaterialRadioButton radioGroup2, @NonNull ScrollView scrollContent,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText valueField) {
    this.rootView = rootView;
    this.controls1 = controls1;
    this.controls2 = controls2;
    this.headerContainer = headerContainer;
    this.label1 = label1;
    this.label2 = label2;
    this.linearLayout17 = linearLayout17;
    this.linearLayout45 = linearLayout45;
    this.linearLayout46 = linearLayout46;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
    this.valueField = valueField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done separately so bind gets
    // the inflated root. Calling with attachToParent true and a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton controls1 = ViewBindings.findChildViewById(rootView, id);
      if (controls1 == null) {
        break missingId;
      }

      id = R.id.btn_set_back;
      Button controls2 = ViewBindings.findChildViewById(rootView, id);
      if (controls2 == null) {
        break missingId;
      }

      id = R.id.header_container;
      // The header is first found as a plain View so the null check can report header_container as
      // missing before any nested binding is attempted.
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // This nested bind runs before label_1 and the later IDs are searched, so any exception it
      // raises surfaces ahead of their missing-view checks.
      ItemImageButtonBinding binding_headerContainer = ItemImageButtonBinding.bind(headerContainer);

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout45;
      // The result of findChildViewById is assigned to the declared type without a cast check of
      // its own. A view of another class under this ID therefore fails with ClassCastException
      // here instead of producing the missing-view message.
      GroupStyleLinearLayout linearLayout45 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout45 == null) {
        break missingId;
      }

      id = R.id.linearLayout46;
      LinearLayout linearLayout46 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout46 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_background;
      // radioGroup1 and radioGroup2 are looked up from rootView by their own IDs, radio_background
      // and radio_production, not through the radioGroup view.
      MaterialRadioButton radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radio_production;
      MaterialRadioButton radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value_field;
      TextInputEditText valueField = ViewBindings.findChildViewById(rootView, id);
      if (valueField == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all fourteen lookups succeed, so a root of
      // another type fails here.
      return new ActivitySetBinding((LinearLayout) rootView, controls1, controls2,
          binding_headerContainer, label1, label2, linearLayout17, linearLayout45, linearLayout46,
          radioGroup, radioGroup1, radioGroup2, scrollContent, toolbar, valueField);
    }
    // id still holds the ID that failed. For example, if label_2 is missing the message names it,
    // and the header binding created earlier is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
