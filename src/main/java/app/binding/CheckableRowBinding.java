/*
 * Binds a FrameLayout row holding a check box, a divider and a label. inflate creates the row and
 * optionally attaches it; bind looks up the three children or throws, naming the first one absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class CheckableRowBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final CheckBox checkBox;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    public final View dividerView;

    public final TextView labelText;

    private CheckableRowBinding(FrameLayout rootView, CheckBox checkBox,
            View dividerView, TextView labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.dividerView = dividerView;
        this.labelText = labelText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CheckableRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is created detached and then added by hand, so the returned binding wraps the
        // row itself whichever way attachToParent is set.
        View root = inflater.inflate(2131558864, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckableRowBinding bind(View rootView) {
        // On a missing view, breaks out with its resource id in "id".
        int id;
        missingId: {
            id = 2131362519;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131362573;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131364596;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise the cast throws ClassCastException, after
            // all three children have been found.
            return new CheckableRowBinding((FrameLayout) rootView, checkBox, dividerView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
