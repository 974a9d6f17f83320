/*
 * Binds an inflated card layout by finding its checkbox, card and text children and exposing them
 * as final fields; getRoot returns the ConstraintLayout root. inflate creates the view detached,
 * adds it to the parent if asked, then runs bind, so both entry points check the same three views.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CardBinding implements ViewBinding {
    public final MaterialCheckBox checkBox;
    public final MaterialCardView cardView;
    public final TextView titleView;
    /**
     * Taken from the view passed to bind rather than from a lookup, because findChildViewById
     * searches only below the given view and never returns the root itself.
     */
    private final ConstraintLayout rootLayout;

    private CardBinding(ConstraintLayout rootView,
                        MaterialCheckBox checkbox,
                        MaterialCardView app,
                        TextView app_text) {
        this.rootLayout = rootView;
        this.checkBox = checkbox;
        this.cardView = app;
        this.titleView = app_text;
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    public static CardBinding bind(View view) {
        // id is updated before each lookup, so when the chain stops at the first null it still
        // holds that view's id. For example, a missing app_text leaves id at R.id.app_text for the
        // message.
        int id = R.id.checkbox;
        MaterialCheckBox checkbox = ViewBindings.findChildViewById(view, id);

        if (checkbox != null) {
            id = R.id.check_box_item;
            MaterialCardView checkBoxItem = ViewBindings.findChildViewById(view, id);
            if (checkBoxItem != null) {
                id = R.id.app_text;
                TextView app_text = ViewBindings.findChildViewById(view, id);
                if (app_text != null) {
                    // The cast throws ClassCastException if the bound view is not a
                    // ConstraintLayout, and it runs only after all three children are found.
                    return new CardBinding((ConstraintLayout) view, checkbox, checkBoxItem,
                            app_text);
                }
            }
        }

        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg + view.getResources().getResourceName(id));
    }

    public static CardBinding inflate(LayoutInflater inflater,
                                      ViewGroup parent,
                                      boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view rather than the parent. If
        // attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.inflate_app_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return CardBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
