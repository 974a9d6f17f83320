/*
 * Binds a view tree that was already inflated and whose root is a ConstraintLayout. It exposes
 * five looked-up views plus a nested ItemMediaCardBinding built over an included sub-tree. bind
 * resolves the ids in sequence and stops at the first missing one with a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ListDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Holds a binding built over the included sub-tree rather than a raw view, so that sub-tree's
     * children are reached through this object.
     */
    @NonNull
    public final ItemMediaCardBinding includedBinding;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ConstraintLayout containerLayout;

    private ListDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView titleView, @NonNull FrameLayout contentFrame,
            @NonNull ItemMediaCardBinding includedBinding, @NonNull ListView listView,
            @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
        this.includedBinding = includedBinding;
        this.listView = listView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.included_binding;
            // Fetched as a plain View and then wrapped by ItemMediaCardBinding.bind, so anything
            // that call raises happens before listView and container_layout are checked.
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            ItemMediaCardBinding binding_includedBinding = ItemMediaCardBinding.bind(includedBinding);

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.container_layout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // The ids mix camelCase (imageView, titleView) and snake_case (included_binding,
            // container_layout) and must match the layout exactly; the root is cast to
            // ConstraintLayout only after every lookup succeeds.
            return new ListDetailBinding((ConstraintLayout) rootView, imageView, titleView,
                    contentFrame, binding_includedBinding, listView, containerLayout);
        }
        // id still holds the last value assigned before the break, for example R.id.listView when
        // the list is absent, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
