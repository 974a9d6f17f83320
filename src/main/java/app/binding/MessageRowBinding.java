/*
 * Binds an already inflated ConstraintLayout root that must contain a nested ConstraintLayout and
 * a TextView. There is no inflate method, so the caller passes in the view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MessageRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView messageText;

    private MessageRowBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, TextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MessageRowBinding bind(View view) {
        int id;
        missingId: {
            // contentLayout is looked up below the root, so it is a separate ConstraintLayout from
            // the one getRoot returns.
            id = 2131363424;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131364521;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            return new MessageRowBinding((ConstraintLayout) view, contentLayout, messageText);
        }
        // Builds the message inline from the id of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
