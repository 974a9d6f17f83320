/*
 * Binds the frame_screen layout, whose ConstraintLayout root holds a FrameLayout container and a
 * message TextView. inflate builds the layout, optionally attaches it, and then calls bind. bind
 * returns a binding only when both ids are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

public final class FrameScreenBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Filled from the id frameContainer. Its type must be FrameLayout or a subclass, or the lookup
     * throws ClassCastException.
     */
    public final FrameLayout frameContainer;

    public final TextView messageText;

    private FrameScreenBinding(
            
            final ConstraintLayout rootView,
            
            final FrameLayout frameContainer,
            
            final TextView messageText
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameScreenBinding inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup,
            final boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the layout's root, and attaching happens
        // only through the addView below.
        final View view = layoutInflater.inflate(R.layout.frame_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameScreenBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
        id = R.id.frameContainer;
        final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        // The container is checked first, so if both views are missing, the frameContainer id is
        // the one reported.
        if (frameContainer == null) {
            break missingId;
        }

        id = R.id.messageText;
        final TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            break missingId;
        }

        // Reached only when both lookups succeed. The root must be a ConstraintLayout for the cast
        // to pass.
        return new FrameScreenBinding((ConstraintLayout) rootView, frameContainer, messageText);
        }
        // id still holds the id of the lookup that failed, and its resource name becomes part of
        // the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
