/*
 * Binds a small layout whose ConstraintLayout root holds an icon and two text views. inflate
 * builds the tree and passes its root to bind. bind looks up the three children by id and throws,
 * naming the first absent one, if any is missing; otherwise it returns an object whose fields all
 * point into that tree. The root is exposed twice, through getRoot and as rootLayout.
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

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, reachable as a public field alongside the children.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView iconView;

    private ImageTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
            @NonNull TextView nameView, @NonNull TextView descriptionView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.nameView = nameView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, even when attachToParent is true; attaching
        // separately keeps the returned view the inflated root. In that case parent must be
        // non-null.
        View root = inflater.inflate(2131558750, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // The root view doubles as the rootLayout field.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id;
        // Because the root cast comes first, a root of the wrong type fails with
        // ClassCastException before any child is checked. After that, a missing child breaks out
        // here with id still holding its id.
        missingId: {
            id = 2131363075;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131364269;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = 2131364327;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            return new ImageTextItemBinding((ConstraintLayout) rootView, rootLayout, iconView,
                    nameView, descriptionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
