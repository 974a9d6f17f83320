/*
 * Holds typed references to a FrameLayout root that must contain one MaterialButton and four
 * TextViews. inflate builds the tree from a layout resource and passes the new root to bind. bind
 * finds each child by id in a fixed order. It either returns a binding with every field filled or
 * throws a NullPointerException naming the first view it could not find. The root is exposed
 * twice, through getRoot and as the public container field, and both refer to the same object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding3 implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final MaterialButton actionButton;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    private ActionPanelBinding3(FrameLayout rootView, FrameLayout container,
            MaterialButton actionButton, TextView labelOne,
            TextView labelTwo, TextView labelThree, TextView labelFour) {
        this.rootView = rootView;
        this.container = container;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActionPanelBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than parent, and parent
        // only supplies layout parameters; the root is attached by hand afterward, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(2131558477, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionPanelBinding3 bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the value just
        // tried, which lets the code after the block report exactly that view.
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException instead of the missing-view error.
            FrameLayout container = (FrameLayout) rootView;
            id = 2131362436;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131364250;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131364257;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131364261;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131364263;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            return new ActionPanelBinding3((FrameLayout) rootView, container, actionButton,
                    labelOne, labelTwo, labelThree, labelFour);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
