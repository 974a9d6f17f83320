/*
 * View-binding holder for a FrameLayout list row with fifteen public view fields: images, layouts,
 * a divider, a ButtonMaterialCardView and several texts. inflate builds the layout detached,
 * attaches it when asked and calls bind. bind looks up each required child by id in a fixed order
 * and throws a NullPointerException with the resource name of the first missing id. frameLayout is
 * not looked up: it is the root itself, so rootView and frameLayout refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.widget.accessibility.ButtonMaterialCardView;

public final class ItemTrackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Same object as the root view; bind sets it from the cast root rather than from an id lookup.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final ButtonMaterialCardView cardView;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    private ItemTrackBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
            @NonNull View divider, @NonNull ImageView iconView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView durationText, @NonNull TextView artistText,
            @NonNull TextView albumText, @NonNull ButtonMaterialCardView cardView,
            @NonNull ConstraintLayout infoLayout, @NonNull TextView rankText,
            @NonNull TextView countText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.cardView = cardView;
        this.infoLayout = infoLayout;
        this.rankText = rankText;
        this.countText = countText;
        this.statusText = statusText;
    }

    /**
     * Returns the same view as frameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching happens below, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(2131558745, parent, false);
        // parent is declared non-null, and addView relies on that when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it names the missing view.
        int id;
        missingId: {
            id = 2131362372;
            // imageView is looked up first, so a root with none of the children reports its id.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362541;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast happens between lookups, so a root that is not a FrameLayout throws
            // ClassCastException once the first two children are found, before the remaining
            // lookups run.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = 2131363103;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363106;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363280;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363281;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363351;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = 2131363352;
            TextView artistText = ViewBindings.findChildViewById(rootView, id);
            if (artistText == null) {
                break missingId;
            }

            id = 2131363356;
            TextView albumText = ViewBindings.findChildViewById(rootView, id);
            if (albumText == null) {
                break missingId;
            }

            id = 2131363438;
            // If every view up to here is present but the card is not, the error names the card's
            // id, and infoLayout, rankText, countText and statusText are never looked up.
            ButtonMaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131363637;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131364319;
            TextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = 2131364436;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131364483;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The first argument and frameLayout are both the root, so the binding holds that view
            // twice under different names.
            return new ItemTrackBinding((FrameLayout) rootView, imageView, contentLayout,
                    frameLayout, divider, iconView, titleText, subtitleText, durationText,
                    artistText, albumText, cardView, infoLayout, rankText, countText, statusText);
        }
        // Shared exit for every break above; id is the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
