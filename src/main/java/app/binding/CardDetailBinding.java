/*
 * Binds the card_detail layout, whose root is a ConstraintLayout, to typed fields for its two
 * buttons, summary card, toolbar and four text labels. inflate builds the view tree and hands its
 * root to bind. bind looks up each child by ID in a fixed order and constructs the binding only
 * when all eight are found. The fields are final and set once, so they keep pointing at the views
 * found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are created only by bind, through the private constructor, after every lookup has
 * returned a non-null view, so each public view field is non-null.
 */
public final class CardDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton confirmButton;

    public final Button cancelButton;

    public final MaterialCardView summaryCard;

    public final MaterialToolbar toolbar;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView detailLabel;

    public final TextView footerLabel;

    private CardDetailBinding(ConstraintLayout rootView, MaterialButton confirmButton,
            Button cancelButton, MaterialCardView summaryCard, MaterialToolbar toolbar,
            TextView titleLabel, TextView subtitleLabel, TextView detailLabel,
            TextView footerLabel) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.summaryCard = summaryCard;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.footerLabel = footerLabel;
    }

    /**
     * Returns the same ConstraintLayout that bind received, typed more narrowly than the View
     * declared by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the card_detail root itself, and a non-null
        // parent still supplies the layout params. Passing true here would return the parent
        // instead, and bind would search the wrong tree. The addView below attaches the root only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailBinding bind(@NonNull View rootView) {
        int id;
        // Checks run top to bottom and stop at the first miss. For example, if the toolbar is
        // absent, id still holds R.id.toolbar when the block breaks, so the message names that ID
        // even if later labels are also missing.
        missingId: {
            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.summary_card;
            MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.card_title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.card_subtitle_label;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.detail_label;
            TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) {
                break missingId;
            }

            id = R.id.card_footer_label;
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // fails here with ClassCastException, not with the missing-view message.
            return new CardDetailBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
                    summaryCard, toolbar, titleLabel, subtitleLabel, detailLabel, footerLabel);
        }
        // getResourceName turns the numeric ID into its resource name, so the NullPointerException
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
