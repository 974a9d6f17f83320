/*
 * View-binding holder that finds nine required views under a LinearLayout root and exposes them as
 * public final fields. The constructor is private, so bind is the only way to build one. bind
 * fetches each view by id in a fixed order, stops at the first one not found and throws with that
 * id's resource name, so a returned instance never holds a null view. getRoot returns the root
 * that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

public final class FooterSectionBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final CardView headerCard;

    private FooterSectionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton,
            @NonNull MaterialDivider divider, @NonNull ImageView iconView,
            @NonNull TextView titleText, @NonNull TextView messageText,
            @NonNull TextView footerText, @NonNull MaterialCardView contentCard,
            @NonNull CardView headerCard) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.divider = divider;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.contentCard = contentCard;
        this.headerCard = headerCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return fails with ClassCastException
     * after all nine lookups have succeeded.
     */
    @NonNull
    public static FooterSectionBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Any break out of this labeled block skips the constructor call and falls through to the
        // throw below; reaching the return means all nine lookups found a view.
        missingId: {
            id = 2131362320;
            // Each step writes id first and then checks for null; if both buttons are found but
            // the divider is not, id still holds the divider's id when the block is left.
            AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = 2131362325;
            AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = 2131362710;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363107;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363232;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363338;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131363374;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131363598;
            MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = 2131363652;
            CardView headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            return new FooterSectionBinding((LinearLayout) rootView, negativeButton, positiveButton,
                    divider, iconView, titleText, messageText, footerText, contentCard, headerCard);
        }
        // Turns the numeric id into its resource name for the message; here the
        // NullPointerException means a required view is missing, not that an argument was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
