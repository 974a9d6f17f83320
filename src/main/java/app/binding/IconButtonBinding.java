/*
 * Binds the item_icon_button layout, a FrameLayout root holding an ImageButton, a MaterialButton
 * and an ImageView. inflate creates the tree detached, optionally adds it to parent, and passes
 * the root to bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class IconButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView iconView;

    private IconButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
            @NonNull MaterialButton actionButton, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here, but with attachToParent true the call then fails at addView, so
        // callers that attach must pass a parent.
        View root = inflater.inflate(R.layout.item_icon_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconButtonBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in the order close_button, action_button, icon_view; the throw
        // below reports the first absent one, for example action_button when both action_button
        // and icon_view are missing.
        missingId: {
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout and runs only after all three
            // children are found.
            return new IconButtonBinding((FrameLayout) rootView, closeButton, actionButton, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
