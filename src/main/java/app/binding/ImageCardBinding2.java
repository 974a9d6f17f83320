/*
 * Inflates or wraps the image_card layout and collects its views into one object whose root is a
 * FrameLayout. inflate builds the tree without attaching it, adds it to parent only on request,
 * then calls bind, so both routes share the same lookups. One child is an included layout, and
 * bind turns it into a nested RadioPanelBinding instead of keeping the raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

public final class ImageCardBinding2 implements ViewBinding {
    private final FrameLayout root;

    public final FrameLayout container;

    public final ConstraintLayout content;

    public final ImageView leftImage;

    public final ImageView rightImage;

    /**
     * Holds the binding made from the view with ID status_include, not that view itself.
     */
    public final RadioPanelBinding statusInclude;

    private ImageCardBinding2(FrameLayout rootView, FrameLayout container,
            ConstraintLayout content, ImageView leftImage, ImageView rightImage,
            RadioPanelBinding statusInclude) {
        this.root = rootView;
        this.container = container;
        this.content = content;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.statusInclude = statusInclude;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ImageCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent for the root's
        // layout params, while the check below decides whether to attach. If attachToParent is
        // true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageCardBinding2 bind(View rootView) {
        // container is rootView itself, cast without any lookup, so it is the same FrameLayout
        // that getRoot returns. A root of another type fails here, before any lookup runs.
        FrameLayout container = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.status_include;
            View statusInclude = ViewBindings.findChildViewById(rootView, id);
            if (statusInclude == null) {
                break missingId;
            }
            // Runs only after the status_include view is found. Anything RadioPanelBinding.bind
            // throws leaves this method uncaught.
            RadioPanelBinding binding_statusInclude = RadioPanelBinding.bind(statusInclude);

            return new ImageCardBinding2((FrameLayout) rootView, container, content, leftImage, rightImage,
                    binding_statusInclude);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
