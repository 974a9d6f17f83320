/*
 * Binds R.layout.dialog_form, a form built from a toolbar, six text inputs, six labels, six
 * GroupStyleLinearLayout groups, two LinearLayoutCompat containers, a progress indicator, and
 * confirm and cancel buttons. inflate creates the tree, and bind resolves twenty-four children by
 * id in a fixed order, failing on the first absent one with a NullPointerException that names it.
 * The resolved views go to the private constructor, which stores them in final fields; getRoot
 * exposes the top LinearLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Fields are public and final, so callers read views directly. The root stays private and reaches
 * callers only through getRoot, as ViewBinding requires.
 */
public final class DialogFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * confirmButton and cancelButton are plain Button references. They are the first two ids
     * checked, so a layout lacking either fails before anything else is resolved.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Inputs come in two static types: TextInputEditText for title, search and code, and plain
     * EditText for name, note and extra. Code that needs TextInputEditText members must use the
     * first group or cast.
     */
    @NonNull
    public final TextInputEditText inputTitle;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final TextView labelName;

    /**
     * The six groups share one custom class, so only the id tells them apart; mixing up groupFirst
     * and groupFifth would compile without complaint.
     */
    @NonNull
    public final GroupStyleLinearLayout groupFirst;

    @NonNull
    public final GroupStyleLinearLayout groupSecond;

    @NonNull
    public final GroupStyleLinearLayout groupThird;

    @NonNull
    public final GroupStyleLinearLayout groupFourth;

    @NonNull
    public final TextView labelSummary;

    /**
     * progressBar is typed as LinearProgressIndicator, so its Material indicator methods are
     * available without a cast.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final LinearLayoutCompat containerMain;

    @NonNull
    public final GroupStyleLinearLayout groupFifth;

    @NonNull
    public final GroupStyleLinearLayout groupSixth;

    @NonNull
    public final LinearLayoutCompat containerFooter;

    @NonNull
    public final TextView labelHint;

    @NonNull
    public final TextView labelStatus;

    @NonNull
    public final EditText inputNote;

    @NonNull
    public final TextView labelFooter;

    /**
     * toolbar is typed as MaterialToolbar, so the layout must use that class or a subclass under
     * R.id.toolbar for bind to succeed.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputEditText inputSearch;

    @NonNull
    public final EditText inputExtra;

    @NonNull
    public final TextInputEditText inputCode;

    /**
     * Private, so the only way to get an instance is bind, which has already found every argument
     * under the root.
     */
    private DialogFormBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
            @NonNull Button cancelButton, @NonNull TextInputEditText inputTitle,
            @NonNull TextView labelTitle, @NonNull EditText inputName, @NonNull TextView labelName,
            @NonNull GroupStyleLinearLayout groupFirst,
            @NonNull GroupStyleLinearLayout groupSecond,
            @NonNull GroupStyleLinearLayout groupThird,
            @NonNull GroupStyleLinearLayout groupFourth, @NonNull TextView labelSummary,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull LinearLayoutCompat containerMain, @NonNull GroupStyleLinearLayout groupFifth,
            @NonNull GroupStyleLinearLayout groupSixth,
            @NonNull LinearLayoutCompat containerFooter, @NonNull TextView labelHint,
            @NonNull TextView labelStatus, @NonNull EditText inputNote,
            @NonNull TextView labelFooter, @NonNull MaterialToolbar toolbar,
            @NonNull TextInputEditText inputSearch, @NonNull EditText inputExtra,
            @NonNull TextInputEditText inputCode) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputTitle = inputTitle;
        this.labelTitle = labelTitle;
        this.inputName = inputName;
        this.labelName = labelName;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
        this.groupFourth = groupFourth;
        this.labelSummary = labelSummary;
        this.progressBar = progressBar;
        this.containerMain = containerMain;
        this.groupFifth = groupFifth;
        this.groupSixth = groupSixth;
        this.containerFooter = containerFooter;
        this.labelHint = labelHint;
        this.labelStatus = labelStatus;
        this.inputNote = inputNote;
        this.labelFooter = labelFooter;
        this.toolbar = toolbar;
        this.inputSearch = inputSearch;
        this.inputExtra = inputExtra;
        this.inputCode = inputCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false inflates with the parent's layout parameters but does not add the
        // view. A true attachToParent then adds it explicitly and needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not root was attached, bind resolves children from root itself, so the result
        // is the same either way.
        return bind(root);
    }

    @NonNull
    public static DialogFormBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still names the view that was
        // missing.
        int id;
        // Leaving this block by break is the only failure path; the return inside it is reached
        // only when every lookup found its view.
        missingId: {
            id = R.id.btn_confirm;
            // Each lookup is also a type check: if a view under this id is not a Button, the
            // inferred cast throws ClassCastException instead of breaking.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.et_title;
            TextInputEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView labelName = ViewBindings.findChildViewById(rootView, id);
            if (labelName == null) {
                break missingId;
            }

            id = R.id.group1;
            GroupStyleLinearLayout groupFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = R.id.group2;
            GroupStyleLinearLayout groupSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = R.id.group3;
            GroupStyleLinearLayout groupThird = ViewBindings.findChildViewById(rootView, id);
            if (groupThird == null) {
                break missingId;
            }

            id = R.id.group4;
            GroupStyleLinearLayout groupFourth = ViewBindings.findChildViewById(rootView, id);
            if (groupFourth == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView labelSummary = ViewBindings.findChildViewById(rootView, id);
            if (labelSummary == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayoutCompat containerMain = ViewBindings.findChildViewById(rootView, id);
            if (containerMain == null) {
                break missingId;
            }

            id = R.id.group5;
            GroupStyleLinearLayout groupFifth = ViewBindings.findChildViewById(rootView, id);
            if (groupFifth == null) {
                break missingId;
            }

            id = R.id.group6;
            GroupStyleLinearLayout groupSixth = ViewBindings.findChildViewById(rootView, id);
            if (groupSixth == null) {
                break missingId;
            }

            id = R.id.footer_container;
            LinearLayoutCompat containerFooter = ViewBindings.findChildViewById(rootView, id);
            if (containerFooter == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView labelHint = ViewBindings.findChildViewById(rootView, id);
            if (labelHint == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView labelStatus = ViewBindings.findChildViewById(rootView, id);
            if (labelStatus == null) {
                break missingId;
            }

            id = R.id.et_note;
            EditText inputNote = ViewBindings.findChildViewById(rootView, id);
            if (inputNote == null) {
                break missingId;
            }

            id = R.id.tv_footer;
            TextView labelFooter = ViewBindings.findChildViewById(rootView, id);
            if (labelFooter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.et_search;
            TextInputEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
            if (inputSearch == null) {
                break missingId;
            }

            id = R.id.et_extra;
            EditText inputExtra = ViewBindings.findChildViewById(rootView, id);
            if (inputExtra == null) {
                break missingId;
            }

            id = R.id.et_code;
            TextInputEditText inputCode = ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            // Arguments must follow constructor order exactly. Many share the TextView, EditText
            // or GroupStyleLinearLayout types, so a swapped pair would compile and bind the wrong
            // view.
            return new DialogFormBinding((LinearLayout) rootView, confirmButton, cancelButton,
                    inputTitle, labelTitle, inputName, labelName, groupFirst, groupSecond,
                    groupThird, groupFourth, labelSummary, progressBar, containerMain, groupFifth,
                    groupSixth, containerFooter, labelHint, labelStatus, inputNote, labelFooter,
                    toolbar, inputSearch, inputExtra, inputCode);
        }
        // Example: if et_note is absent, id still equals R.id.et_note, and the message is the
        // fixed prefix followed by that resource's full package:type/name string. Views found
        // earlier are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
