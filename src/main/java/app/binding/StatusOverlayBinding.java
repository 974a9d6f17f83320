/*
 * Binds three children of an already inflated layout: a plain View, a TextView and a Button, all
 * found by id beneath the given root. Only bind creates instances. It fetches all three before
 * checking any of them, and on failure the message names the root rather than the missing child.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** Views of the status_overlay layout (included as FormScreenBinding4.includedRow): a bar, a message and its button. */
public final class StatusOverlayBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View includedToolbar;
    @NonNull
    public final TextView includedMessage;
    @NonNull
    public final Button includedRetryButton;

    private StatusOverlayBinding(@NonNull View rootView, @NonNull View includedToolbar, @NonNull TextView includedMessage,
            @NonNull Button includedRetryButton) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
        this.includedMessage = includedMessage;
        this.includedRetryButton = includedRetryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusOverlayBinding bind(@NonNull View rootView) {
        // All three lookups run before the single check, so which one came back null is lost.
        View bar = ViewBindings.findChildViewById(rootView, R.id.includedToolbar);
        TextView message = ViewBindings.findChildViewById(rootView, R.id.includedMessage);
        Button button = ViewBindings.findChildViewById(rootView, R.id.includedRetryButton);
        if (bar == null || message == null || button == null) {
            // The message names the root's own id. If the root has no id, getResourceName throws
            // Resources.NotFoundException before this exception is built.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        // The root is kept as a plain View, with no cast, so any root class is accepted.
        return new StatusOverlayBinding(rootView, bar, message, button);
    }
}
