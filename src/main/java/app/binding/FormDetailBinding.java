/*
 * Binds a ConstraintLayout form screen with a toolbar, a progress indicator, a scroll container,
 * two check boxes, two text inputs, several text views and nested grouping layouts. inflate builds
 * the tree and passes the root to bind. bind looks up eighteen children by id one after another.
 * It either returns a holder with every reference set or throws a NullPointerException for the
 * first child not found. The holder stores references only and does no view setup, so lookup order
 * affects only which id an error reports.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class FormDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton primaryButton;

    public final Button cancelButton;

    public final MaterialCheckBox firstCheckBox;

    public final MaterialCheckBox secondCheckBox;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    /**
     * findChildViewById only requires that the view under this id be a GroupStyleLinearLayout or a
     * subclass; otherwise the typed assignment throws ClassCastException.
     */
    public final GroupStyleLinearLayout groupLayout;

    /**
     * Both containers use the LinearLayoutCompat type, so views under these ids must be that class
     * or a subclass of it.
     */
    public final LinearLayoutCompat leftContainer;

    public final LinearLayoutCompat rightContainer;

    public final GroupStyleLinearLayout bottomGroupLayout;

    public final LinearLayout containerLayout;

    public final LinearProgressIndicator progressIndicator;

    public final ScrollView scrollContainer;

    public final TextView summaryText;

    public final MaterialToolbar toolbar;

    public final TextInputEditText nameInput;

    public final TextInputEditText noteInput;

    private FormDetailBinding(ConstraintLayout rootView,
            MaterialButton primaryButton, Button cancelButton,
            MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox,
            TextView titleText, TextView subtitleText,
            TextView hintText, GroupStyleLinearLayout groupLayout,
            LinearLayoutCompat leftContainer,
            LinearLayoutCompat rightContainer,
            GroupStyleLinearLayout bottomGroupLayout,
            LinearLayout containerLayout,
            LinearProgressIndicator progressIndicator,
            ScrollView scrollContainer, TextView summaryText,
            MaterialToolbar toolbar, TextInputEditText nameInput,
            TextInputEditText noteInput) {
        // The constructor only copies references. It is private, so instances come only from bind.
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.cancelButton = cancelButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.groupLayout = groupLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.bottomGroupLayout = bottomGroupLayout;
        this.containerLayout = containerLayout;
        this.progressIndicator = progressIndicator;
        this.scrollContainer = scrollContainer;
        this.summaryText = summaryText;
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout params. The root is added by hand afterwards,
        // so bind always receives the ConstraintLayout itself.
        View root = inflater.inflate(2131558676, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormDetailBinding bind(View rootView) {
        // On a missing view, breaks out with its resource id in "id".
        int id;
        // The labelled block acts as a forward jump: each break skips the constructor call and
        // lands on the error path below.
        missingId: {
            // Lookups run in field order, not ascending id order: 2131362461 is checked before
            // 2131362413. With both views absent, the message names the primary button's id.
            id = 2131362461;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362413;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131362511;
            MaterialCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = 2131362514;
            MaterialCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = 2131362592;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362593;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363332;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131363450;
            GroupStyleLinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }

            id = 2131363661;
            LinearLayoutCompat leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = 2131363662;
            LinearLayoutCompat rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = 2131363568;
            GroupStyleLinearLayout bottomGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroupLayout == null) {
                break missingId;
            }

            id = 2131363614;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131363864;
            // The progress indicator is only referenced; its visibility and progress are left
            // untouched here.
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = 2131364017;
            // findChildViewById searches every descendant of rootView, not only direct children.
            // Views nested inside scrollContainer or the group layouts therefore resolve from the
            // root as well.
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = 2131364128;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364510;
            // A plain EditText under these ids would throw ClassCastException at this assignment,
            // before the null check is reached.
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131364559;
            TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            // All eighteen references are non-null here. The root cast to ConstraintLayout is the
            // last check, so a root of another type throws ClassCastException only after every
            // child has been found.
            return new FormDetailBinding((ConstraintLayout) rootView, primaryButton, cancelButton,
                    firstCheckBox, secondCheckBox, titleText, subtitleText, hintText, groupLayout,
                    leftContainer, rightContainer, bottomGroupLayout, containerLayout,
                    progressIndicator, scrollContainer, summaryText, toolbar, nameInput, noteInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, so callers
        // handling missing views must catch this type. A failing getResourceName on the line above
        // would throw Resources.NotFoundException first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
