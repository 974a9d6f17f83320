/*
 * Wraps a card layout whose root is a ConstraintLayout holding a nested ConstraintLayout, an
 * ImageView and a TextView, and gives typed final references to each one. inflate creates the view
 * tree and passes its root to bind. bind looks up the three children by id and builds the
 * instance, and it can also be called directly on a view that is already inflated.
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

public final class CardItemBinding11 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private CardItemBinding11(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding11 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent but not attached, so the parent supplies layout
        // params without adding the view. It is added only when attachToParent is true, and that
        // case needs a non-null parent.
        View root = inflater.inflate(2131558744, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding11 bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches. Breaking out of this block therefore leaves id
        // holding the first child that was not found, and the lookups after it are skipped.
        missingId: {
            id = 2131362394;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131363063;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363283;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            return new CardItemBinding11((ConstraintLayout) rootView, constraintLayout, imageView,
                    textView);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
