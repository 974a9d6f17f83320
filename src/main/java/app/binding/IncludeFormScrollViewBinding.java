/*
 * Holds the views of the include_form_scroll_view layout, whose root is a LinearLayout. bind finds
 * five children in turn (negative_button, positive_button, scroll_view, toolbar, form_text) and
 * passes them to the private constructor. inflate creates the layout detached, attaches it if
 * asked, and then calls bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class IncludeFormScrollViewBinding implements ViewBinding {
    public final TextView bodyText;
    public final Button closeButton;
    /**
     * actionButton is a MaterialButton while closeButton is typed only as Button, matching the
     * types that bind asks findChildViewById for.
     */
    public final MaterialButton actionButton;
    public final ScrollView scroll_view;
    public final MaterialToolbar toolbar;
    /**
     * The LinearLayout given to bind. No public field exposes it, so callers reach it through
     * getRoot.
     */
    private final LinearLayout rootLayout;

    private IncludeFormScrollViewBinding(LinearLayout rootView,
                               MaterialButton negativeButton,
                               Button negative,
                               ScrollView scrollView,
                               MaterialToolbar toolbar,
                               TextView text) {
        this.rootLayout = rootView;
        this.actionButton = negativeButton;
        this.closeButton = negative;
        this.scroll_view = scrollView;
        this.toolbar = toolbar;
        this.bodyText = text;
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    public static IncludeFormScrollViewBinding bind(View view) {
        // A missing view stops the chain with id still set to it. For example, no toolbar leaves
        // id at R.id.toolbar, and the message names that resource.
        int id = R.id.negative_button;
        MaterialButton negative_button = ViewBindings.findChildViewById(view, id);
        if (negative_button != null) {
            id = R.id.positive_button;
            // The view with id positive_button is stored in the closeButton field, and the
            // negative_button view goes to actionButton.
            Button positive = ViewBindings.findChildViewById(view, id);
            if (positive != null) {
                id = R.id.scroll_view;
                ScrollView scroll_view = ViewBindings.findChildViewById(view, id);
                if (scroll_view != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        // The form_text id feeds the bodyText field and is the last view checked.
                        id = R.id.form_text;
                        TextView text = ViewBindings.findChildViewById(view, id);
                        if (text != null) {
                            // The root is cast to LinearLayout only here, after all five children
                            // are found. A wrongly typed root that also lacks children reports the
                            // missing view first.
                            return new IncludeFormScrollViewBinding((LinearLayout) view, negative_button, positive,
                                    scroll_view, toolbar, text);
                        }
                    }

                }

            }

        }

        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg + view.getResources().getResourceName(id));
    }

    public static IncludeFormScrollViewBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the new view, not the parent, is returned and
        // bound. When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.include_form_scroll_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeFormScrollViewBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
