/*
 * Binds the card_summary layout, whose root is a FrameLayout, to a summary card and five text
 * labels. A binding comes from inflate, which builds the tree and calls bind, or from bind on a
 * tree built elsewhere. bind resolves the six children by ID in order and builds the binding only
 * when each of them resolves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.card.MaterialCardView;

public final class CardSummaryBinding2 implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Found under R.id.summary_card_frame, not R.id.summary_card, so this binding looks up a
     * different ID than the same-named field in CardDetailBinding.
     */
    public final MaterialCardView summaryCard;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView valueLabel;

    public final TextView detailLabel;

    public final TextView footerLabel;

    private CardSummaryBinding2(FrameLayout rootView, MaterialCardView summaryCard,
            TextView titleLabel, TextView subtitleLabel, TextView valueLabel, TextView detailLabel,
            TextView footerLabel) {
        this.rootView = rootView;
        this.summaryCard = summaryCard;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.valueLabel = valueLabel;
        this.detailLabel = detailLabel;
        this.footerLabel = footerLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSummaryBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root, not the parent, comes back for
        // bind. addView does the attaching, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.card_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSummaryBinding2 bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the break leaves it holding the first ID that
        // did not resolve. For instance, a tree that lacks value_label but has the three views
        // checked before it reports value_label.
        missingId: {
            id = R.id.summary_card_frame;
            MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }

            id = R.id.summary_title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.summary_subtitle_label;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.value_label;
            TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            id = R.id.summary_detail_label;
            TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) {
                break missingId;
            }

            id = R.id.summary_footer_label;
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; a different root type throws
            // ClassCastException here even after all six lookups succeed.
            return new CardSummaryBinding2((FrameLayout) rootView, summaryCard, titleLabel,
                    subtitleLabel, valueLabel, detailLabel, footerLabel);
        }
        // The integer ID is turned back into its resource name, so the exception text identifies
        // the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
