/*
 * Binds a scrolling form whose root is a ScrollView: cancel and confirm buttons, four material
 * buttons, two checkboxes, a title, an input layout with a label and two text fields, and several
 * containers. inflate builds the tree and passes its root to bind. bind looks up seventeen
 * children by id in a fixed order and takes the scroll container from the root itself. The first
 * miss ends the lookups with an exception; otherwise every view goes to the private constructor,
 * and getRoot returns the root ScrollView.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.calrevo.ffts.ui.customview.MyErrorStyleTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class ScrollFormBinding3 implements ViewBinding {
   public final Button cancelButton;

   public final Button confirmButton;

   public final MaterialButton button1;

   public final MaterialButton button2;

   public final MaterialButton button3;

   public final MaterialButton button4;

   public final MaterialCheckBox checkBox1;

   public final MaterialCheckBox checkBox2;

   public final LinearLayout linearLayout;

   public final TextView titleText;

   public final ConstraintLayout contentLayout;

   public final GroupStyleLinearLayout groupLayout;

   /**
    * The same object as the root returned by getRoot, since bind passes the cast view for both.
    */
   public final ScrollView scrollContainer;

   public final ConstraintLayout footerLayout;

   /**
    * The layout must declare this exact class or a subclass at this id, or the assignment in bind
    * fails with a cast error.
    */
   public final MyErrorStyleTextInputLayout inputLayout;

   public final TextView inputLabel;

   public final TextInputEditText inputField1;

   public final TextInputEditText inputField2;

   private final ScrollView rootView;

   /**
    * Only stores references; all checking happens in bind, so this private constructor expects
    * every argument to be non-null.
    */
   private ScrollFormBinding3(ScrollView rootView, Button cancelButton, Button confirmButton,
       MaterialButton button1, MaterialButton button2, MaterialButton button3,
       MaterialButton button4, MaterialCheckBox checkBox1, MaterialCheckBox checkBox2,
       LinearLayout linearLayout, TextView titleText, ConstraintLayout contentLayout,
       GroupStyleLinearLayout groupLayout, ScrollView scrollContainer,
       ConstraintLayout footerLayout, MyErrorStyleTextInputLayout inputLayout, TextView inputLabel,
       TextInputEditText inputField1, TextInputEditText inputField2) {
     this.rootView = rootView;
     this.cancelButton = cancelButton;
     this.confirmButton = confirmButton;
     this.button1 = button1;
     this.button2 = button2;
     this.button3 = button3;
     this.button4 = button4;
     this.checkBox1 = checkBox1;
     this.checkBox2 = checkBox2;
     this.linearLayout = linearLayout;
     this.titleText = titleText;
     this.contentLayout = contentLayout;
     this.groupLayout = groupLayout;
     this.scrollContainer = scrollContainer;
     this.footerLayout = footerLayout;
     this.inputLayout = inputLayout;
     this.inputLabel = inputLabel;
     this.inputField1 = inputField1;
     this.inputField2 = inputField2;
   }

   @Override
   public ScrollView getRoot() {
     return rootView;
   }

   public static ScrollFormBinding3 bind(View view) {
     int id;
     // Leaving this block means a required view is missing; id holds its resource id
     missingId: {
       // findChildViewById searches the children of view and their descendants, not view itself,
       // so the root can never satisfy any of these ids.
       id = 2131362374;
       Button cancelButton = ViewBindings.findChildViewById(view, id);
       if (cancelButton == null) {
         break missingId;
       }

       id = 2131362375;
       Button confirmButton = ViewBindings.findChildViewById(view, id);
       if (confirmButton == null) {
         break missingId;
       }

       id = 2131362392;
       // The target type comes from the variable, so a view of another class at this id throws
       // ClassCastException here rather than taking the missing-view path.
       MaterialButton button1 = ViewBindings.findChildViewById(view, id);
       if (button1 == null) {
         break missingId;
       }

       id = 2131362393;
       MaterialButton button2 = ViewBindings.findChildViewById(view, id);
       if (button2 == null) {
         break missingId;
       }

       id = 2131362395;
       MaterialButton button3 = ViewBindings.findChildViewById(view, id);
       if (button3 == null) {
         break missingId;
       }

       id = 2131362433;
       MaterialButton button4 = ViewBindings.findChildViewById(view, id);
       if (button4 == null) {
         break missingId;
       }

       id = 2131362487;
       MaterialCheckBox checkBox1 = ViewBindings.findChildViewById(view, id);
       if (checkBox1 == null) {
         break missingId;
       }

       id = 2131362514;
       MaterialCheckBox checkBox2 = ViewBindings.findChildViewById(view, id);
       if (checkBox2 == null) {
         break missingId;
       }

       id = 2131362717;
       LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
       if (linearLayout == null) {
         break missingId;
       }

       id = 2131363342;
       TextView titleText = ViewBindings.findChildViewById(view, id);
       if (titleText == null) {
         break missingId;
       }

       id = 2131363543;
       ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = 2131363568;
       GroupStyleLinearLayout groupLayout = ViewBindings.findChildViewById(view, id);
       if (groupLayout == null) {
         break missingId;
       }

       // The root is used as the scroll container without any lookup, so it is never reported
       // missing; a root that is not a ScrollView fails this cast.
       ScrollView scrollContainer = (ScrollView) view;

       id = 2131363606;
       ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
       if (footerLayout == null) {
         break missingId;
       }

       id = 2131363646;
       MyErrorStyleTextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
       if (inputLayout == null) {
         break missingId;
       }

       id = 2131364441;
       TextView inputLabel = ViewBindings.findChildViewById(view, id);
       if (inputLabel == null) {
         break missingId;
       }

       id = 2131364559;
       TextInputEditText inputField1 = ViewBindings.findChildViewById(view, id);
       if (inputField1 == null) {
         break missingId;
       }

       id = 2131364593;
       TextInputEditText inputField2 = ViewBindings.findChildViewById(view, id);
       if (inputField2 == null) {
         break missingId;
       }

       // Arguments follow the constructor's parameter order; swapping two of the same type would
       // compile but bind the wrong views.
       return new ScrollFormBinding3((ScrollView) view, cancelButton, confirmButton, button1,
           button2, button3, button4, checkBox1, checkBox2, linearLayout, titleText, contentLayout,
           groupLayout, scrollContainer, footerLayout, inputLayout, inputLabel, inputField1,
           inputField2);
     }
     // Only the id recorded at the failed check reaches here, so the message names that one view
     // even if later ones are also absent.
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ScrollFormBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // The parent is given so layout params are generated from it, but attach stays false so that
     // the returned view is the inflated root bind expects.
     View root = inflater.inflate(2131558623, parent, false);
     if (attachToParent) {
       // Adding the view afterwards has the same effect as attaching during inflation; with
       // attachToParent true, a null parent throws here.
       parent.addView(root);
     }
     return bind(root);
   }
}
