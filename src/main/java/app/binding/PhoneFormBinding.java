/*
 * Collects the views of a phone form rooted at a ConstraintLayout: a confirm button and two check
 * buttons, a custom phone number view, twelve edit texts, twelve text views, four image views,
 * three LinearLayoutCompat and three LinearLayout containers. Instances come only from bind, which
 * takes an already inflated tree. bind looks up thirty-eight children one by one in a fixed order
 * and then either hands them all to the private constructor or throws on the first one absent.
 * getRoot returns the view given to bind, cast to ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.ui.widget.accessibility.PhoneNumberTextView;

public final class PhoneFormBinding implements ViewBinding {
   public final Button confirmButton;

   public final EditText editText1;

   public final EditText editText10;

   public final EditText editText11;

   public final EditText editText12;

   public final EditText editText2;

   public final EditText editText3;

   public final EditText editText4;

   public final EditText editText5;

   public final EditText editText6;

   public final EditText editText7;

   public final EditText editText8;

   public final EditText editText9;

   public final ImageView imageView1;

   public final ImageView imageView2;

   public final ImageView imageView3;

   public final ImageView imageView4;

   public final LinearLayoutCompat compatLayout1;

   public final LinearLayoutCompat compatLayout2;

   public final LinearLayoutCompat compatLayout3;

   public final Button longTermDelegationCheckButton;

   public final Button longTermProxyCheckButton;

   public final TextView myBalanceText;

   /**
    * Typed as the app's own PhoneNumberTextView, so the layout must use that class or a subclass
    * at this id; any other view class fails the implicit cast in bind.
    */
   public final PhoneNumberTextView phoneInput;

   public final TextView phoneLabel;

   public final LinearLayout shortTermLayout;

   public final LinearLayout longTermLayout;

   public final LinearLayout longDelegationLayout;

   public final TextView textViewLongFreeze;

   public final TextView textViewLongUnfreeze;

   public final TextView textViewTextShort;

   public final TextView textViewTextLong;

   public final TextView textsSortDelegationLabel;

   public final TextView textsLongDelegationLabel;

   public final TextView titleText;

   public final TextView textView7;

   public final TextView textView8;

   public final TextView textView9;

   /**
    * The same view that bind received; there is no separate lookup for it.
    */
   private final ConstraintLayout rootView;

   /**
    * Takes views in bind's lookup order, not field order; because twelve EditTexts and twelve
    * TextViews share types, a swapped argument would still compile, so each position must match
    * the name used at the call in bind.
    */
   private PhoneFormBinding(ConstraintLayout rootView, Button confirmButton,
       TextView titleText, PhoneNumberTextView phoneInput, TextView phoneLabel, EditText editText1,
       EditText editText2, EditText editText3, EditText editText4, EditText editText5,
       EditText editText6, EditText editText7, EditText editText8, EditText editText9,
       EditText editText10, EditText editText11, EditText editText12, ImageView imageView1,
       ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView myBalanceText,
       TextView textsSortDelegationLabel, LinearLayout shortTermLayout,
       LinearLayoutCompat compatLayout1, LinearLayoutCompat compatLayout2,
       LinearLayout longTermLayout, LinearLayoutCompat compatLayout3,
       LinearLayout longDelegationLayout, TextView textViewLongFreeze,
       TextView textViewLongUnfreeze, TextView textViewTextShort, TextView textViewTextLong,
       Button longTermDelegationCheckButton, TextView textsLongDelegationLabel,
       Button longTermProxyCheckButton, TextView textView7,
       TextView textView8, TextView textView9) {
     // Each final field is set once here, and the binding keeps every child reachable for as long
     // as the binding itself is reachable.
     this.rootView = rootView;
     this.confirmButton = confirmButton;
     this.titleText = titleText;
     this.phoneInput = phoneInput;
     this.phoneLabel = phoneLabel;
     this.editText1 = editText1;
     this.editText2 = editText2;
     this.editText3 = editText3;
     this.editText4 = editText4;
     this.editText5 = editText5;
     this.editText6 = editText6;
     this.editText7 = editText7;
     this.editText8 = editText8;
     this.editText9 = editText9;
     this.editText10 = editText10;
     this.editText11 = editText11;
     this.editText12 = editText12;
     this.imageView1 = imageView1;
     this.imageView2 = imageView2;
     this.imageView3 = imageView3;
     this.imageView4 = imageView4;
     this.myBalanceText = myBalanceText;
     this.textsSortDelegationLabel = textsSortDelegationLabel;
     this.shortTermLayout = shortTermLayout;
     this.compatLayout1 = compatLayout1;
     this.compatLayout2 = compatLayout2;
     this.longTermLayout = longTermLayout;
     this.compatLayout3 = compatLayout3;
     this.longDelegationLayout = longDelegationLayout;
     this.textViewLongFreeze = textViewLongFreeze;
     this.textViewLongUnfreeze = textViewLongUnfreeze;
     this.textViewTextShort = textViewTextShort;
     this.textViewTextLong = textViewTextLong;
     // longTermProxyCheckButton is assigned before textsLongDelegationLabel and
     // longTermDelegationCheckButton, the reverse of the parameter order; each field still
     // receives its same-named parameter.
     this.longTermProxyCheckButton = longTermProxyCheckButton;
     this.textsLongDelegationLabel = textsLongDelegationLabel;
     this.longTermDelegationCheckButton = longTermDelegationCheckButton;
     this.textView7 = textView7;
     this.textView8 = textView8;
     this.textView9 = textView9;
   }

   @Override
   public ConstraintLayout getRoot() {
     // Returns the ConstraintLayout that bind was called with, the top of the bound tree.
     return rootView;
   }

   /**
    * view must be the form's root; it is cast to ConstraintLayout only after every lookup
    * succeeds, so a wrong root type surfaces as a ClassCastException at the end, not as a
    * missing-id error.
    */
   public static PhoneFormBinding bind(View view) {
     int id;
     // Leaving this block means a required view is missing; id holds its resource id
     missingId: {
       // findChildViewById searches below view, not view itself, and returns the first match in
       // child order, so an id that appears twice in the form resolves to whichever copy comes
       // first.
       id = 2131362398;
       Button confirmButton = ViewBindings.findChildViewById(view, id);
       if (confirmButton == null) {
         break missingId;
       }

       id = 2131362618;
       TextView titleText = ViewBindings.findChildViewById(view, id);
       if (titleText == null) {
         break missingId;
       }

       id = 2131362603;
       // The target type is inferred from this local, so a view of another class carrying this id
       // throws ClassCastException here instead of breaking out of the block.
       PhoneNumberTextView phoneInput = ViewBindings.findChildViewById(view, id);
       if (phoneInput == null) {
         break missingId;
       }

       id = 2131362769;
       TextView phoneLabel = ViewBindings.findChildViewById(view, id);
       if (phoneLabel == null) {
         break missingId;
       }

       id = 2131362805;
       // The twelve edit text lookups run one after another; if editText3 and editText9 are both
       // absent, the block is left at editText3 and id holds the value set just before that check.
       EditText editText1 = ViewBindings.findChildViewById(view, id);
       if (editText1 == null) {
         break missingId;
       }

       id = 2131362806;
       EditText editText2 = ViewBindings.findChildViewById(view, id);
       if (editText2 == null) {
         break missingId;
       }

       id = 2131362807;
       EditText editText3 = ViewBindings.findChildViewById(view, id);
       if (editText3 == null) {
         break missingId;
       }

       id = 2131362808;
       EditText editText4 = ViewBindings.findChildViewById(view, id);
       if (editText4 == null) {
         break missingId;
       }

       id = 2131362809;
       EditText editText5 = ViewBindings.findChildViewById(view, id);
       if (editText5 == null) {
         break missingId;
       }

       id = 2131362810;
       EditText editText6 = ViewBindings.findChildViewById(view, id);
       if (editText6 == null) {
         break missingId;
       }

       id = 2131362792;
       EditText editText7 = ViewBindings.findChildViewById(view, id);
       if (editText7 == null) {
         break missingId;
       }

       id = 2131362793;
       EditText editText8 = ViewBindings.findChildViewById(view, id);
       if (editText8 == null) {
         break missingId;
       }

       id = 2131362794;
       EditText editText9 = ViewBindings.findChildViewById(view, id);
       if (editText9 == null) {
         break missingId;
       }

       id = 2131362795;
       EditText editText10 = ViewBindings.findChildViewById(view, id);
       if (editText10 == null) {
         break missingId;
       }

       id = 2131362796;
       EditText editText11 = ViewBindings.findChildViewById(view, id);
       if (editText11 == null) {
         break missingId;
       }

       id = 2131362797;
       EditText editText12 = ViewBindings.findChildViewById(view, id);
       if (editText12 == null) {
         break missingId;
       }

       id = 2131363042;
       // The image views are required like every other child, so a tree lacking any of the four
       // cannot be bound at all.
       ImageView imageView1 = ViewBindings.findChildViewById(view, id);
       if (imageView1 == null) {
         break missingId;
       }

       id = 2131363043;
       ImageView imageView2 = ViewBindings.findChildViewById(view, id);
       if (imageView2 == null) {
         break missingId;
       }

       id = 2131363201;
       ImageView imageView3 = ViewBindings.findChildViewById(view, id);
       if (imageView3 == null) {
         break missingId;
       }

       id = 2131363205;
       ImageView imageView4 = ViewBindings.findChildViewById(view, id);
       if (imageView4 == null) {
         break missingId;
       }

       id = 2131363270;
       TextView myBalanceText = ViewBindings.findChildViewById(view, id);
       if (myBalanceText == null) {
         break missingId;
       }

       id = 2131363372;
       TextView textsSortDelegationLabel = ViewBindings.findChildViewById(view, id);
       if (textsSortDelegationLabel == null) {
         break missingId;
       }

       id = 2131363488;
       // LinearLayout and LinearLayoutCompat are distinct classes: this container must be a
       // LinearLayout, while the next two must be LinearLayoutCompat or a subclass, or the cast
       // fails.
       LinearLayout shortTermLayout = ViewBindings.findChildViewById(view, id);
       if (shortTermLayout == null) {
         break missingId;
       }

       id = 2131363663;
       // compatLayout1 and compatLayout2 are looked up between the short-term and long-term
       // layouts, and compatLayout3 between the long-term and delegation layouts, which matches
       // the constructor's parameter order.
       LinearLayoutCompat compatLayout1 = ViewBindings.findChildViewById(view, id);
       if (compatLayout1 == null) {
         break missingId;
       }

       id = 2131363664;
       LinearLayoutCompat compatLayout2 = ViewBindings.findChildViewById(view, id);
       if (compatLayout2 == null) {
         break missingId;
       }

       id = 2131363540;
       LinearLayout longTermLayout = ViewBindings.findChildViewById(view, id);
       if (longTermLayout == null) {
         break missingId;
       }

       id = 2131363670;
       LinearLayoutCompat compatLayout3 = ViewBindings.findChildViewById(view, id);
       if (compatLayout3 == null) {
         break missingId;
       }

       id = 2131363671;
       LinearLayout longDelegationLayout = ViewBindings.findChildViewById(view, id);
       if (longDelegationLayout == null) {
         break missingId;
       }

       id = 2131363748;
       TextView textViewLongFreeze = ViewBindings.findChildViewById(view, id);
       if (textViewLongFreeze == null) {
         break missingId;
       }

       id = 2131364128;
       TextView textViewLongUnfreeze = ViewBindings.findChildViewById(view, id);
       if (textViewLongUnfreeze == null) {
         break missingId;
       }

       id = 2131364186;
       // textViewTextShort and textViewTextLong are found after the freeze texts; this code ties
       // none of these four to a container, only the layout's own nesting does.
       TextView textViewTextShort = ViewBindings.findChildViewById(view, id);
       if (textViewTextShort == null) {
         break missingId;
       }

       id = 2131364371;
       TextView textViewTextLong = ViewBindings.findChildViewById(view, id);
       if (textViewTextLong == null) {
         break missingId;
       }

       id = 2131364372;
       // The delegation check button is looked up before the delegation label and the proxy check
       // button, which fixes which of them is named when several are absent.
       Button longTermDelegationCheckButton = ViewBindings.findChildViewById(view, id);
       if (longTermDelegationCheckButton == null) {
         break missingId;
       }

       id = 2131364373;
       TextView textsLongDelegationLabel = ViewBindings.findChildViewById(view, id);
       if (textsLongDelegationLabel == null) {
         break missingId;
       }

       id = 2131364374;
       Button longTermProxyCheckButton = ViewBindings.findChildViewById(view, id);
       if (longTermProxyCheckButton == null) {
         break missingId;
       }

       // The last three text views are checked after all the containers and buttons, so their
       // absence is only reported once every earlier lookup has passed.
       id = 2131364414;
       TextView textView7 = ViewBindings.findChildViewById(view, id);
       if (textView7 == null) {
         break missingId;
       }

       id = 2131364529;
       TextView textView8 = ViewBindings.findChildViewById(view, id);
       if (textView8 == null) {
         break missingId;
       }

       id = 2131364546;
       TextView textView9 = ViewBindings.findChildViewById(view, id);
       if (textView9 == null) {
         break missingId;
       }

       // Reached only when all thirty-eight lookups succeeded; the root is cast here and passed in
       // as rootView.
       return new PhoneFormBinding((ConstraintLayout) view, confirmButton, titleText,
           phoneInput, phoneLabel, editText1, editText2, editText3, editText4, editText5,
           editText6, editText7, editText8, editText9, editText10, editText11, editText12,
           imageView1, imageView2, imageView3, imageView4, myBalanceText,
           textsSortDelegationLabel, shortTermLayout, compatLayout1, compatLayout2, longTermLayout,
           compatLayout3, longDelegationLayout, textViewLongFreeze, textViewLongUnfreeze,
           textViewTextShort, textViewTextLong, longTermDelegationCheckButton, textsLongDelegationLabel,
           longTermProxyCheckButton, textView7, textView8, textView9);
     }
     // getResourceName gives the package:type/entry name of the failed id; if the id has no
     // resource entry it throws Resources.NotFoundException instead of the NullPointerException
     // below.
     String missingId = view.getResources().getResourceName(id);
     // A NullPointerException signals the missing view, and a caller that catches it can read the
     // resource name from its message.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
