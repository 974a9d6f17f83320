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
 * Same all-views-required pattern as the other bindings, with a LinearLayout root.
 */
public final class FormBinding3 implements ViewBinding {

   private final LinearLayout rootLayout;

   public final Button buttonOne;

   public final Button buttonTwo;

   public final MaterialButton materialButton;

   public final Button buttonThree;

   public final MaterialCheckBox checkBox;

   public final TextInputEditText inputField;

   public final ImageView iconView;

   public final TextView labelOne;

   public final TextView labelTwo;

   public final TextView labelThree;

   public final TextView labelFour;

   public final TextView labelFive;

   public final TextView labelSix;

   public final TextView labelSeven;

   public final LinearLayout rowOne;

   public final LinearLayout rowTwo;

   public final LinearLayout rowThree;

   public final LinearLayout rowFour;

   public final LinearLayout rowFive;

   public final GroupStyleLinearLayout groupLayout;

   public final LinearProgressIndicator progressBar;

   public final ScrollView scrollView;

   public final MaterialToolbar toolbar;

   public final TextView titleText;

   public final TextInputEditText emailField;

   public final TextInputEditText passwordField;

   public final TextView errorText;

   /**
    * Called only from bind(). The order must match that call, since many parameters share
    * TextView, LinearLayout or TextInputEditText types.
    */
   private FormBinding3(LinearLayout rootView, Button buttonOne,
       Button buttonTwo, MaterialButton materialButton,
       Button buttonThree, MaterialCheckBox checkBox,
       TextInputEditText inputField, ImageView iconView,
       TextView labelOne, TextView labelTwo, TextView labelThree,
       TextView labelFour, TextView labelFive, TextView labelSix,
       TextView labelSeven, LinearLayout rowOne, LinearLayout rowTwo,
       LinearLayout rowThree, LinearLayout rowFour,
       LinearLayout rowFive, GroupStyleLinearLayout groupLayout,
       LinearProgressIndicator progressBar, ScrollView scrollView,
       MaterialToolbar toolbar, TextView titleText,
       TextInputEditText emailField, TextInputEditText passwordField,
       TextView errorText) {
     this.rootLayout = rootView;
     this.buttonOne = buttonOne;
     this.buttonTwo = buttonTwo;
     this.materialButton = materialButton;
     this.buttonThree = buttonThree;
     this.checkBox = checkBox;
     this.inputField = inputField;
     this.iconView = iconView;
     this.labelOne = labelOne;
     this.labelTwo = labelTwo;
     this.labelThree = labelThree;
     this.labelFour = labelFour;
     this.labelFive = labelFive;
     this.labelSix = labelSix;
     this.labelSeven = labelSeven;
     this.rowOne = rowOne;
     this.rowTwo = rowTwo;
     this.rowThree = rowThree;
     this.rowFour = rowFour;
     this.rowFive = rowFive;
     this.groupLayout = groupLayout;
     this.progressBar = progressBar;
     this.scrollView = scrollView;
     this.toolbar = toolbar;
     this.titleText = titleText;
     this.emailField = emailField;
     this.passwordField = passwordField;
     this.errorText = errorText;
   }

   /**
    * The root is a LinearLayout here, so bind() must receive a view of that type.
    */
   @Override
   public LinearLayout getRoot() {
     return rootLayout;
   }

   /**
    * A null parent with attachToParent true fails at addView.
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
    * The lookup order is not the ID order; materialButton is checked before buttonThree. The order
    * only decides which missing view is reported first.
    */
   public static FormBinding3 bind(View rootView) {
     int id;
     // Leaving this block early reports the first required view that is missing.
     missingId: {
       id = 2131362390;
       Button buttonOne = (Button) ViewBindings.findChildViewById(rootView, id);
       if (buttonOne == null) {
         break missingId;
       }

       id = 2131362391;
       Button buttonTwo = (Button) ViewBindings.findChildViewById(rootView, id);
       if (buttonTwo == null) {
         break missingId;
       }

       id = 2131362461;
       MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
       if (materialButton == null) {
         break missingId;
       }

       id = 2131362413;
       Button buttonThree = (Button) ViewBindings.findChildViewById(rootView, id);
       if (buttonThree == null) {
         break missingId;
       }

       id = 2131362525;
       MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
       if (checkBox == null) {
         break missingId;
       }

       id = 2131362803;
       TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
       if (inputField == null) {
         break missingId;
       }

       id = 2131363093;
       ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (iconView == null) {
         break missingId;
       }

       id = 2131363268;
       TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (labelOne == null) {
         break missingId;
       }

       id = 2131363269;
       TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (labelTwo == null) {
         break missingId;
       }

       id = 2131363319;
       TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (labelThree == null) {
         break missingId;
       }

       id = 2131363320;
       TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (labelFour == null) {
         break missingId;
       }

       id = 2131363330;
       TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (labelFive == null) {
         break missingId;
       }

       id = 2131363332;
       TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (labelSix == null) {
         break missingId;
       }

       id = 2131363349;
       TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (labelSeven == null) {
         break missingId;
       }

       id = 2131363406;
       LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (rowOne == null) {
         break missingId;
       }

       id = 2131363495;
       LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (rowTwo == null) {
         break missingId;
       }

       id = 2131363532;
       LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (rowThree == null) {
         break missingId;
       }

       id = 2131363598;
       LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (rowFour == null) {
         break missingId;
       }

       id = 2131363614;
       LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (rowFive == null) {
         break missingId;
       }

       // This cast needs the layout to declare this custom class or a subclass, not a plain
       // LinearLayout.
       id = 2131363629;
       GroupStyleLinearLayout groupLayout = (GroupStyleLinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (groupLayout == null) {
         break missingId;
       }

       id = 2131363864;
       LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       // These two IDs are also used by RadioSettingsBinding3. IDs are app-wide, and each lookup
       // only searches this root, so sharing them is fine.
       id = 2131364017;
       ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
       if (scrollView == null) {
         break missingId;
       }

       id = 2131364202;
       MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = 2131364288;
       TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = 2131364479;
       TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
       if (emailField == null) {
         break missingId;
       }

       id = 2131364480;
       TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
       if (passwordField == null) {
         break missingId;
       }

       id = 2131364537;
       TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (errorText == null) {
         break missingId;
       }

       // The root cast fails if the layout's root is not a LinearLayout.
       return new FormBinding3((LinearLayout) rootView, buttonOne, buttonTwo, materialButton,
           buttonThree, checkBox, inputField, iconView, labelOne, labelTwo, labelThree, labelFour,
           labelFive, labelSix, labelSeven, rowOne, rowTwo, rowThree, rowFour, rowFive, groupLayout,
           progressBar, scrollView, toolbar, titleText, emailField, passwordField, errorText);
     }
     // An ID without a resource name throws Resources.NotFoundException here instead.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
