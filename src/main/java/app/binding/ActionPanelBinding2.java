/*
 * Holds typed references to the action button and content column of a ConstraintLayout-rooted
 * layout. inflate creates the layout and hands its root to bind, which looks up both children by
 * resource id and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final LinearLayout contentLayout;

    private ActionPanelBinding2(ConstraintLayout rootView,
            MaterialButton actionButton, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActionPanelBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater size the root with the parent's
        // layout params. Attaching happens separately below, so bind always gets the inflated root
        // rather than the parent.
        View root = inflater.inflate(2131558736, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionPanelBinding2 bind(View rootView) {
        // On a missing view, breaks out with its resource id in "id".
        int id;
        missingId: {
            id = 2131362370;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363408;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed; a root of any other
            // type throws ClassCastException here.
            return new ActionPanelBinding2((ConstraintLayout) rootView, actionButton, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
