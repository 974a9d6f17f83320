/*
 * Binding for a layout whose ConstraintLayout root has no separately bound children. bind does no
 * lookups; it only checks for null and casts.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    private RootLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout parameters from a
     * parent.
     */
    public static RootLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RootLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the root itself; addView then needs a non-null
        // parent.
        View root = inflater.inflate(2131558429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RootLayoutBinding bind(View rootView) {
        // With no lookups, no missing-id path exists; the only checks are this null test and the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields get the same cast root, so contentLayout and getRoot return one object.
        return new RootLayoutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
}
