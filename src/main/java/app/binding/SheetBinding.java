/*
 * Binds the sheet layout, whose root is a FrameLayout, to ten child views found by id: two
 * buttons, header and footer layouts, a divider, a text input, a grouped layout, two icons and a
 * button bar. inflate builds the tree and hands it to bind, which resolves the children one by one
 * in a fixed order and either returns a complete holder or throws. The container field is the root
 * view itself, not a child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only through the private constructor; getRoot and container return the
 * same FrameLayout.
 */
public final class SheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final GroupStyleLinearLayout groupLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final LinearLayoutCompat buttonBar;

    private SheetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton, @NonNull ConstraintLayout header, @NonNull MaterialDivider divider, @NonNull TextInputEditText inputField, @NonNull GroupStyleLinearLayout groupLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ConstraintLayout footer, @NonNull LinearLayoutCompat buttonBar) {
        this.rootView = rootView;
        this.container = container;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.header = header;
        this.divider = divider;
        this.inputField = inputField;
        this.groupLayout = groupLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footer = footer;
        this.buttonBar = buttonBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added afterwards, so attachToParent true requires a
        // non-null parent; a given parent still supplies layout params during inflation.
        View view = inflater.inflate(R.layout.sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SheetBinding bind(@NonNull View view) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException even when every child exists.
        FrameLayout container = (FrameLayout) view;
        // Each lookup overwrites id first; on the first null result the nesting falls through to
        // the throw with id still naming that view, e.g. a missing divider gives a message with
        // the divider's resource name after the two buttons and the header were found.
        int id = R.id.positive_button;
        MaterialButton positiveButton = ViewBindings.findChildViewById(view, id);
        if (positiveButton != null) {
            id = R.id.negative_button;
            MaterialButton negativeButton = ViewBindings.findChildViewById(view, id);
            if (negativeButton != null) {
                id = R.id.header;
                ConstraintLayout header = ViewBindings.findChildViewById(view, id);
                if (header != null) {
                    id = R.id.divider;
                    MaterialDivider divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = R.id.input_field;
                        TextInputEditText inputField = ViewBindings.findChildViewById(view, id);
                        if (inputField != null) {
                            id = R.id.group_layout;
                            // findChildViewById is typed by the assignment, so the view at this id
                            // must be a GroupStyleLinearLayout or the assignment fails with
                            // ClassCastException.
                            GroupStyleLinearLayout groupLayout = ViewBindings.findChildViewById(view, id);
                            if (groupLayout != null) {
                                id = R.id.leftIcon;
                                ImageView leftIcon = ViewBindings.findChildViewById(view, id);
                                if (leftIcon != null) {
                                    id = R.id.rightIcon;
                                    ImageView rightIcon = ViewBindings.findChildViewById(view, id);
                                    if (rightIcon != null) {
                                        id = R.id.footer;
                                        ConstraintLayout footer = ViewBindings.findChildViewById(view, id);
                                        if (footer != null) {
                                            id = R.id.button_bar;
                                            LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(view, id);
                                            if (buttonBar != null) {
                                                // Only reached when all ten lookups succeeded; the
                                                // root is passed twice, as rootView and as
                                                // container.
                                                return new SheetBinding((FrameLayout) view, container, positiveButton, negativeButton, header, divider, inputField, groupLayout, leftIcon, rightIcon, footer, buttonBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the last id tried, which is the first view not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
