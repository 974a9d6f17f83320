/*
 * Gives typed access to the toolbar_frame layout, whose root is a ConstraintLayout. inflate
 * creates the tree and hands its root to bind. bind resolves a divider, an included sub-layout, a
 * content frame and a toolbar in that order, and wraps the included part in an InnerLayoutBinding.
 * Any missing id stops bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarFrameBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view carrying divider_view satisfies this field whatever its
     * class.
     */
    public final View dividerView;

    public final InnerLayoutBinding includedLayout;

    public final FrameLayout contentFrame;

    public final MaterialToolbar toolbar;

    private ToolbarFrameBinding(ConstraintLayout rootView, View dividerView,
            InnerLayoutBinding includedLayout, FrameLayout contentFrame, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.includedLayout = includedLayout;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is left to the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarFrameBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in `id` and breaks out to report it.
        int id;
        missingId: {
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The included view is bound right after it is found and before content_frame is
            // checked. Any failure inside InnerLayoutBinding.bind therefore happens before the
            // later lookups run.
            id = R.id.included_layout;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            InnerLayoutBinding binding_includedLayout = InnerLayoutBinding.bind(includedLayout);

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // toolbar is the last check, so reaching the constructor means all four ids were
            // found. If both content_frame and toolbar are missing, the message names
            // content_frame.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarFrameBinding((ConstraintLayout) rootView, dividerView,
                    binding_includedLayout, contentFrame, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
