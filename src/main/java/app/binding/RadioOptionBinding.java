/*
 * Binds a ConstraintLayout-rooted layout that contains two radio buttons, an icon and two text
 * views. inflate creates the tree and delegates to bind. bind looks up the five children in a
 * fixed order and either constructs the binding with all of them or throws a NullPointerException
 * naming the first id not found. The radio buttons are exposed as separate fields; nothing here
 * links them or sets their checked state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters come in bind's lookup order, which differs from the field order; only bind calls
     * this, after all five views were found.
     */
    private RadioOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio, @NonNull TextView descriptionView) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131558577, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = 2131362326;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131363189;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // firstRadio is looked up under a higher id than secondRadio, which is checked next;
            // the field names, not the id order, decide which button is which.
            id = 2131363912;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = 2131363908;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = 2131364414;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            return new RadioOptionBinding((ConstraintLayout) rootView, titleView, iconView,
                    firstRadio, secondRadio, descriptionView);
        }
        // id holds the last value assigned before the break, for example the one set for iconView
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
