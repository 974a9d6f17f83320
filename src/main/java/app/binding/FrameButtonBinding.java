/*
 * Wraps a FrameLayout-rooted layout whose action button and title text are found by resource id
 * and kept as public final fields. inflate builds the view tree and hands its root to bind, which
 * looks up each child in turn and either returns a binding or throws when one is absent. getRoot
 * gives back the same FrameLayout that bind received.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class FrameButtonBinding implements ViewBinding {
   public final MaterialButton actionButton;

   public final TextView titleText;

   private final FrameLayout rootView;

   private FrameButtonBinding(FrameLayout rootView, MaterialButton actionButton,
       TextView titleText) {
     this.rootView = rootView;
     this.actionButton = actionButton;
     this.titleText = titleText;
   }

   @Override
   public FrameLayout getRoot() {
     return rootView;
   }

   public static FrameButtonBinding bind(View view) {
     int id;
     // Leaving this block means a required view is missing; id holds its resource id
     missingId: {
       // The button is checked before the title, so when both are missing the exception names the
       // button's id.
       id = 2131362363;
       MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
       if (actionButton == null) {
         break missingId;
       }

       id = 2131363349;
       TextView titleText = ViewBindings.findChildViewById(view, id);
       if (titleText == null) {
         break missingId;
       }

       return new FrameButtonBinding((FrameLayout) view, actionButton, titleText);
     }
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FrameButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // Inflating with attach false and adding the view afterwards means bind receives the inflated
     // root itself rather than the parent.
     View root = inflater.inflate(2131558799, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
}
