/*
 * View-binding holder for a ConstraintLayout row with an action button, an icon and two texts. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and then call bind. bind looks up the four required views in order and throws, naming the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ItemActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ItemActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull ImageView iconView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the inflated root gets no layout params from a parent
     * and is not attached.
     */
    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the root separate, so bind receives the
        // layout's own root; parent still supplies layout params.
        View root = inflater.inflate(2131558574, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362461;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363056;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363283;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363349;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new ItemActionBinding((ConstraintLayout) rootView, actionButton, iconView,
                    titleText, subtitleText);
        }
        // id still holds the lookup that failed; for example, if only the first three views exist,
        // it is the subtitle's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
