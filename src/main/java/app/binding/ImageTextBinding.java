/*
 * Binds the four required children of a layout rooted in a ConstraintLayout into public final
 * fields. inflate creates the layout and calls bind, which looks up the IDs in a fixed order. bind
 * builds the binding only if all four views are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding implements ViewBinding {

   private final ConstraintLayout rootLayout;

   public final ConstraintLayout contentLayout;

   public final ImageView imageView;

   public final TextView titleText;

   public final ConstraintLayout footerLayout;

   private ImageTextBinding(ConstraintLayout rootView,
       ConstraintLayout contentLayout, ImageView imageView,
       TextView titleText, ConstraintLayout footerLayout) {
     this.rootLayout = rootView;
     this.contentLayout = contentLayout;
     this.imageView = imageView;
     this.titleText = titleText;
     this.footerLayout = footerLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootLayout;
   }

   public static ImageTextBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so that the returned view is the layout root that bind needs. parent
     // must be non-null when attachToParent is true.
     View root = inflater.inflate(2131558751, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static ImageTextBinding bind(View rootView) {
     int id;
     // Leaving this block early reports the first required view that is missing.
     missingId: {
       id = 2131362336;
       ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = 2131363082;
       ImageView imageView = ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       id = 2131363254;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = 2131363423;
       ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

       // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
       // lookups have succeeded.
       return new ImageTextBinding((ConstraintLayout) rootView, contentLayout, imageView, titleText,
           footerLayout);
     }
     // id still holds the value of the failed lookup. For example, a missing titleText leaves
     // 2131363254, whose resource name becomes part of the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
