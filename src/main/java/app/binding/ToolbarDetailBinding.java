/*
 * Inflates or wraps the toolbar_detail layout and collects seventeen child views under a
 * ConstraintLayout root, one of them a nested ItemImageButtonBinding built from the included panel
 * view. inflate builds the tree without attaching it, adds it to parent when asked, then delegates
 * to bind, so bind holds all the lookup rules. bind checks the seventeen IDs in field order and
 * stops at the first absent one, throwing a NullPointerException with its resource name. The
 * nested binding is built sixth, before the icon, text, bar and toolbar lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarDetailBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns the same ConstraintLayout that
     * bind cast.
     */
    private final ConstraintLayout root;

    public final ImageButton backButton;

    public final TextView titleText;

    public final Button actionButton;

    public final TextView subtitleText;

    public final ConstraintLayout contentLayout;

    /**
     * A binding for the included view with ID panel, rather than the view itself.
     */
    public final ItemImageButtonBinding panel;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final LinearLayout buttonRow;

    public final ConstraintLayout bottomBar;

    public final MaterialToolbar toolbar;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView captionText;

    public final TextView footerText;

    /**
     * Takes eighteen arguments in a fixed order that bind must match. Many share the TextView
     * type, so a swap would compile but bind the wrong views.
     */
    private ToolbarDetailBinding(ConstraintLayout rootView, ImageButton backButton, TextView titleText,
            Button actionButton, TextView subtitleText, ConstraintLayout contentLayout,
            ItemImageButtonBinding panel, ImageView startIcon, ImageView endIcon,
            TextView primaryText, TextView secondaryText, LinearLayout buttonRow,
            ConstraintLayout bottomBar, MaterialToolbar toolbar, TextView titleLabel,
            TextView subtitleLabel, TextView captionText, TextView footerText) {
        this.root = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.panel = panel;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.buttonRow = buttonRow;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ToolbarDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the layout's own root as the return value, which bind
        // expects, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.toolbar_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarDetailBinding bind(View rootView) {
        int id;
        // Seventeen lookups share this one exit; each failed check breaks here with id left at the
        // ID just tried.
        missingId:
        {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.panel;
            // Found as a plain View because only the nested binding built from it is stored.
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }
            // If ItemImageButtonBinding.bind throws, the eleven lookups after it never run.
            ItemImageButtonBinding binding_panel = ItemImageButtonBinding.bind(panel);

            id = R.id.start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.button_row;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.subtitle_label;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed and the nested binding is built.
            // The ConstraintLayout cast is the last step that can fail.
            return new ToolbarDetailBinding((ConstraintLayout) rootView, backButton, titleText,
                    actionButton, subtitleText, contentLayout, binding_panel, startIcon, endIcon,
                    primaryText, secondaryText, buttonRow, bottomBar, toolbar, titleLabel,
                    subtitleLabel, captionText, footerText);
        }
        // getResourceName gives the full form, e.g. com.calrevo.ffts:id/footer_text, not the
        // field name.
        String name = rootView.getResources().getResourceName(id);
        // On failure, no binding is returned; the views found so far stay only in locals and are
        // dropped with the thrown exception.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
