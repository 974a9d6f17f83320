/*
 * Gives typed access to the views of the screen_detail layout, including two included sections
 * that are wrapped in their own bindings. inflate builds the layout detached, optionally adds it
 * to the parent, and passes the root to bind. bind looks up twenty-one required children by id in
 * a fixed order. For headerSection and footerSection it hands the found view to
 * ProfileItemBinding.bind and CardButtonBinding.bind and keeps the returned bindings. The first
 * missing id ends the lookups with a NullPointerException naming it; otherwise the private
 * constructor stores every result in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ScreenDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout only when it builds the
     * binding.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final CardView detailCard;

    public final ImageView thumbnailImage;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView notesText;

    public final TextView statusText;

    public final ConstraintLayout rowFirst;

    public final ConstraintLayout rowSecond;

    public final ConstraintLayout rowThird;

    /**
     * A nested binding over the included header view rather than the view itself, so its children
     * are reached through this field. What it checks is left to ProfileItemBinding.bind.
     */
    public final ProfileItemBinding headerSection;

    public final LinearLayout footerBar;

    public final ScrollView bodyScroll;

    public final TextView captionText;

    public final TextView valueText;

    public final TextView dividerLabel;

    public final TextView actionText;

    /**
     * Typed as a plain View, so any view type with this id is accepted without a narrowing cast.
     */
    public final View dividerView;

    /**
     * Like headerSection, a nested binding, built by CardButtonBinding.bind from the view found
     * under the footerSection id.
     */
    public final CardButtonBinding footerSection;

    /**
     * Only bind calls this, after every lookup succeeded, so no view argument is null.
     */
    private ScreenDetailBinding(ConstraintLayout rootView, MaterialButton actionButton,
            CardView detailCard, ImageView thumbnailImage, TextView nameText, TextView emailText,
            TextView phoneText, TextView addressText, TextView notesText, TextView statusText,
            ConstraintLayout rowFirst, ConstraintLayout rowSecond, ConstraintLayout rowThird,
            ProfileItemBinding headerSection, LinearLayout footerBar, ScrollView bodyScroll,
            TextView captionText, TextView valueText, TextView dividerLabel, TextView actionText,
            View dividerView, CardButtonBinding footerSection) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.detailCard = detailCard;
        this.thumbnailImage = thumbnailImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.notesText = notesText;
        this.statusText = statusText;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.headerSection = headerSection;
        this.footerBar = footerBar;
        this.bodyScroll = bodyScroll;
        this.captionText = captionText;
        this.valueText = valueText;
        this.dividerLabel = dividerLabel;
        this.actionText = actionText;
        this.dividerView = dividerView;
        this.footerSection = footerSection;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent: with attachToParent false the null parent is never used for
     * addView, and the root is inflated without parent layout params.
     */
    public static ScreenDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. Adding the root to it is a separate
     * step, so bind always receives the inflated root. A true attachToParent needs a non-null
     * parent.
     */
    public static ScreenDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first missing view, so the exception names only
     * that one even if later ones are missing too. Each search covers the root's descendants, not
     * the root.
     */
    public static ScreenDetailBinding bind(View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still names the missing view.
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.detailCard;
            CardView detailCard = ViewBindings.findChildViewById(rootView, id);
            if (detailCard == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.phoneText;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.notesText;
            TextView notesText = ViewBindings.findChildViewById(rootView, id);
            if (notesText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.rowFirst;
            ConstraintLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
            if (rowFirst == null) {
                break missingId;
            }

            id = R.id.rowSecond;
            ConstraintLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
            if (rowSecond == null) {
                break missingId;
            }

            id = R.id.rowThird;
            ConstraintLayout rowThird = ViewBindings.findChildViewById(rootView, id);
            if (rowThird == null) {
                break missingId;
            }

            id = R.id.headerSection;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The included view is checked for presence like the others before being wrapped, so a
            // missing include is reported under the headerSection id rather than inside
            // ProfileItemBinding.
            ProfileItemBinding binding_headerSection = ProfileItemBinding.bind(headerSection);

            id = R.id.footerBar;
            LinearLayout footerBar = ViewBindings.findChildViewById(rootView, id);
            if (footerBar == null) {
                break missingId;
            }

            id = R.id.bodyScroll;
            ScrollView bodyScroll = ViewBindings.findChildViewById(rootView, id);
            if (bodyScroll == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.dividerLabel;
            TextView dividerLabel = ViewBindings.findChildViewById(rootView, id);
            if (dividerLabel == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // Wrapped the same way as headerSection, here by CardButtonBinding.
            CardButtonBinding binding_footerSection = CardButtonBinding.bind(footerSection);

            // The root is cast only here, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after all twenty-one children were found.
            return new ScreenDetailBinding((ConstraintLayout) rootView, actionButton, detailCard,
                    thumbnailImage, nameText, emailText, phoneText, addressText, notesText,
                    statusText, rowFirst, rowSecond, rowThird, binding_headerSection, footerBar,
                    bodyScroll, captionText, valueText, dividerLabel, actionText, dividerView,
                    binding_footerSection);
        }
        // getResourceName gives the id's package:type/name form, making the message point at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
