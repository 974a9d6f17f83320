/*
 * Resolves the views of one inflated form layout into public final fields, so callers reach them
 * without findViewById. inflate creates the layout and passes its root to bind. bind looks up each
 * required child by ID in a fixed order. It then either builds the binding through the private
 * constructor or throws an exception naming the first missing view. The root is kept privately and
 * returned by getRoot as a LinearLayout, and each bind call performs a fresh lookup.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds references only and never changes the views. Each field is assigned once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
public final class FormBinding3 implements ViewBinding {

   /**
    * Typed to the root's class so that getRoot can return a LinearLayout rather than a plain View.
    * bind casts rootView to match.
    */
   private final LinearLayout rootLayout;

   public final Button btnCancel;

   public final Button btnLinkPics;

   public final MaterialButton btnSubmit;

   public final Button btnLinkPrivacy;

   public final MaterialCheckBox chkIAgree;

   public final TextInputEditText txtTollTagID;

   public final ImageView iconView;

   public final TextView txtIAgree;

   public final TextView labelTwo;

   public final TextView labelThree;

   public final TextView labelFour;

   public final TextView labelFive;

   public final TextView labelSix;

   public final TextView labelSeven;

   public final LinearLayout layoutContainer;

   public final LinearLayout llActivationCode;

   public final LinearLayout llActivationCodeError;

   public final LinearLayout rowFour;

   public final LinearLayout rowFive;

   /**
    * Typed as the custom layout class, so a plain LinearLayout under this ID fails bind's
    * assignment with ClassCastException.
    */
   public final GroupStyleLinearLayout llTollTagID;

   public final LinearProgressIndicator progressBar;

   public final ScrollView scrollView;

   public final MaterialToolbar toolbar;

   public final TextView titleText;

   public final TextInputEditText txtActivationCode;

   public final TextInputEditText txtActivationCode2;

   public final TextView txtActivationCodeError;

   /**
    * Private, so instances come only from bind, which calls it only when every argument was found
    * and is non-null.
    */
   private FormBinding3(LinearLayout rootView, Button btnCancel,
       Button btnLinkPics, MaterialButton btnSubmit,
       Button btnLinkPrivacy, MaterialCheckBox chkIAgree,
       TextInputEditText txtTollTagID, ImageView iconView,
       TextView txtIAgree, TextView labelTwo, TextView labelThree,
       TextView labelFour, TextView labelFive, TextView labelSix,
       TextView labelSeven, LinearLayout layoutContainer, LinearLayout llActivationCode,
       LinearLayout llActivationCodeError, LinearLayout rowFour,
       LinearLayout rowFive, GroupStyleLinearLayout llTollTagID,
       LinearProgressIndicator progressBar, ScrollView scrollView,
       MaterialToolbar toolbar, TextView titleText,
       TextInputEditText txtActivationCode, TextInputEditText txtActivationCode2,
       TextView txtActivationCodeError) {
     this.rootLayout = rootView;
     this.btnCancel = btnCancel;
     this.btnLinkPics = btnLinkPics;
     this.btnSubmit = btnSubmit;
     this.btnLinkPrivacy = btnLinkPrivacy;
     this.chkIAgree = chkIAgree;
     this.txtTollTagID = txtTollTagID;
     this.iconView = iconView;
     this.txtIAgree = txtIAgree;
     this.labelTwo = labelTwo;
     this.labelThree = labelThree;
     this.labelFour = labelFour;
     this.labelFive = labelFive;
     this.labelSix = labelSix;
     this.labelSeven = labelSeven;
     this.layoutContainer = layoutContainer;
     this.llActivationCode = llActivationCode;
     this.llActivationCodeError = llActivationCodeError;
     this.rowFour = rowFour;
     this.rowFive = rowFive;
     this.llTollTagID = llTollTagID;
     this.progressBar = progressBar;
     this.scrollView = scrollView;
     this.toolbar = toolbar;
     this.titleText = titleText;
     this.txtActivationCode = txtActivationCode;
     this.txtActivationCode2 = txtActivationCode2;
     this.txtActivationCodeError = txtActivationCodeError;
   }

   @Override
   public LinearLayout getRoot() {
     return rootLayout;
   }

   /**
    * Inflating with attachToRoot false makes LayoutInflater return the new layout root rather than
    * parent, and bind needs that root. parent is still used to resolve the root's layout params.
    * When attachToParent is true, parent must be non-null because addView is called on it.
    */
   public static FormBinding3 inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(2131558694, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * The lookup order is not the ID order; btnSubmit is checked before btnLinkPrivacy. The order
    * only decides which missing view is reported first.
    */
   public static FormBinding3 bind(View rootView) {
     // Holds the ID of the lookup in progress, so after a break it still identifies the view that
     // was not found.
     int id;
     // Leaving this block early reports the first required view that is missing.
     missingId: {
       id = 2131362390;
       // findChildViewById searches below rootView and returns null when nothing has this ID. The
       // generic result is cast to the variable's type, so a view of another class under this ID
       // fails with ClassCastException rather than a null.
       Button btnCancel = ViewBindings.findChildViewById(rootView, id);
       if (btnCancel == null) {
         break missingId;
       }

       id = 2131362391;
       Button btnLinkPics = ViewBindings.findChildViewById(rootView, id);
       if (btnLinkPics == null) {
         break missingId;
       }

       id = 2131362461;
       MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
       if (btnSubmit == null) {
         break missingId;
       }

       id = 2131362413;
       Button btnLinkPrivacy = ViewBindings.findChildViewById(rootView, id);
       if (btnLinkPrivacy == null) {
         break missingId;
       }

       id = 2131362525;
       MaterialCheckBox chkIAgree = ViewBindings.findChildViewById(rootView, id);
       if (chkIAgree == null) {
         break missingId;
       }

       id = 2131362803;
       TextInputEditText txtTollTagID = ViewBindings.findChildViewById(rootView, id);
       if (txtTollTagID == null) {
         break missingId;
       }

       id = 2131363093;
       ImageView iconView = ViewBindings.findChildViewById(rootView, id);
       if (iconView == null) {
         break missingId;
       }

       id = 2131363268;
       TextView txtIAgree = ViewBindings.findChildViewById(rootView, id);
       if (txtIAgree == null) {
         break missingId;
       }

       id = 2131363269;
       TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
       if (labelTwo == null) {
         break missingId;
       }

       id = 2131363319;
       TextView labelThree = ViewBindings.findChildViewById(rootView, id);
       if (labelThree == null) {
         break missingId;
       }

       id = 2131363320;
       TextView labelFour = ViewBindings.findChildViewById(rootView, id);
       if (labelFour == null) {
         break missingId;
       }

       id = 2131363330;
       TextView labelFive = ViewBindings.findChildViewById(rootView, id);
       if (labelFive == null) {
         break missingId;
       }

       id = 2131363332;
       TextView labelSix = ViewBindings.findChildViewById(rootView, id);
       if (labelSix == null) {
         break missingId;
       }

       id = 2131363349;
       TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
       if (labelSeven == null) {
         break missingId;
       }

       id = 2131363406;
       LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
       if (layoutContainer == null) {
         break missingId;
       }

       id = 2131363495;
       LinearLayout llActivationCode = ViewBindings.findChildViewById(rootView, id);
       if (llActivationCode == null) {
         break missingId;
       }

       id = 2131363532;
       LinearLayout llActivationCodeError = ViewBindings.findChildViewById(rootView, id);
       if (llActivationCodeError == null) {
         break missingId;
       }

       id = 2131363598;
       LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
       if (rowFour == null) {
         break missingId;
       }

       id = 2131363614;
       LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
       if (rowFive == null) {
         break missingId;
       }

       id = 2131363629;
       GroupStyleLinearLayout llTollTagID = ViewBindings.findChildViewById(rootView, id);
       if (llTollTagID == null) {
         break missingId;
       }

       // progressBar, scrollView and toolbar are required like every other view here. No lookup in
       // this binding is optional, so a layout lacking any of these views cannot be bound.
       id = 2131363864;
       LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = 2131364017;
       ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
       if (scrollView == null) {
         break missingId;
       }

       id = 2131364202;
       MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = 2131364288;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       // txtActivationCode and txtActivationCode2 have adjacent ID values but are looked up
       // independently. Either one missing aborts the whole bind.
       id = 2131364479;
       TextInputEditText txtActivationCode = ViewBindings.findChildViewById(rootView, id);
       if (txtActivationCode == null) {
         break missingId;
       }

       id = 2131364480;
       TextInputEditText txtActivationCode2 = ViewBindings.findChildViewById(rootView, id);
       if (txtActivationCode2 == null) {
         break missingId;
       }

       id = 2131364537;
       TextView txtActivationCodeError = ViewBindings.findChildViewById(rootView, id);
       if (txtActivationCodeError == null) {
         break missingId;
       }

       // Reached only when every lookup above succeeded. rootView must be a LinearLayout, or this
       // cast throws ClassCastException even though all children were found.
       return new FormBinding3((LinearLayout) rootView, btnCancel, btnLinkPics, btnSubmit,
           btnLinkPrivacy, chkIAgree, txtTollTagID, iconView, txtIAgree, labelTwo, labelThree, labelFour,
           labelFive, labelSix, labelSeven, layoutContainer, llActivationCode, llActivationCodeError, rowFour, rowFive, llTollTagID,
           progressBar, scrollView, toolbar, titleText, txtActivationCode, txtActivationCode2, txtActivationCodeError);
     }
     // Example: if the chkIAgree lookup returned null, id still holds 2131362525 here, and
     // getResourceName turns it into the resource's full name for the message. The failure type is
     // NullPointerException, so a caller catching it sees which view was missing.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
