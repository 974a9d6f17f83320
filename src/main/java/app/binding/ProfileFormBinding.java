/*
 * Binds a ConstraintLayout profile form with an action button, a title, a grouped content layout,
 * an included sub-layout, a subtitle and a text input. bind looks up the children in order and
 * wraps the included view in its own RadioSettingsBinding4 by calling that class's bind, so the
 * nested binding is created inside this one. innerLayout refers to the root view itself, so both
 * fields point to the same ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfileFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final GroupStyleLinearLayout contentLayout;

    public final ConstraintLayout innerLayout;

    /**
     * Holds a binding object for the included layout rather than a plain view.
     */
    public final RadioSettingsBinding4 itemBinding;

    public final TextView subtitleText;

    public final TextInputEditText inputText;

    private ProfileFormBinding(ConstraintLayout rootView,
            MaterialButton actionButton, TextView titleText,
            GroupStyleLinearLayout contentLayout, ConstraintLayout innerLayout,
            RadioSettingsBinding4 itemBinding, TextView subtitleText,
            TextInputEditText inputText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.itemBinding = itemBinding;
        this.subtitleText = subtitleText;
        this.inputText = inputText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558624, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileFormBinding bind(View rootView) {
        // On a missing view, breaks out with its resource id in "id".
        int id;
        missingId: {
            id = 2131362392;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363369;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363590;
            GroupStyleLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // No lookup is made for innerLayout: it is the root cast to ConstraintLayout. A root
            // of another class throws ClassCastException here, before the remaining children are
            // checked.
            ConstraintLayout innerLayout = (ConstraintLayout) rootView;

            id = 2131363888;
            // The included layout's root is found as a plain View and checked only for null here;
            // handling its inner views is left to RadioSettingsBinding4.bind.
            View itemBinding = ViewBindings.findChildViewById(rootView, id);
            if (itemBinding == null) {
                break missingId;
            }
            // id still holds the included view's id during this call. Any exception from the
            // nested bind propagates directly instead of reaching the message below.
            RadioSettingsBinding4 binding_itemBinding = RadioSettingsBinding4.bind(itemBinding);

            id = 2131364354;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364571;
            TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            return new ProfileFormBinding((ConstraintLayout) rootView, actionButton, titleText,
                    contentLayout, innerLayout, binding_itemBinding, subtitleText, inputText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
