/*
 * Wraps a checkable filter row whose root is a FrameLayout. The constructor looks up four children
 * through find, which throws naming the first missing id, so a built instance has every field set.
 * inflate creates the view unattached, optionally adds it to the parent, then builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A filter option's row: a check box, a title and the option's text, under one view (divider) that
 * covers the row and takes its taps.
 */
public final class ItemCheckableRowBinding implements ViewBinding {
    private final FrameLayout rootView;
    @NonNull public final CheckBox checkBox;
    @NonNull public final View divider;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    private ItemCheckableRowBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Lookups run in this order, so with several views missing, row_check is reported before
        // row_touch and so on.
        checkBox = find(rootView, R.id.row_check);
        // The divider field holds the row_touch view, and subtitleText below holds row_text.
        divider = find(rootView, R.id.row_touch);
        subtitleText = find(rootView, R.id.row_text);
        titleText = find(rootView, R.id.row_title);
    }

    /**
     * T is inferred from the field being assigned; a view of another class with that id throws
     * ClassCastException at the assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkable_row, parent, false);
        // parent is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemCheckableRowBinding((FrameLayout) root);
    }
}
