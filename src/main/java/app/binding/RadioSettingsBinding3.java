/*
 * Resolves the views of a settings screen layout rooted in a ConstraintLayout into public final
 * fields, including one nested binding for an included layout. inflate creates the layout and
 * calls bind, which looks up every required child in ascending ID order. bind then either
 * constructs the binding or throws an exception naming the first missing ID. The included view is
 * found like the others and then passed to SingleButtonBinding.bind, which resolves its children.
 * Each instance holds only references, each assigned once in the private constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioSettingsBinding3 implements ViewBinding {

   private final ConstraintLayout rootLayout;

   /**
    * Declared as a plain View, so bind accepts any view class under this ID. The same holds for
    * viewOne through viewFive.
    */
   public final View headerView;

   public final Button buttonOne;

   public final Button buttonTwo;

   public final Button buttonThree;

   public final Button buttonFour;

   public final ConstraintLayout layoutOne;

   public final ConstraintLayout layoutTwo;

   public final ConstraintLayout layoutThree;

   public final ConstraintLayout layoutFour;

   public final MaterialCardView cardView;

   public final Button buttonFive;

   public final ImageButton imageButton;

   /**
    * Holds the nested binding object rather than the included view itself.
    */
   public final SingleButtonBinding includedBar;

   public final View viewOne;

   public final ConstraintLayout layoutFive;

   public final ConstraintLayout layoutSix;

   public final View viewTwo;

   public final View viewThree;

   public final View viewFour;

   public final LinearLayout listLayout;

   public final LinearLayout footerLayout;

   public final View viewFive;

   public final RecyclerView recyclerTop;

   public final RecyclerView recyclerBottom;

   public final MaterialRadioButton radioFirst;

   public final MaterialRadioButton radioSecond;

   public final RadioGroup radioGroup;

   public final ScrollView scrollView;

   public final MaterialToolbar toolbar;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView labelOne;

   public final TextView labelTwo;

   public final TextView labelThree;

   public final TextView labelFour;

   public final TextView labelFive;

   /**
    * Private, so instances come only from bind, after every lookup in that method succeeded.
    */
   private RadioSettingsBinding3(ConstraintLayout rootView, View headerView,
       Button buttonOne, Button buttonTwo, Button buttonThree,
       Button buttonFour, ConstraintLayout layoutOne,
       ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
       ConstraintLayout layoutFour, MaterialCardView cardView,
       Button buttonFive, ImageButton imageButton,
       SingleButtonBinding includedBar, View viewOne,
       ConstraintLayout layoutFive, ConstraintLayout layoutSix,
       View viewTwo, View viewThree, View viewFour,
       LinearLayout listLayout, LinearLayout footerLayout, View viewFive,
       RecyclerView recyclerTop, RecyclerView recyclerBottom,
       MaterialRadioButton radioFirst, MaterialRadioButton radioSecond,
       RadioGroup radioGroup, ScrollView scrollView,
       MaterialToolbar toolbar, TextView titleText,
       TextView subtitleText, TextView labelOne, TextView labelTwo,
       TextView labelThree, TextView labelFour, TextView labelFive) {
     this.rootLayout = rootView;
     this.headerView = headerView;
     this.buttonOne = buttonOne;
     this.buttonTwo = buttonTwo;
     this.buttonThree = buttonThree;
     this.buttonFour = buttonFour;
     this.layoutOne = layoutOne;
     this.layoutTwo = layoutTwo;
     this.layoutThree = layoutThree;
     this.layoutFour = layoutFour;
     this.cardView = cardView;
     this.buttonFive = buttonFive;
     this.imageButton = imageButton;
     this.includedBar = includedBar;
     this.viewOne = viewOne;
     this.layoutFive = layoutFive;
     this.layoutSix = layoutSix;
     this.viewTwo = viewTwo;
     this.viewThree = viewThree;
     this.viewFour = viewFour;
     this.listLayout = listLayout;
     this.footerLayout = footerLayout;
     this.viewFive = viewFive;
     this.recyclerTop = recyclerTop;
     this.recyclerBottom = recyclerBottom;
     this.radioFirst = radioFirst;
     this.radioSecond = radioSecond;
     this.radioGroup = radioGroup;
     this.scrollView = scrollView;
     this.toolbar = toolbar;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.labelOne = labelOne;
     this.labelTwo = labelTwo;
     this.labelThree = labelThree;
     this.labelFour = labelFour;
     this.labelFive = labelFive;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootLayout;
   }

   public static RadioSettingsBinding3 inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so that LayoutInflater returns the layout root that bind expects.
     // parent still supplies layout params, and it must be non-null when attachToParent is true.
     View root = inflater.inflate(2131558636, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static RadioSettingsBinding3 bind(View rootView) {
     // Tracks the ID being looked up, so after a break it is the ID of the first missing view. The
     // lookups below run in ascending ID order, so the smallest missing ID is the one reported.
     int id;
     // Leaving this block early reports the first required view that is missing.
     missingId: {
       id = 2131362280;
       // findChildViewById returns null when no descendant has the ID. For typed variables, a view
       // of the wrong class fails with ClassCastException at the assignment rather than returning
       // null.
       View headerView = ViewBindings.findChildViewById(rootView, id);
       if (headerView == null) {
         break missingId;
       }

       id = 2131362328;
       Button buttonOne = ViewBindings.findChildViewById(rootView, id);
       if (buttonOne == null) {
         break missingId;
       }

       id = 2131362408;
       Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
       if (buttonTwo == null) {
         break missingId;
       }

       id = 2131362409;
       Button buttonThree = ViewBindings.findChildViewById(rootView, id);
       if (buttonThree == null) {
         break missingId;
       }

       id = 2131362426;
       Button buttonFour = ViewBindings.findChildViewById(rootView, id);
       if (buttonFour == null) {
         break missingId;
       }

       id = 2131362548;
       ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
       if (layoutOne == null) {
         break missingId;
       }

       id = 2131362549;
       ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
       if (layoutTwo == null) {
         break missingId;
       }

       id = 2131362550;
       ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
       if (layoutThree == null) {
         break missingId;
       }

       id = 2131362556;
       ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
       if (layoutFour == null) {
         break missingId;
       }

       id = 2131362643;
       // MaterialCardView is required here, so a plain CardView under this ID fails the assignment
       // cast.
       MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
       if (cardView == null) {
         break missingId;
       }

       id = 2131363171;
       Button buttonFive = ViewBindings.findChildViewById(rootView, id);
       if (buttonFive == null) {
         break missingId;
       }

       id = 2131363186;
       ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
       if (imageButton == null) {
         break missingId;
       }

       id = 2131363229;
       // The included layout's root is first required as an ordinary view. A missing include is
       // therefore reported through this method's own message.
       View includedBarView = ViewBindings.findChildViewById(rootView, id);
       if (includedBarView == null) {
         break missingId;
       }
       // Runs only after the include was found. Any exception raised while binding the included
       // layout's children comes from SingleButtonBinding.bind rather than from the break path,
       // and id is not used for it.
       SingleButtonBinding includedBar = SingleButtonBinding.bind(includedBarView);

       id = 2131363385;
       View viewOne = ViewBindings.findChildViewById(rootView, id);
       if (viewOne == null) {
         break missingId;
       }

       id = 2131363414;
       ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
       if (layoutFive == null) {
         break missingId;
       }

       id = 2131363415;
       // layoutFive and layoutSix have consecutive ID values and, like the other layouts here,
       // must be ConstraintLayouts.
       ConstraintLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
       if (layoutSix == null) {
         break missingId;
       }

       id = 2131363420;
       View viewTwo = ViewBindings.findChildViewById(rootView, id);
       if (viewTwo == null) {
         break missingId;
       }

       id = 2131363421;
       View viewThree = ViewBindings.findChildViewById(rootView, id);
       if (viewThree == null) {
         break missingId;
       }

       id = 2131363422;
       View viewFour = ViewBindings.findChildViewById(rootView, id);
       if (viewFour == null) {
         break missingId;
       }

       id = 2131363486;
       LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
       if (listLayout == null) {
         break missingId;
       }

       id = 2131363574;
       LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

       id = 2131363599;
       View viewFive = ViewBindings.findChildViewById(rootView, id);
       if (viewFive == null) {
         break missingId;
       }

       id = 2131363693;
       // recyclerTop and recyclerBottom are only located here. This binding sets no adapter or
       // layout manager on either list.
       RecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, id);
       if (recyclerTop == null) {
         break missingId;
       }

       id = 2131363702;
       RecyclerView recyclerBottom = ViewBindings.findChildViewById(rootView, id);
       if (recyclerBottom == null) {
         break missingId;
       }

       id = 2131363906;
       // The two radio buttons and their RadioGroup are looked up separately by ID. bind does not
       // check that the buttons sit inside the group.
       MaterialRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
       if (radioFirst == null) {
         break missingId;
       }

       id = 2131363907;
       MaterialRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
       if (radioSecond == null) {
         break missingId;
       }

       id = 2131363947;
       RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
       if (radioGroup == null) {
         break missingId;
       }

       // scrollView and toolbar use the same ID values as the fields of the same names in
       // FormBinding3.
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

       id = 2131364243;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = 2131364283;
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       // The five labels are checked last, so they are only reached when every earlier view
       // exists.
       id = 2131364323;
       TextView labelOne = ViewBindings.findChildViewById(rootView, id);
       if (labelOne == null) {
         break missingId;
       }

       id = 2131364340;
       TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
       if (labelTwo == null) {
         break missingId;
       }

       id = 2131364342;
       TextView labelThree = ViewBindings.findChildViewById(rootView, id);
       if (labelThree == null) {
         break missingId;
       }

       id = 2131364343;
       TextView labelFour = ViewBindings.findChildViewById(rootView, id);
       if (labelFour == null) {
         break missingId;
       }

       id = 2131364378;
       TextView labelFive = ViewBindings.findChildViewById(rootView, id);
       if (labelFive == null) {
         break missingId;
       }

       // Reached only when every lookup succeeded. rootView must be a ConstraintLayout, or this
       // cast throws ClassCastException.
       return new RadioSettingsBinding3((ConstraintLayout) rootView, headerView, buttonOne,
           buttonTwo, buttonThree, buttonFour, layoutOne, layoutTwo, layoutThree, layoutFour,
           cardView, buttonFive, imageButton, includedBar, viewOne, layoutFive, layoutSix, viewTwo,
           viewThree, viewFour, listLayout, footerLayout, viewFive, recyclerTop, recyclerBottom,
           radioFirst, radioSecond, radioGroup, scrollView, toolbar, titleText, subtitleText,
           labelOne, labelTwo, labelThree, labelFour, labelFive);
     }
     // Example: if radioGroup were the first view not found, id would hold 2131363947 here and the
     // message would carry its resource name. The throw happens before the constructor runs, so no
     // partially filled binding is created.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
