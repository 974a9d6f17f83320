/*
 * Binds the settings_form layout, whose root is a LinearLayout, and exposes thirteen descendant
 * views: two buttons, two check boxes, two GroupStyleLinearLayout containers, four labels, a
 * toolbar and two TextInputEditText fields. inflate creates the tree detached, optionally adds it
 * to parent, and passes the root to bind. bind resolves each id in the order of its steps and
 * builds the binding only when every view is present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

public final class SettingsFormBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts its argument to this type after the thirteen
     * lookups, so a root of any other class ends in ClassCastException.
     */
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final MaterialCheckBox checkBoxOne;

    @NonNull
    public final MaterialCheckBox checkBoxTwo;

    /**
     * The views with ids group_one and group_two must be GroupStyleLinearLayout or a subclass,
     * because the generic result of findChildViewById is cast to that type when it is assigned.
     */
    @NonNull
    public final GroupStyleLinearLayout groupOne;

    @NonNull
    public final GroupStyleLinearLayout groupTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputEditText inputTwo;

    /**
     * Private; bind is its only caller and supplies each view after checking it for null.
     */
    private SettingsFormBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
            @NonNull MaterialCheckBox checkBoxOne, @NonNull MaterialCheckBox checkBoxTwo,
            @NonNull GroupStyleLinearLayout groupOne, @NonNull GroupStyleLinearLayout groupTwo,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull MaterialButton actionButton, @NonNull TextView labelFour,
            @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText inputOne,
            @NonNull TextInputEditText inputTwo) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.actionButton = actionButton;
        this.labelFour = labelFour;
        this.toolbar = toolbar;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the form's own root because attachToRoot is false; when attachToParent is true,
        // parent must be non-null for addView, even though it is marked @Nullable.
        View root = inflater.inflate(R.layout.settings_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step leaves id at that step's value and jumps to the throw after the
        // block; the return inside the block is reached only when all thirteen lookups succeed.
        missingId: {
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.check_box_one;
            MaterialCheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxOne == null) {
                break missingId;
            }

            id = R.id.check_box_two;
            MaterialCheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTwo == null) {
                break missingId;
            }

            id = R.id.group_one;
            GroupStyleLinearLayout groupOne = ViewBindings.findChildViewById(rootView, id);
            if (groupOne == null) {
                break missingId;
            }

            id = R.id.group_two;
            GroupStyleLinearLayout groupTwo = ViewBindings.findChildViewById(rootView, id);
            if (groupTwo == null) {
                break missingId;
            }

            // labelOne and labelTwo come from ids settings_label_one and settings_label_two, while
            // labelThree and labelFour use label_three and label_four without the prefix.
            id = R.id.settings_label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.settings_label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // actionButton is the view with id form_action_button.
            id = R.id.form_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // The shared id name toolbar is matched only among rootView's descendants.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The two inputs come from ids text_input_one and text_input_two and are the last
            // checks, so they are reported only when every earlier view was found.
            id = R.id.text_input_one;
            TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.text_input_two;
            TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            return new SettingsFormBinding((LinearLayout) rootView, confirmButton, checkBoxOne,
                    checkBoxTwo, groupOne, groupTwo, labelOne, labelTwo, labelThree, actionButton,
                    labelFour, toolbar, inputOne, inputTwo);
        }
        // Example: with check_box_two absent, confirm_button and check_box_one pass, id becomes
        // R.id.check_box_two, and the message ends in id/check_box_two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
