/*
 * Binds a settings screen layout, rooted in a ConstraintLayout, to typed fields for eighteen
 * views: a save button, a header text and card, three text inputs, three GroupStyleLinearLayout
 * groups, three rows, a radio group with two radio buttons, a scroll view, a toolbar and a footer
 * text. inflate creates the layout and passes its root to bind. bind looks each view up by ID in a
 * fixed order and constructs the binding only when all eighteen are found; otherwise it throws a
 * NullPointerException naming the first ID that returned null.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SettingsBinding implements ViewBinding {
  /**
   * View passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * The three groups share the type GroupStyleLinearLayout; bind finds them only by ID, so its own
   * behaviour is not involved in binding.
   */
  @NonNull
  public final GroupStyleLinearLayout firstGroup;

  @NonNull
  public final GroupStyleLinearLayout secondGroup;

  @NonNull
  public final GroupStyleLinearLayout thirdGroup;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final LinearLayoutCompat thirdRow;

  /**
   * The radio buttons and their group are separate fields; bind does not check that the buttons
   * sit inside radioGroup.
   */
  @NonNull
  public final MaterialRadioButton firstRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton secondRadio;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * Private; bind is its only caller and passes it only views it has checked for null.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton saveButton,
      @NonNull TextView headerText, @NonNull CardView headerCard,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull GroupStyleLinearLayout firstGroup,
      @NonNull GroupStyleLinearLayout secondGroup, @NonNull GroupStyleLinearLayout thirdGroup,
      @NonNull LinearLayoutCompat firstRow, @NonNull LinearLayoutCompat secondRow,
      @NonNull LinearLayoutCompat thirdRow, @NonNull MaterialRadioButton firstRadio,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton secondRadio,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.headerText = headerText;
    this.headerCard = headerCard;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstRadio = firstRadio;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the settings root rather than parent; parent only
    // supplies layout parameters.
    View root = inflater.inflate(2131558547, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // First lookup; checks stop at the first null, so if the save button is absent its ID is
      // reported whatever else is missing.
      id = 2131362398;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362462;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362645;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = 2131362781;
      // The declared type is enforced by a cast when the generic lookup result is assigned, so a
      // plain EditText under this ID raises ClassCastException rather than the missing-view
      // exception.
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362782;
      // Example: if the first four lookups succeed and this one returns null, id is 2131362782 at
      // the break and that resource name goes into the exception.
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362789;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131363396;
      // Each group is found from rootView by its own ID, not from a shared parent.
      GroupStyleLinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131363397;
      GroupStyleLinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131363398;
      GroupStyleLinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = 2131363432;
      // The rows are LinearLayoutCompat, distinct from the GroupStyleLinearLayout groups above.
      LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131363515;
      LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131363516;
      LinearLayoutCompat thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131363898;
      // Looked up from rootView rather than from radioGroup, and before it, so a missing radio
      // button is reported ahead of a missing group.
      MaterialRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131363899;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131363904;
      // If the seventeen earlier lookups pass in a layout without this button, id ends at
      // 2131363904.
      MaterialRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = 2131364017;
      // Found only by ID; bind does not check where the scroll view sits relative to the other
      // views.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364397;
      // Last of the eighteen checks; passing it means every view was found.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if rootView is another type, even
      // after all lookups succeed.
      return new SettingsBinding((ConstraintLayout) rootView, saveButton, headerText, headerCard,
          nameInput, emailInput, phoneInput, firstGroup, secondGroup, thirdGroup, firstRow,
          secondRow, thirdRow, firstRadio, radioGroup, secondRadio, scrollView, toolbar,
          footerText);
    }
    // Resolves the ID of the failed lookup, still held in id, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
