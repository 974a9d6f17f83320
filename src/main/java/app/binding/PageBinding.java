/*
 * Binds the main_activity layout, whose root is a ConstraintLayout. bind finds eight children in a
 * set order, including an included header that it hands to IncludeHeaderBinding.bind, and builds
 * the binding from them. inflate creates the layout detached from its parent, adds it on request,
 * and then calls bind, so both paths run the same checks.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class PageBinding implements ViewBinding {
    public final MaterialButton positive;
    public final Button neutral;
    public final TextView message;
    public final TextView negative;
    /**
     * Nested binding for the include_form child; the header's views are reached through it, not
     * through fields of this class.
     */
    public final IncludeHeaderBinding dialogMainLayout;
    public final LinearLayout one;
    public final TextView three;
    public final MaterialToolbar toolbar;
    private final ConstraintLayout rootLayout;

    private PageBinding(ConstraintLayout rootView,
                        MaterialButton positive,
                        Button neutral,
                        TextView message,
                        TextView negative,
                        IncludeHeaderBinding dialogMainLayout,
                        LinearLayout one,
                        TextView three,
                        MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        // Parameters are filled by position from bind. As a result, the message field holds the
        // view with id title and the negative field holds the view with id message_text.
        this.negative = negative;
        this.neutral = neutral;
        this.positive = positive;
        this.message = message;
        this.dialogMainLayout = dialogMainLayout;
        this.one = one;
        this.three = three;
        this.toolbar = toolbar;
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    public static PageBinding bind(View view) {
        int id = R.id.positive;
        MaterialButton positive = ViewBindings.findChildViewById(view, id);
        if (positive != null) {
            id = R.id.neutral;
            Button neutral = ViewBindings.findChildViewById(view, id);
            if (neutral != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.message_text;
                    TextView message = ViewBindings.findChildViewById(view, id);
                    if (message != null) {
                        id = R.id.include_form;
                        View include_form = ViewBindings.findChildViewById(view, id);
                        if (include_form != null) {
                            // IncludeHeaderBinding.bind throws its own NullPointerException,
                            // naming the header id, before one, three_text or toolbar are checked.
                            // Such a failure never reaches the throw below.
                            final IncludeHeaderBinding dialogMainLayout = IncludeHeaderBinding.bind(include_form);
                            id = R.id.one;
                            LinearLayout one = ViewBindings.findChildViewById(view, id);
                            if (one != null) {
                                id = R.id.three_text;
                                TextView three = ViewBindings.findChildViewById(view, id);
                                if (three != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        // The root cast runs last, after all eight lookups and the
                                        // header bind have succeeded.
                                        return new PageBinding((ConstraintLayout) view,
                                                positive,
                                                neutral,
                                                title,
                                                message,
                                                dialogMainLayout,
                                                one, three, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only page-level lookups get here. For example, a page without a toolbar reaches this
        // line with id equal to R.id.toolbar.
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg + view.getResources().getResourceName(id));
    }

    public static PageBinding inflate(LayoutInflater inflater,
                                      ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the new view, not the parent. If
        // attachToParent is true with a null parent, addView throws.
        View view = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return PageBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind was given, which also contains the include_form view
        // behind dialogMainLayout.
        return this.rootLayout;
    }
}
