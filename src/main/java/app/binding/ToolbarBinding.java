/*
 * Binds a LinearLayout-rooted toolbar layout holding an image, a material button, a
 * MaterialToolbar and a title text. inflate creates the tree and passes its root to bind. bind
 * finds the four children by id in order and builds the binding, or throws naming the first one
 * not found.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarBinding implements ViewBinding {
   public final MaterialButton actionButton;

   public final ImageView imageView;

   public final MaterialToolbar toolbar;

   public final TextView titleText;

   private final LinearLayout rootView;

   /**
    * The parameter order differs from the field declaration order; bind must pass the image view
    * before the button to match.
    */
   private ToolbarBinding(LinearLayout rootView, ImageView imageView, MaterialButton actionButton,
       MaterialToolbar toolbar, TextView titleText) {
     this.rootView = rootView;
     this.imageView = imageView;
     this.actionButton = actionButton;
     this.toolbar = toolbar;
     this.titleText = titleText;
   }

   @Override
   public LinearLayout getRoot() {
     return rootView;
   }

   public static ToolbarBinding bind(View view) {
     int id;
     // Leaving this block means a required view is missing; id holds its resource id
     missingId: {
       // Lookup order decides which id is reported: with both the image and the button absent, the
       // image's id is in id when the block is left.
       id = 2131362329;
       ImageView imageView = ViewBindings.findChildViewById(view, id);
       if (imageView == null) {
         break missingId;
       }

       id = 2131362348;
       MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
       if (actionButton == null) {
         break missingId;
       }

       id = 2131364202;
       MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
       if (toolbar == null) {
         break missingId;
       }

       id = 2131364244;
       TextView titleText = ViewBindings.findChildViewById(view, id);
       if (titleText == null) {
         break missingId;
       }

       return new ToolbarBinding((LinearLayout) view, imageView, actionButton, toolbar,
           titleText);
     }
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // Returns the inflated LinearLayout itself because attach is false, and bind's cast of the
     // root to LinearLayout relies on that.
     View root = inflater.inflate(2131558564, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
}
