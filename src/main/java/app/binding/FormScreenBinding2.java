/*
 * Holds typed references to the views of the form_screen2 layout: a root ConstraintLayout and
 * forty-four named children, among them two series of six EditText fields, several images, text
 * labels, section layouts, a progress indicator, a toolbar and three buttons. inflate builds the
 * view tree detached, optionally attaches it, and then calls bind. bind looks up every child by id
 * in a fixed order and calls the private constructor only when all are found, so an instance never
 * holds a missing view. If any lookup fails, bind throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding2 implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id primaryButton, not saveButton, so a change to that id in the
   * layout must be matched in bind.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * Looked up by the id formTitleText; subtitleText likewise comes from formSubtitleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * First of six EditText fields in the email series. The six are separate fields, so code that
   * walks them must name each one.
   */
  @NonNull
  public final EditText etEmailVerifyNum1;

  @NonNull
  public final EditText etEmailVerifyNum2;

  @NonNull
  public final EditText etEmailVerifyNum3;

  @NonNull
  public final EditText etEmailVerifyNum4;

  @NonNull
  public final EditText etEmailVerifyNum5;

  @NonNull
  public final EditText etEmailVerifyNum6;

  /**
   * First of the six mobile EditText fields, bound in the same 1-to-6 order as the email series.
   */
  @NonNull
  public final EditText etMobileVerifyNum1;

  @NonNull
  public final EditText etMobileVerifyNum2;

  @NonNull
  public final EditText etMobileVerifyNum3;

  @NonNull
  public final EditText etMobileVerifyNum4;

  @NonNull
  public final EditText etMobileVerifyNum5;

  @NonNull
  public final EditText etMobileVerifyNum6;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView ivEmailDelete;

  @NonNull
  public final ImageView ivMoibleDelete;

  @NonNull
  public final TextView mobileResendText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout headerSection;

  /**
   * Bound from the layout id row_start; rowEnd comes from row_end.
   */
  @NonNull
  public final LinearLayoutCompat rowStart;

  @NonNull
  public final LinearLayoutCompat rowEnd;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final LinearLayoutCompat optionsRowStart;

  @NonNull
  public final LinearLayoutCompat optionsRowEnd;

  @NonNull
  public final LinearLayout llStepProgress;

  @NonNull
  public final TextView statusText;

  /**
   * Declared as a material LinearProgressIndicator, so the lookup result is cast to that class and
   * a plain ProgressBar under this id would fail with a ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  /**
   * The view under id toolbar must be a MaterialToolbar or a subclass of it for the cast in bind
   * to succeed.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView suffixText;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * argument order in bind's return statement: many parameters share a type, so a swap would still
   * compile and silently bind the wrong view.
   */
  private FormScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton saveButton,
      @NonNull Button cancelButton, @NonNull ImageView avatarImage, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull EditText etEmailVerifyNum1, @NonNull EditText etEmailVerifyNum2,
      @NonNull EditText etEmailVerifyNum3, @NonNull EditText etEmailVerifyNum4, @NonNull EditText etEmailVerifyNum5,
      @NonNull EditText etEmailVerifyNum6, @NonNull EditText etMobileVerifyNum1, @NonNull EditText etMobileVerifyNum2,
      @NonNull EditText etMobileVerifyNum3, @NonNull EditText etMobileVerifyNum4,
      @NonNull EditText etMobileVerifyNum5, @NonNull EditText etMobileVerifyNum6,
      @NonNull ImageView previewImage, @NonNull ImageView thumbnailImage,
      @NonNull ImageView ivEmailDelete, @NonNull ImageView ivMoibleDelete, @NonNull TextView mobileResendText,
      @NonNull TextView captionText, @NonNull TextView hintText,
      @NonNull LinearLayout headerSection, @NonNull LinearLayoutCompat rowStart,
      @NonNull LinearLayoutCompat rowEnd, @NonNull LinearLayout footerSection,
      @NonNull LinearLayoutCompat optionsRowStart, @NonNull LinearLayoutCompat optionsRowEnd,
      @NonNull LinearLayout llStepProgress, @NonNull TextView statusText,
      @NonNull LinearProgressIndicator progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView errorText, @NonNull TextView helperText, @NonNull MaterialToolbar toolbar,
      @NonNull TextView summaryText, @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull TextView suffixText, @NonNull Button submitButton) {
    // Each reference is stored as given; nothing is looked up again later, so all fields stay tied
    // to this one view tree.
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.etEmailVerifyNum1 = etEmailVerifyNum1;
    this.etEmailVerifyNum2 = etEmailVerifyNum2;
    this.etEmailVerifyNum3 = etEmailVerifyNum3;
    this.etEmailVerifyNum4 = etEmailVerifyNum4;
    this.etEmailVerifyNum5 = etEmailVerifyNum5;
    this.etEmailVerifyNum6 = etEmailVerifyNum6;
    this.etMobileVerifyNum1 = etMobileVerifyNum1;
    this.etMobileVerifyNum2 = etMobileVerifyNum2;
    this.etMobileVerifyNum3 = etMobileVerifyNum3;
    this.etMobileVerifyNum4 = etMobileVerifyNum4;
    this.etMobileVerifyNum5 = etMobileVerifyNum5;
    this.etMobileVerifyNum6 = etMobileVerifyNum6;
    this.previewImage = previewImage;
    this.thumbnailImage = thumbnailImage;
    this.ivEmailDelete = ivEmailDelete;
    this.ivMoibleDelete = ivMoibleDelete;
    this.mobileResendText = mobileResendText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.headerSection = headerSection;
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.footerSection = footerSection;
    this.optionsRowStart = optionsRowStart;
    this.optionsRowEnd = optionsRowEnd;
    this.llStepProgress = llStepProgress;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.errorText = errorText;
    this.helperText = helperText;
    this.toolbar = toolbar;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.suffixText = suffixText;
    this.submitButton = submitButton;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates form_screen2 with attachToRoot false even when attaching, so parent only supplies
   * layout parameters, and then adds the root by hand. A true attachToParent therefore needs a
   * non-null parent.
   */
  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_screen2, parent, false);
    if (attachToParent) {
      // Done before bind, so the returned binding's root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fetches each required child by id in declaration order. Any null ends the labeled block early
   * while id still holds the id that failed, and the code after the block turns it into an
   * exception. For example, if only etEmailVerifyNum3 is absent, the first nine lookups succeed,
   * id is set to R.id.etEmailVerifyNum3, that lookup returns null, and the exception message ends
   * with that id's full resource name.
   */
  @NonNull
  public static FormScreenBinding2 bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it names the view that was not found.
    int id;
    // The block ends in a return, so the lines after it are reached only through a break.
    missingId: {
      // The id is primaryButton while the field is saveButton; both the id and the MaterialButton
      // class must match the layout.
      id = R.id.primaryButton;
      // findChildViewById returns null when no view below rootView has this id, and its result is
      // cast to the declared type on assignment.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Title and subtitle use form-prefixed ids, unlike their field names.
      id = R.id.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The email series is checked 1 to 6 before the mobile series, so when fields are missing
      // from both series the error names the email one.
      id = R.id.etEmailVerifyNum1;
      EditText etEmailVerifyNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerifyNum1 == null) {
        break missingId;
      }

      id = R.id.etEmailVerifyNum2;
      EditText etEmailVerifyNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerifyNum2 == null) {
        break missingId;
      }

      id = R.id.etEmailVerifyNum3;
      EditText etEmailVerifyNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerifyNum3 == null) {
        break missingId;
      }

      id = R.id.etEmailVerifyNum4;
      EditText etEmailVerifyNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerifyNum4 == null) {
        break missingId;
      }

      id = R.id.etEmailVerifyNum5;
      EditText etEmailVerifyNum5 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerifyNum5 == null) {
        break missingId;
      }

      id = R.id.etEmailVerifyNum6;
      EditText etEmailVerifyNum6 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailVerifyNum6 == null) {
        break missingId;
      }

      // The mobile series follows, in the same 1-to-6 order as the email series above.
      id = R.id.etMobileVerifyNum1;
      EditText etMobileVerifyNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileVerifyNum1 == null) {
        break missingId;
      }

      id = R.id.etMobileVerifyNum2;
      EditText etMobileVerifyNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileVerifyNum2 == null) {
        break missingId;
      }

      id = R.id.etMobileVerifyNum3;
      EditText etMobileVerifyNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileVerifyNum3 == null) {
        break missingId;
      }

      id = R.id.etMobileVerifyNum4;
      EditText etMobileVerifyNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileVerifyNum4 == null) {
        break missingId;
      }

      id = R.id.etMobileVerifyNum5;
      EditText etMobileVerifyNum5 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileVerifyNum5 == null) {
        break missingId;
      }

      id = R.id.etMobileVerifyNum6;
      EditText etMobileVerifyNum6 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileVerifyNum6 == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The two delete icons are checked back to back, email first.
      id = R.id.ivEmailDelete;
      ImageView ivEmailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailDelete == null) {
        break missingId;
      }

      id = R.id.ivMoibleDelete;
      ImageView ivMoibleDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMoibleDelete == null) {
        break missingId;
      }

      id = R.id.mobileResendText;
      TextView mobileResendText = ViewBindings.findChildViewById(rootView, id);
      if (mobileResendText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.headerSection;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      // These layout ids use underscores (row_start, row_end) while the fields use camel case.
      id = R.id.row_start;
      LinearLayoutCompat rowStart = ViewBindings.findChildViewById(rootView, id);
      if (rowStart == null) {
        break missingId;
      }

      id = R.id.row_end;
      LinearLayoutCompat rowEnd = ViewBindings.findChildViewById(rootView, id);
      if (rowEnd == null) {
        break missingId;
      }

      id = R.id.footerSection;
      LinearLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.optionsRowStart;
      LinearLayoutCompat optionsRowStart = ViewBindings.findChildViewById(rootView, id);
      if (optionsRowStart == null) {
        break missingId;
      }

      id = R.id.optionsRowEnd;
      LinearLayoutCompat optionsRowEnd = ViewBindings.findChildViewById(rootView, id);
      if (optionsRowEnd == null) {
        break missingId;
      }

      id = R.id.llStepProgress;
      LinearLayout llStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (llStepProgress == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view of another class under this id throws ClassCastException here instead of yielding
      // null, so that case never reaches the missing-view message.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.suffixText;
      TextView suffixText = ViewBindings.findChildViewById(rootView, id);
      if (suffixText == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all forty-four views were found.
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a tree whose top view is another ViewGroup
      // throws ClassCastException even when every child is present.
      return new FormScreenBinding2((ConstraintLayout) rootView, saveButton, cancelButton,
          avatarImage, logoImage, titleText, subtitleText, footerText, etEmailVerifyNum1,
          etEmailVerifyNum2, etEmailVerifyNum3, etEmailVerifyNum4, etEmailVerifyNum5, etEmailVerifyNum6, etMobileVerifyNum1, etMobileVerifyNum2,
          etMobileVerifyNum3, etMobileVerifyNum4, etMobileVerifyNum5, etMobileVerifyNum6, previewImage, thumbnailImage,
          ivEmailDelete, ivMoibleDelete, mobileResendText, captionText, hintText, headerSection, rowStart, rowEnd,
          footerSection, optionsRowStart, optionsRowEnd, llStepProgress, statusText, progressBar,
          scrollView, errorText, helperText, toolbar, summaryText, valueText, unitText, suffixText,
          submitButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
