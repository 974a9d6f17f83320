/*
 * Binds the detail card layout: fourteen child views under a ConstraintLayout root, including
 * text, an image, several LinearLayout groups, two plain views and two buttons. The only entry
 * point is bind, which resolves the ids one at a time in declaration order and builds the binding
 * only when all are present. Each view is cast to the type of its local variable, so a layout
 * change of id or view class fails here, not later when the field is used.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The account home's auto-payment card: its state, the payment method, the set-up and details actions. */
public final class DetailCardBinding implements ViewBinding {

    /**
     * Returned by getRoot as a ConstraintLayout; the other fields are children found under it.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout details;

    @NonNull
    public final View overlay;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final LinearLayout footer;

    /**
     * Parameters follow the lookup order in bind one for one. Adding a view means changing the
     * field, this signature and the call in bind together.
     */
    private DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView label, @NonNull TextView caption, @NonNull TextView subtitle, @NonNull TextView description, @NonNull ImageView thumbnail, @NonNull LinearLayout content, @NonNull LinearLayout details, @NonNull View overlay, @NonNull View line, @NonNull LinearLayout actions, @NonNull MaterialButton button, @NonNull MaterialButton secondaryButton, @NonNull LinearLayout footer) {
        this.rootView = rootView;
        this.layout = layout;
        this.label = label;
        this.caption = caption;
        this.subtitle = subtitle;
        this.description = description;
        this.thumbnail = thumbnail;
        this.content = content;
        this.details = details;
        this.overlay = overlay;
        this.line = line;
        this.actions = actions;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        int id;
        // Every break jumps to the throw with id set to the lookup that failed. For example, if
        // all views up to thumbnail exist but content does not, the message names R.id.content.
        missingId: {
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.content;
            // content, details, actions and footer are typed LinearLayout, so another layout class
            // under these ids fails with ClassCastException.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.details;
            LinearLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.overlay;
            // overlay and line are plain Views, so any view class under these ids is accepted.
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.actions;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = R.id.button;
            // Both buttons are typed MaterialButton, so a plain Button under either id fails the
            // cast.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The root must itself be a
            // ConstraintLayout.
            return new DetailCardBinding((ConstraintLayout) rootView, layout, label, caption, subtitle, description, thumbnail, content, details, overlay, line, actions, button, secondaryButton, footer);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
