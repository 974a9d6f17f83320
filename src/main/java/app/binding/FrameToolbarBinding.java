/*
 * Gives typed access to the frame_toolbar layout: a divider, a content FrameLayout, a
 * MaterialToolbar and a button, under a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds the four views by id in a fixed order and throws NullPointerException naming the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a screen that combines a toolbar with a content frame.
 */
public final class FrameToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Content frame of the screen.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Divider view.
     */
    @NonNull
    public final View divider;

    /**
     * Toolbar of the screen.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /** Shown while a screen reader is on, to read the page. */
    @NonNull
    public final Button btnReadWebView;

    /**
     * The parameter order (divider before contentFrame) differs from the field order, and bind
     * passes its arguments in this order.
     */
    private FrameToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull FrameLayout contentFrame, @NonNull MaterialToolbar toolbar,
            @NonNull Button btnReadWebView) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.btnReadWebView = btnReadWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to build layout parameters from. Because
     * attachToParent is false, the null parent is never dereferenced.
     */
    @NonNull
    public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate with attachToRoot false gives the root layout parameters from the
     * parent without adding it. addView attaches it only on request and needs parent to be
     * non-null.
     */
    @NonNull
    public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * divider is typed as plain View, so header_divider matches any view class. The other three
     * lookups assign to narrower types, and a view of another class under those ids throws
     * ClassCastException at the assignment.
     */
    @NonNull
    public static FrameToolbarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.header_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btnReadWebView;
            Button btnReadWebView = ViewBindings.findChildViewById(rootView, id);
            if (btnReadWebView == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass.
            return new FrameToolbarBinding((ConstraintLayout) rootView, divider, contentFrame,
                    toolbar, btnReadWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
