/*
 * Binds a ConstraintLayout root containing a LinearLayout, an ImageView and a TextView. inflate
 * builds the tree from a layout resource and hands the root to bind. bind resolves the three ids
 * in order, and the first absent one ends the process with a NullPointerException naming it.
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

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconCaptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Unlike the root-alias fields in some other bindings, this is a separate descendant found by
     * id, not the root itself.
     */
    public final LinearLayout iconContainer;

    public final ImageView iconImage;

    public final TextView captionText;

    private IconCaptionBinding(ConstraintLayout rootView,
            LinearLayout iconContainer, ImageView iconImage,
            TextView captionText) {
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.captionText = captionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconCaptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the inflated root; when attachToParent is true it
        // is added to parent by hand, which needs a non-null parent.
        View root = inflater.inflate(2131558739, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconCaptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362435;
            LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = 2131363082;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131364522;
            // The search covers the whole subtree below the root, so captionText does not have to
            // be a direct child.
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root cast happens only after all three views are found; a root of another type
            // fails here with ClassCastException.
            return new IconCaptionBinding((ConstraintLayout) rootView, iconContainer, iconImage,
                    captionText);
        }
        // id still holds whichever of the three values failed, so the message points at exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
