/*
 * Wraps one inflated card layout whose root is a ConstraintLayout and exposes its sixteen required
 * child views as final typed fields. inflate builds the view tree from a layout resource, attaches
 * it to a parent if asked, and hands the root to bind. bind finds each child by id in a fixed
 * order and, only when all of them are present, passes them to the private constructor. If any
 * child is missing, bind throws instead of returning a partly filled object, so callers can use
 * every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CardItemBinding12 implements ViewBinding {
    /**
     * Root of the bound tree: the very view that bind received, cast to ConstraintLayout, and the
     * value getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView imageView;

    private CardItemBinding12(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull CardView cardView,
            @NonNull ImageView imageView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView priceView,
            @NonNull TextView dateView, @NonNull TextView statusView, @NonNull TextView countView,
            @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout leftLayout,
            @NonNull RelativeLayout rightLayout, @NonNull TextView labelView,
            @NonNull TextView valueView, @NonNull TextView detailView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.countView = countView;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and attaches afterwards when asked, so the returned binding
     * always wraps the inflated layout root and never the parent.
     */
    @NonNull
    public static CardItemBinding12 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent while
        // still returning the new view itself; with true, LayoutInflater would return parent
        // instead.
        View root = inflater.inflate(2131558693, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a root inflated elsewhere, as long as it carries these ids; the root must be a
     * ConstraintLayout because it is cast at the end.
     */
    @NonNull
    public static CardItemBinding12 bind(@NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw below with id still holding the id that was not found.
        missingId: {
            id = 2131362398;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // If this lookup returns null, the break leaves id at this value and the message names
            // the card view's resource, even when later children are also missing.
            id = 2131362646;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131363092;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363283;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131363293;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131363304;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = 2131363309;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = 2131363349;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = 2131363367;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = 2131363471;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363953;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = 2131363960;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131364284;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131364317;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = 2131364541;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = 2131364594;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // All sixteen lookups succeeded; the cast throws ClassCastException if the root is not
            // a ConstraintLayout, a check that happens only after the children were found.
            return new CardItemBinding12((ConstraintLayout) rootView, actionButton, cardView,
                    imageView, titleView, subtitleView, priceView, dateView, statusView, countView,
                    contentLayout, leftLayout, rightLayout, labelView, valueView, detailView,
                    footerView);
        }
        // Turns the numeric id into its full resource name, so the error message shows a readable
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing catches this here, so the caller's inflate or bind call fails and no binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
