/*
 * Inflates or wraps the scroll_detail layout and gathers eight child views under a
 * ConstraintLayout root, including a toolbar, a card, a scroll view and several text views.
 * inflate creates the tree unattached, attaches it only when asked, and passes it to bind. bind
 * looks the views up one by one in field order and throws a NullPointerException naming the first
 * ID it can't find. A missing view later in the order goes unreported while an earlier one is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ScrollDetailBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final CardView card;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final TextView leadText;

    public final TextView bodyText;

    private ScrollDetailBinding(ConstraintLayout rootView, MaterialButton actionButton,
            TextView titleText, TextView subtitleText, CardView card, ScrollView scrollView,
            MaterialToolbar toolbar, TextView leadText, TextView bodyText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.card = card;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.leadText = leadText;
        this.bodyText = bodyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // needs. With true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.scroll_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollDetailBinding bind(View rootView) {
        // Declared before the labeled block so the error path below can still read it after a
        // break.
        int id;
        missingId:
        {
            // Several IDs carry a detail_ prefix the field names drop. The error shows the ID,
            // e.g. com.calrevo.ffts:id/detail_title, not titleText.
            id = R.id.detail_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.detail_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.action_button;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.lead_text;
            TextView leadText = ViewBindings.findChildViewById(rootView, id);
            if (leadText == null) {
                break missingId;
            }

            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // Built only when all eight lookups succeed. The arguments must follow the private
            // constructor's order, and since several share the TextView type, swapping two would
            // compile but bind the wrong views.
            return new ScrollDetailBinding((ConstraintLayout) rootView, actionButton, titleText,
                    subtitleText, card, scrollView, toolbar, leadText, bodyText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
