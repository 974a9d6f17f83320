/*
 * Inflates or wraps the profile_detail layout and gives typed access to ten child views under a
 * ConstraintLayout root: two image buttons, a header layout, an avatar, a plain divider View and
 * five text views. inflate creates the tree unattached, adds it to parent only on request, then
 * passes it to bind, which does all the ID lookups. bind looks up the IDs one after another and
 * throws on the first one that is absent. A layout missing several views therefore reports only
 * the earliest of them in this order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

public final class ProfileDetailBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageButton closeButton;

    public final ImageButton menuButton;

    public final ConstraintLayout headerLayout;

    public final ImageView avatarImage;

    /**
     * Typed only as View, so any view class with ID divider satisfies the lookup.
     */
    public final View divider;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView dateText;

    private ProfileDetailBinding(ConstraintLayout rootView, ImageButton closeButton,
            ImageButton menuButton, ConstraintLayout headerLayout, ImageView avatarImage,
            View divider, TextView nameText, TextView emailText, TextView phoneText,
            TextView addressText, TextView dateText) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.dateText = dateText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Unlike RecyclerRefreshBinding, there is no one-argument overload, so callers must always
     * pass parent and attachToParent.
     */
    public static ProfileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is passed here even when attaching. parent only supplies layout params, and the
        // view is attached once, through addView below.
        View root = inflater.inflate(R.layout.profile_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileDetailBinding bind(View rootView) {
        int id;
        // Each break leaves this block with id still set to the lookup that failed, and the error
        // path turns that ID into a name.
        missingId:
        {
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.email_text;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Reached only when all ten lookups return non-null. The root cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ProfileDetailBinding((ConstraintLayout) rootView, closeButton, menuButton,
                    headerLayout, avatarImage, divider, nameText, emailText, phoneText, addressText,
                    dateText);
        }
        // The name comes from resources, e.g. com.calrevo.ffts:id/date_text, so it shows the
        // resource entry, not the field name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
