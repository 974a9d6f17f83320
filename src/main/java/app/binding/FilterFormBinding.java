/*
 * Gives typed access to the filter_form layout's toolbar, action button, two input groups with
 * their text fields and two check boxes. inflate builds the tree and attaches it only when asked.
 * The private constructor then fills each final field with one root.findViewById call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** The new telephone PIN form (filter_form, ChangePINFragment): new PIN and its confirmation, each with a show box. */
public final class FilterFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final Button actionButton;
    /**
     * secondGroup is bound to group_two and firstGroup to group_one, the reverse of the
     * declaration order.
     */
    public final GroupStyleLinearLayout secondGroup, firstGroup;
    /**
     * inputValue reads text_input_two and inputName reads text_input_one, so the field order does
     * not follow the numbering of the ids.
     */
    public final EditText inputValue, inputName;
    /**
     * checkBoxConfirmPin is check_box_one and checkBoxConfirmNewPin is check_box_two.
     */
    public final CheckBox checkBoxConfirmPin, checkBoxConfirmNewPin;

    private FilterFormBinding(LinearLayout root) {
        rootView = root;
        // findViewById searches the root and its descendants and returns null for an absent id;
        // nothing checks the results, so a field is null if the layout lacks its view.
        toolbar = root.findViewById(R.id.toolbar);
        actionButton = root.findViewById(R.id.form_action_button);
        secondGroup = root.findViewById(R.id.group_two);
        firstGroup = root.findViewById(R.id.group_one);
        inputValue = root.findViewById(R.id.text_input_two);
        inputName = root.findViewById(R.id.text_input_one);
        checkBoxConfirmPin = root.findViewById(R.id.check_box_one);
        checkBoxConfirmNewPin = root.findViewById(R.id.check_box_two);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_form, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) parent.addView(root);
        return new FilterFormBinding((LinearLayout) root);
    }
}
