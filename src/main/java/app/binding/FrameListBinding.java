/*
 * Gives typed access to the views of the screen_list layout so callers skip repeated id lookups.
 * inflate builds that layout without attaching it, adds it to the parent when asked, and passes
 * the root to bind. bind looks up seven required children by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. All fields are final and set once, so a binding never switches to other views after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FrameListBinding implements ViewBinding {
    /**
     * Returned by getRoot; frameContainer refers to this same object, because bind casts the root
     * and passes it for both.
     */
    private final FrameLayout rootView;

    public final FrameLayout frameContainer;

    public final MaterialButton primaryButton;

    public final ImageButton iconButton;

    public final MaterialButton secondaryButton;

    public final ConstraintLayout contentLayout;

    public final LinearLayout bottomBar;

    public final RecyclerView itemList;

    public final TextView titleText;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument is null.
     */
    private FrameListBinding(FrameLayout rootView, FrameLayout frameContainer,
            MaterialButton primaryButton, ImageButton iconButton, MaterialButton secondaryButton,
            ConstraintLayout contentLayout, LinearLayout bottomBar, RecyclerView itemList,
            TextView titleText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.primaryButton = primaryButton;
        this.iconButton = iconButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is still passed to inflate so the root gets layout params that fit it. Attaching
     * stays a separate addView step, and the inflated root is what reaches bind. A true
     * attachToParent needs a non-null parent.
     */
    public static FrameListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must itself be a FrameLayout, or the first cast throws ClassCastException before
     * any child is looked up. Each lookup searches the root's descendants, not the root itself.
     */
    public static FrameListBinding bind(View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            FrameLayout frameContainer = (FrameLayout) rootView;

            // id is set before each lookup so that after a break it still names the view that was
            // missing, which the message below reports.
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.iconButton;
            ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new FrameListBinding((FrameLayout) rootView, frameContainer, primaryButton,
                    iconButton, secondaryButton, contentLayout, bottomBar, itemList, titleText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
