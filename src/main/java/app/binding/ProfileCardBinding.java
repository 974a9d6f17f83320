/*
 * Gives typed access to the profile_card layout, whose root is a ConstraintLayout. inflate creates
 * the tree and passes its root to bind. bind resolves seven required descendants by id in a fixed
 * order and also reuses the root as the footer layout. The result is either a holder with every
 * field set or a NullPointerException naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.card.MaterialCardView;

public final class ProfileCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView titleView;

    /**
     * Resolved through the profile_content id, so it is a descendant of the root, not the root
     * itself.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialCardView cardView;

    public final ImageView imageView;

    /**
     * Shares its object with rootView. The comment in bind gives the reason, and it means this
     * field is never reported missing.
     */
    public final ConstraintLayout footerLayout;

    public final TextView subtitleView;

    public final TextView dateView;

    public final TextView statusView;

    private ProfileCardBinding(ConstraintLayout rootView, TextView titleView,
            ConstraintLayout contentLayout, MaterialCardView cardView, ImageView imageView,
            ConstraintLayout footerLayout, TextView subtitleView, TextView dateView,
            TextView statusView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.statusView = statusView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only so the inflater can build fitting layout params. Attaching
        // happens afterwards through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in `id` and breaks out to report it.
        int id;
        missingId: {
            // The seven lookups stop at the first absent id. For example, a tree that lacks both
            // profile_image and dateView is reported as missing profile_image, because that lookup
            // comes earlier.
            id = R.id.profile_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.profile_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.profile_card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root layout itself carries this id.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            id = R.id.profile_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.statusView;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a root of another type gets past
            // every lookup and then fails with ClassCastException, not the missing-view message.
            return new ProfileCardBinding((ConstraintLayout) rootView, titleView, contentLayout,
                    cardView, imageView, footerLayout, subtitleView, dateView, statusView);
        }
        // getResourceName gives the id's full package:type/entry name, which becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
