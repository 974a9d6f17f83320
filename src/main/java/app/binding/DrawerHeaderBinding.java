/*
 * Binds the drawer header: three text views and three image views under a ConstraintLayout root.
 * bind resolves the six ids in a fixed order and throws with the name of the first one missing.
 * There is no inflate method, so the header view must be inflated elsewhere and handed to bind.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The drawer's header: the account, its type and last login, the profile entry and the close button. */
public final class DrawerHeaderBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind requires the root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountIdText;

    @NonNull
    public final TextView lblAccountType;

    @NonNull
    public final TextView lastLoginText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView profileButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * The parameter order matches the lookup order in bind; a reorder here must be mirrored in the
     * call at the end of bind.
     */
    private DrawerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountIdText, @NonNull TextView lblAccountType, @NonNull TextView lastLoginText, @NonNull ImageView avatarImage, @NonNull ImageView profileButton, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.accountIdText = accountIdText;
        this.lblAccountType = lblAccountType;
        this.lastLoginText = lastLoginText;
        this.avatarImage = avatarImage;
        this.profileButton = profileButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static DrawerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break carries the failing id to the throw. For
        // example, a missing closeButton, the last lookup, yields a message naming
        // R.id.closeButton after the other five succeeded.
        missingId: {
            id = R.id.accountIdText;
            TextView accountIdText = ViewBindings.findChildViewById(rootView, id);
            if (accountIdText == null) {
                break missingId;
            }

            id = R.id.lblAccountType;
            TextView lblAccountType = ViewBindings.findChildViewById(rootView, id);
            if (lblAccountType == null) {
                break missingId;
            }

            id = R.id.lastLoginText;
            TextView lastLoginText = ViewBindings.findChildViewById(rootView, id);
            if (lastLoginText == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            // The last three views are all typed ImageView, so a view of another class under these
            // ids fails the cast at lookup.
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.profileButton;
            ImageView profileButton = ViewBindings.findChildViewById(rootView, id);
            if (profileButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Reached only when all six views are found; a root of another class throws
            // ClassCastException here.
            return new DrawerHeaderBinding((ConstraintLayout) rootView, accountIdText, lblAccountType, lastLoginText, avatarImage, profileButton, closeButton);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
