/*
 * Binds the form_card layout: a ConstraintLayout root with a toolbar, a title, two input groups,
 * two text fields, a check box and a submit button. inflate builds the tree and attaches it only
 * when asked. The private constructor then looks each id up once with findViewById and stores the
 * result in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** The views of layout form_card (AssociateTagExistingLoginFragment): a username and a password, each in its group. */
public final class FormCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    public final GroupStyleLinearLayout groupLayout;

    public final TextInputEditText nameInput;

    public final GroupStyleLinearLayout group2Layout;

    public final TextInputEditText emailInput;

    public final CheckBox checkBox;

    public final MaterialButton submitButton;

    private FormCardBinding(View root) {
        // The cast requires the layout's top element to be a ConstraintLayout; anything else
        // throws ClassCastException at construction.
        this.rootView = (ConstraintLayout) root;
        // findViewById returns null when the id is absent, and no check follows, so a field is
        // null if the layout lacks its view.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.titleText = root.findViewById(R.id.title_text);
        this.groupLayout = root.findViewById(R.id.group_layout);
        this.nameInput = root.findViewById(R.id.name_input);
        this.group2Layout = root.findViewById(R.id.group2_layout);
        this.emailInput = root.findViewById(R.id.email_input);
        this.checkBox = root.findViewById(R.id.check_box);
        this.submitButton = root.findViewById(R.id.submit_button);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters; if
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.form_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Construction does all the lookups, so the binding is complete as soon as this returns.
        return new FormCardBinding(root);
    }
}
