/*
 * Wraps the include_button_box_large_button layout. bind checks six child views in a fixed order,
 * stores them with the ConstraintLayout root, and throws at the first one missing. inflate builds
 * the view detached from its parent, adds it only on request, and then reuses bind, so an inflated
 * instance passes the same checks.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;

import com.google.android.material.button.MaterialButton;

public final class IncludeButtonBoxLargeButtonBinding implements ViewBinding {
    /**
     * Found by R.id.content_layout, so it is a child object separate from the root held in
     * rootLayout, even though both are ConstraintLayouts.
     */
    public final ConstraintLayout contentLayout;
    public final TextView tips;

    public final MaterialButton positive;
    public final ImageView icon;

    /**
     * Typed as a plain Button, unlike positive, so only Button methods are reachable through this
     * field.
     */
    public final Button negative;

    public final TextView message;

    private final ConstraintLayout rootLayout;

    private IncludeButtonBoxLargeButtonBinding(ConstraintLayout rootView,
                            MaterialButton positive,
                            ImageView icon,
                            TextView message,
                            ConstraintLayout contentLayout,
                            Button negative,
                            TextView tips) {
        this.rootLayout = rootView;
        this.positive = positive;
        this.icon = icon;
        this.message = message;
        this.contentLayout = contentLayout;
        this.negative = negative;
        this.tips = tips;
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    public static IncludeButtonBoxLargeButtonBinding bind(View view) {
        // Lookups run in the order positive, icon, message, content_layout, negative, tips. When
        // several are absent, the error names the earliest; with icon and tips both missing, it
        // reports icon.
        int id = R.id.positive;
        MaterialButton positive = ViewBindings.findChildViewById(view, id);
        if (positive != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.message;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.content_layout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = R.id.negative;
                        Button negative = ViewBindings.findChildViewById(view, id);
                        if (negative != null) {
                            id = R.id.tips;
                            TextView tips = ViewBindings.findChildViewById(view, id);
                            if (tips != null) {
                                // The root is cast, not looked up. A root of another type
                                // therefore fails with ClassCastException only after all six
                                // children have been found.
                                return new IncludeButtonBoxLargeButtonBinding((ConstraintLayout) view, positive,
                                        icon, message,
                                        contentLayout, negative,
                                        tips);
                            }

                        }

                    }

                }

            }

        }

        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg + view.getResources().getResourceName(id));
    }

    public static IncludeButtonBoxLargeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent instead of the new view, so
        // bind would receive the wrong root. Detached inflation followed by addView avoids that.
        View view = inflater.inflate(R.layout.include_button_box_large_button, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeButtonBoxLargeButtonBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
