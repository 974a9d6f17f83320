/*
 * Binds a large form layout with a toolbar, twelve text inputs, four images and several grouped
 * sections, exposing each of its 42 required children as a typed field beside the ConstraintLayout
 * root. inflate loads the layout, attaches it to parent when asked and hands the root to bind.
 * bind looks the children up one by one in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so an instance either holds every view or is never built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id button, while the next field, button, is found by button2, so field names do not
   * follow the ids.
   */
  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final Button button;

  /**
   * topLayout and bottomLayout come from constraintLayout2 and constraintLayout3. Both are
   * children of the root, never the root itself, which findChildViewById does not match.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * titleView, subtitleView and captionView come from text1, subtitle and textView5 respectively.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  /**
   * input1 through input12 map to editTextText, then editTextText2 up to editTextText12. The first
   * id has no number, and from input2 on the field number equals the id suffix.
   */
  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  @NonNull
  public final EditText input5;

  @NonNull
  public final EditText input6;

  @NonNull
  public final EditText input7;

  @NonNull
  public final EditText input8;

  @NonNull
  public final EditText input9;

  @NonNull
  public final EditText input10;

  @NonNull
  public final EditText input11;

  @NonNull
  public final EditText input12;

  /**
   * imageView1 through imageView4 map to ids imageView4 through imageView7, an offset of three.
   * For example, imageView2 is found by R.id.imageView5, and the field imageView4 by
   * R.id.imageView7, not by R.id.imageView4.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * valueView1 and valueView2 are found by textView23 and textView38.
   */
  @NonNull
  public final TextView valueView1;

  @NonNull
  public final TextView valueView2;

  /**
   * sectionLayout1 to sectionLayout4 map to linearLayoutCompat3, 4, 6 and 7. No field uses
   * linearLayoutCompat5, so sectionLayout3 is found by linearLayoutCompat6.
   */
  @NonNull
  public final LinearLayoutCompat sectionLayout1;

  @NonNull
  public final LinearLayoutCompat sectionLayout2;

  @NonNull
  public final LinearLayoutCompat sectionLayout3;

  @NonNull
  public final LinearLayoutCompat sectionLayout4;

  /**
   * Found by linearLayout5 and typed as a plain LinearLayout, unlike the four LinearLayoutCompat
   * sections.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * infoView, with no number, comes from textView3 and is separate from infoView1 through
   * infoView6.
   */
  @NonNull
  public final TextView infoView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * labelView1 and labelView2 come from textView24 and textView29.
   */
  @NonNull
  public final TextView labelView1;

  @NonNull
  public final TextView labelView2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * infoView1 is found by textView41 and infoView2 by textView40, so these two run opposite to the
   * ids. infoView3 to infoView6 follow textView42 to textView45 in order.
   */
  @NonNull
  public final TextView infoView1;

  @NonNull
  public final TextView infoView2;

  @NonNull
  public final TextView infoView3;

  @NonNull
  public final TextView infoView4;

  @NonNull
  public final TextView infoView5;

  @NonNull
  public final TextView infoView6;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is set
   * once and is never null.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton materialButton,
      @NonNull Button button, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView, @NonNull EditText input1,
      @NonNull EditText input2, @NonNull EditText input3, @NonNull EditText input4,
      @NonNull EditText input5, @NonNull EditText input6, @NonNull EditText input7,
      @NonNull EditText input8, @NonNull EditText input9, @NonNull EditText input10,
      @NonNull EditText input11, @NonNull EditText input12, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView valueView1, @NonNull TextView valueView2,
      @NonNull LinearLayoutCompat sectionLayout1, @NonNull LinearLayoutCompat sectionLayout2,
      @NonNull LinearLayoutCompat sectionLayout3, @NonNull LinearLayoutCompat sectionLayout4,
      @NonNull LinearLayout linearLayout, @NonNull TextView infoView,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView labelView1, @NonNull TextView labelView2, @NonNull MaterialToolbar toolbar,
      @NonNull TextView infoView1, @NonNull TextView infoView2, @NonNull TextView infoView3,
      @NonNull TextView infoView4, @NonNull TextView infoView5, @NonNull TextView infoView6) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.button = button;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.input10 = input10;
    this.input11 = input11;
    this.input12 = input12;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.sectionLayout4 = sectionLayout4;
    this.linearLayout = linearLayout;
    this.infoView = infoView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.toolbar = toolbar;
    this.infoView1 = infoView1;
    this.infoView2 = infoView2;
    this.infoView3 = infoView3;
    this.infoView4 = infoView4;
    this.infoView5 = infoView5;
    this.infoView6 = infoView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that the inflater returns the form's root instead of parent. Parent,
    // if given, still supplies layout params, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so after a break the id variable still names the
    // view that was not found.
    missingId: {
      id = R.id.button;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a view fails here
      // and the message names button.
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.button2;
      // A view with id button2 that is not a Button fails with ClassCastException rather than the
      // missing-id message, because the generic result is cast on assignment.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.editTextText;
      // Lookup order decides the message when several views are missing. For example, with both
      // editTextText and toolbar absent, the exception names editTextText.
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.editTextText2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.editTextText3;
      EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.editTextText4;
      EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.editTextText5;
      EditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = R.id.editTextText6;
      EditText input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = R.id.editTextText7;
      EditText input7 = ViewBindings.findChildViewById(rootView, id);
      if (input7 == null) {
        break missingId;
      }

      id = R.id.editTextText8;
      EditText input8 = ViewBindings.findChildViewById(rootView, id);
      if (input8 == null) {
        break missingId;
      }

      id = R.id.editTextText9;
      EditText input9 = ViewBindings.findChildViewById(rootView, id);
      if (input9 == null) {
        break missingId;
      }

      id = R.id.editTextText10;
      EditText input10 = ViewBindings.findChildViewById(rootView, id);
      if (input10 == null) {
        break missingId;
      }

      id = R.id.editTextText11;
      EditText input11 = ViewBindings.findChildViewById(rootView, id);
      if (input11 == null) {
        break missingId;
      }

      id = R.id.editTextText12;
      EditText input12 = ViewBindings.findChildViewById(rootView, id);
      if (input12 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView valueView1 = ViewBindings.findChildViewById(rootView, id);
      if (valueView1 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView valueView2 = ViewBindings.findChildViewById(rootView, id);
      if (valueView2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat sectionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat sectionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat6;
      LinearLayoutCompat sectionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat7;
      LinearLayoutCompat sectionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is checked after 35 other views, so a layout without it reports the missing
      // toolbar only when all earlier views are present.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView infoView1 = ViewBindings.findChildViewById(rootView, id);
      if (infoView1 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView infoView2 = ViewBindings.findChildViewById(rootView, id);
      if (infoView2 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView infoView3 = ViewBindings.findChildViewById(rootView, id);
      if (infoView3 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView infoView4 = ViewBindings.findChildViewById(rootView, id);
      if (infoView4 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView infoView5 = ViewBindings.findChildViewById(rootView, id);
      if (infoView5 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView infoView6 = ViewBindings.findChildViewById(rootView, id);
      if (infoView6 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and a different root type throws
      // ClassCastException here even though every child was found.
      return new FormBinding((ConstraintLayout) rootView, materialButton, button, topLayout,
          bottomLayout, titleView, subtitleView, captionView, input1, input2, input3, input4, input5,
          input6, input7, input8, input9, input10, input11, input12, imageView1, imageView2,
          imageView3, imageView4, valueView1, valueView2, sectionLayout1, sectionLayout2,
          sectionLayout3, sectionLayout4, linearLayout, infoView, relativeLayout1, relativeLayout2,
          labelView1, labelView2, toolbar, infoView1, infoView2, infoView3, infoView4, infoView5,
          infoView6);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException for an id not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
