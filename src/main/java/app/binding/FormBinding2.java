/*
 * Binds the form2 layout: inflate builds the view tree and passes its root to bind, which finds
 * twenty required child views by id and hands them to the private constructor. The lookups run in
 * a fixed order. The first id that is not found stops the work and is reported in a
 * NullPointerException, so a caller never receives a half-filled binding. Apart from the root
 * cast, nothing else is checked, and the object holds only view references with no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of R.layout.form2, all found once in bind. Each field is non-null and belongs to
 * the tree returned by getRoot.
 */
public final class FormBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind was given, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final MaterialButton submitButton;

  public final TextView subtitleView;

  /**
   * The seven GroupStyleLinearLayout fields, groupA through groupG, are each found by their own
   * id; the class does not tie any group to an input field.
   */
  public final GroupStyleLinearLayout groupA;

  public final GroupStyleLinearLayout groupB;

  public final GroupStyleLinearLayout groupC;

  public final GroupStyleLinearLayout groupD;

  public final GroupStyleLinearLayout groupE;

  public final GroupStyleLinearLayout groupF;

  public final GroupStyleLinearLayout groupG;

  public final ScrollView scrollView;

  public final TextInputEditText nameInput;

  public final MaterialToolbar toolbar;

  public final TextInputEditText inputA;

  public final TextInputEditText inputB;

  public final TextInputEditText inputC;

  public final TextInputEditText inputD;

  public final TextInputEditText inputE;

  public final TextInputEditText inputF;

  public final TextInputEditText inputG;

  public final TextView footerView;

  /**
   * Private, so bind is the only way to get an instance, and it passes in only views it has
   * already found.
   */
  private FormBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull TextView subtitleView, @NonNull GroupStyleLinearLayout groupA,
      @NonNull GroupStyleLinearLayout groupB, @NonNull GroupStyleLinearLayout groupC,
      @NonNull GroupStyleLinearLayout groupD, @NonNull GroupStyleLinearLayout groupE,
      @NonNull GroupStyleLinearLayout groupF, @NonNull GroupStyleLinearLayout groupG,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText nameInput,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText inputA,
      @NonNull TextInputEditText inputB, @NonNull TextInputEditText inputC,
      @NonNull TextInputEditText inputD, @NonNull TextInputEditText inputE,
      @NonNull TextInputEditText inputF, @NonNull TextInputEditText inputG,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.subtitleView = subtitleView;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.groupD = groupD;
    this.groupE = groupE;
    this.groupF = groupF;
    this.groupG = groupG;
    this.scrollView = scrollView;
    this.nameInput = nameInput;
    this.toolbar = toolbar;
    this.inputA = inputA;
    this.inputB = inputB;
    this.inputC = inputC;
    this.inputD = inputD;
    this.inputE = inputE;
    this.inputF = inputF;
    this.inputG = inputG;
    this.footerView = footerView;
  }

  /**
   * Satisfies ViewBinding by returning the view bind received, so a binding made by inflate
   * returns the freshly inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root; attachment is then done by hand with addView.
    View root = inflater.inflate(R.layout.form2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate and a direct call to bind fail the same way on a
    // missing view.
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so on a break the variable names the view that was
    // not found. For example, if submit_button is present but subtitle_view is not, the message
    // names subtitle_view and the later ids are never searched.
    missingId: {
      id = R.id.submit_button;
      // findChildViewById searches the children of the root and their subtrees, never the root
      // itself, and returns null when no view has the id.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.group_a;
      GroupStyleLinearLayout groupA = ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.group_b;
      GroupStyleLinearLayout groupB = ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.group_c;
      GroupStyleLinearLayout groupC = ViewBindings.findChildViewById(rootView, id);
      if (groupC == null) {
        break missingId;
      }

      id = R.id.group_d;
      GroupStyleLinearLayout groupD = ViewBindings.findChildViewById(rootView, id);
      if (groupD == null) {
        break missingId;
      }

      id = R.id.group_e;
      GroupStyleLinearLayout groupE = ViewBindings.findChildViewById(rootView, id);
      if (groupE == null) {
        break missingId;
      }

      id = R.id.group_f;
      GroupStyleLinearLayout groupF = ViewBindings.findChildViewById(rootView, id);
      if (groupF == null) {
        break missingId;
      }

      id = R.id.group_g;
      GroupStyleLinearLayout groupG = ViewBindings.findChildViewById(rootView, id);
      if (groupG == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.input_a;
      TextInputEditText inputA = ViewBindings.findChildViewById(rootView, id);
      if (inputA == null) {
        break missingId;
      }

      id = R.id.input_b;
      TextInputEditText inputB = ViewBindings.findChildViewById(rootView, id);
      if (inputB == null) {
        break missingId;
      }

      id = R.id.input_c;
      TextInputEditText inputC = ViewBindings.findChildViewById(rootView, id);
      if (inputC == null) {
        break missingId;
      }

      id = R.id.input_d;
      TextInputEditText inputD = ViewBindings.findChildViewById(rootView, id);
      if (inputD == null) {
        break missingId;
      }

      id = R.id.input_e;
      TextInputEditText inputE = ViewBindings.findChildViewById(rootView, id);
      if (inputE == null) {
        break missingId;
      }

      id = R.id.input_f;
      TextInputEditText inputF = ViewBindings.findChildViewById(rootView, id);
      if (inputF == null) {
        break missingId;
      }

      id = R.id.input_g;
      TextInputEditText inputG = ViewBindings.findChildViewById(rootView, id);
      if (inputG == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FormBinding2((LinearLayout) rootView, submitButton, subtitleView, groupA, groupB,
          groupC, groupD, groupE, groupF, groupG, scrollView, nameInput, toolbar, inputA, inputB,
          inputC, inputD, inputE, inputF, inputG, footerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
