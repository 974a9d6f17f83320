/*
 * Gives typed access to twelve views of the progress_form layout under a ConstraintLayout root.
 * inflate builds the tree detached, attaches it only on request, and passes the root to bind. bind
 * looks up the twelve ids in a fixed order and throws NullPointerException naming the first one
 * missing. The root is cast only after every child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a form screen with a progress indicator.
 *
 * <p>It exposes two group containers, a panel, a progress indicator, two input fields, and
 * two buttons.</p>
 */
public final class ProgressFormBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; no public field refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First group container.
     */
    @NonNull
    public final GroupStyleLinearLayout firstGroup;

    /**
     * Second group container.
     */
    @NonNull
    public final GroupStyleLinearLayout secondGroup;

    /**
     * Inner panel.
     */
    @NonNull
    public final LinearLayout panel;

    /**
     * Linear progress indicator.
     */
    @NonNull
    public final LinearProgressIndicator progressIndicator;

    /**
     * Scrolling content area.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Material action button.
     */
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Plain action button.
     */
    @NonNull
    public final Button cancelButton;

    /**
     * Main screen title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Supporting screen text.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Toolbar of the screen.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * First input field.
     */
    @NonNull
    public final EditText inputOne;

    /**
     * Second input field.
     */
    @NonNull
    public final EditText inputTwo;

    /**
     * Only bind calls this, with every view already non-null. The parameter order starts with the
     * buttons and the title rather than following the field order, and bind follows it.
     */
    private ProgressFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton submitButton, @NonNull Button cancelButton,
            @NonNull TextView titleText, @NonNull GroupStyleLinearLayout firstGroup,
            @NonNull GroupStyleLinearLayout secondGroup, @NonNull LinearLayout panel,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull ScrollView scrollView, @NonNull TextView subtitleText,
            @NonNull MaterialToolbar toolbar, @NonNull EditText inputOne,
            @NonNull EditText inputTwo) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.panel = panel;
        this.progressIndicator = progressIndicator;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot false with a non-null parent gives the root the parent's layout parameters
     * without adding it. addView does the adding when asked and needs parent to be non-null.
     */
    @NonNull
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids and fields do not share names. confirm_button is submitButton, heading_text is
     * titleText, and status_text is subtitleText. container_a and container_d are firstGroup and
     * secondGroup, and input_a and input_b are inputOne and inputTwo.
     */
    @NonNull
    public static ProgressFormBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // A break from any check skips the constructor call and reaches the throw, with id naming
        // the view that check looked for.
        missingId: {
            // Lookups run in this order over rootView's descendants. If both confirm_button and
            // progress_bar are missing, only confirm_button is reported because it is checked
            // first.
            id = R.id.confirm_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.heading_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.container_a;
            GroupStyleLinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.container_d;
            GroupStyleLinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            // The assignment narrows to LinearProgressIndicator, so a view of another class under
            // progress_bar throws ClassCastException here rather than the missing-view exception.
            id = R.id.progress_bar;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.input_a;
            EditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.input_b;
            EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout fails only after
            // every child was found.
            return new ProgressFormBinding((ConstraintLayout) rootView, submitButton, cancelButton,
                    titleText, firstGroup, secondGroup, panel, progressIndicator, scrollView,
                    subtitleText, toolbar, inputOne, inputTwo);
        }
        // getResourceName turns the id into its full package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
