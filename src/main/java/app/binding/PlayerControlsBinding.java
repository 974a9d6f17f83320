/*
 * Binds an existing ConstraintLayout root holding nine required views: a FrameLayout, two
 * ImageButtons, two ImageViews, two TextViews, a nested ConstraintLayout and a MaterialTextView.
 * There is no inflate method; callers pass an inflated view to bind. bind resolves the ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Only when all
 * nine are present does it cast the root and call the private constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;

    public final ImageButton closeButton;

    public final ImageButton playButton;

    public final ImageView thumbnailImage;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * A descendant found by id, distinct from the root ConstraintLayout held in rootView.
     */
    public final ConstraintLayout controlsLayout;

    /**
     * Declared as MaterialTextView rather than TextView, so the view under its id must be of that
     * type for bind to succeed.
     */
    public final MaterialTextView durationText;

    private PlayerControlsBinding(ConstraintLayout rootView,
            FrameLayout frameContainer, ImageButton closeButton,
            ImageButton playButton, ImageView thumbnailImage,
            ImageView iconImage, TextView titleText,
            TextView subtitleText, ConstraintLayout controlsLayout,
            MaterialTextView durationText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.controlsLayout = controlsLayout;
        this.durationText = durationText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Order matters for error reporting: with several views absent, only the earliest in this
     * sequence is named.
     */
    public static PlayerControlsBinding bind(View view) {
        int id;
        missingId: {
            id = 2131362049;
            // The generic lookup assigns to a typed local, so a view of a different type under
            // this id fails with ClassCastException instead of the missing-view error.
            FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131362347;
            ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = 2131362411;
            ImageButton playButton = ViewBindings.findChildViewById(view, id);
            if (playButton == null) {
                break missingId;
            }

            id = 2131363062;
            ImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = 2131363094;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363236;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363294;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The search goes through the whole subtree, so controlsLayout may itself contain
            // other bound views and they are still found.
            id = 2131363646;
            ConstraintLayout controlsLayout = ViewBindings.findChildViewById(view, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = 2131364307;
            MaterialTextView durationText = ViewBindings.findChildViewById(view, id);
            if (durationText == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a non-ConstraintLayout root passes all
            // nine and only then fails with ClassCastException.
            return new PlayerControlsBinding((ConstraintLayout) view, frameContainer, closeButton,
                    playButton, thumbnailImage, iconImage, titleText, subtitleText, controlsLayout,
                    durationText);
        }
        // Example: if the views for 2131362049 through 2131363294 are found but not 2131363646, id
        // is 2131363646 here and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
