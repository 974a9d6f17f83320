/*
 * Wraps an inflated check-item card layout as a ViewBinding that exposes its child views as typed
 * public fields. inflate creates the view tree and optionally attaches it, then bind looks up each
 * required child by ID in a fixed order and builds the instance. The first ID that cannot be found
 * ends the lookup and is reported by resource name in a NullPointerException, so a layout missing
 * any one of these views never yields a partial binding.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.widget.accessibility.ButtonMaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckItemCardBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot(); bind stores the same object in itemLayout
     * as well.
     */
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final MaterialCheckBox checkBox;

    public final ConstraintLayout contentLayout;

    /**
     * Not looked up by ID: it is the root view itself, so it always equals getRoot().
     */
    public final ConstraintLayout itemLayout;

    public final View divider;

    public final ImageView thumbnail;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * Looked up through R.id.item_layout, while the field itemLayout holds the root instead.
     */
    public final ButtonMaterialCardView actionCard;

    public final ConstraintLayout footerLayout;

    public final TextView statusText;

    public final TextView timeText;

    public final TextView countText;

    private CheckItemCardBinding(ConstraintLayout rootView, ImageView icon, MaterialCheckBox checkBox,
            ConstraintLayout contentLayout, ConstraintLayout itemLayout, View divider,
            ImageView thumbnail, TextView titleText, TextView subtitleText, TextView detailText,
            TextView labelText, TextView valueText, ButtonMaterialCardView actionCard,
            ConstraintLayout footerLayout, TextView statusText, TextView timeText,
            TextView countText) {
        this.rootView = rootView;
        this.icon = icon;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionCard = actionCard;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root and parent only
        // supplies its LayoutParams; attaching is done separately below.
        View root = inflater.inflate(R.layout.check_item_card_data, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CheckItemCardBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so that, after a break, the exception below can name the
        // view that was missing.
        int id;
        // Each lookup breaks out of this block on null; only when all fifteen lookups succeed does
        // the return inside run.
        missingId: {
            id = R.id.icon;

            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.checkbox;

            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.content_layout;

            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.divider;

            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.image;

            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.title;

            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle;

            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.description;

            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.label;

            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.value;

            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.item_layout;

            ButtonMaterialCardView actionCard = ViewBindings.findChildViewById(rootView, id);
            if (actionCard == null) {
                break missingId;
            }
            id = R.id.footer_layout;

            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.status;

            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.time;

            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            // R.id.countdown feeds countText, the last required view; a layout missing only this
            // one still fails the whole bind.
            id = R.id.countdown;

            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and itemLayout refer to the same
            // view.
            return new CheckItemCardBinding((ConstraintLayout) rootView, icon, checkBox, contentLayout,
                    itemLayout, divider, thumbnail, titleText, subtitleText, detailText, labelText,
                    valueText, actionCard, footerLayout, statusText, timeText, countText);
        }
        // Reached only by a break; for example, if icon, checkbox and content_layout are found but
        // divider is not, id still holds R.id.divider and the message ends with that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
