/*
 * Gives typed access to a form layout whose root is a LinearLayout. inflate creates the tree and
 * hands its root to bind. bind resolves 23 required descendants one after another: buttons, text
 * views, nested layouts, radio buttons, a scroll view, a toolbar and three input views. It either
 * returns a holder with every field set or throws a NullPointerException naming the first id it
 * could not find. Nothing here reads or writes the views' contents; that is left to callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

public final class SettingsFormBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to LinearLayout at the constructor call after every
     * lookup has succeeded.
     */
    private final LinearLayout rootView;

    public final ImageButton backButton;

    public final ImageButton closeButton;

    /**
     * If a view has this id but a type incompatible with Button, the assignment in bind fails with
     * ClassCastException, not with the missing-view message.
     */
    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView hintView;

    public final TextView footerView;

    public final ConstraintLayout headerLayout;

    public final GroupStyleLinearLayout firstGroup;

    public final LinearLayout formLayout;

    public final GroupStyleLinearLayout secondGroup;

    public final GroupStyleLinearLayout thirdGroup;

    public final LinearLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout panelLayout;

    public final MaterialRadioButton optionOneRadio;

    public final MaterialRadioButton optionTwoRadio;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final TextInputEditText emailInput;

    public final OtpView otpView;

    public final TextInputEditText passwordInput;

    /**
     * Private and called only from bind after every lookup has returned non-null, so each public
     * field of a built binding is set.
     */
    private SettingsFormBinding(LinearLayout rootView, ImageButton backButton,
            ImageButton closeButton, Button primaryButton, Button secondaryButton,
            TextView titleView, TextView subtitleView, TextView hintView, TextView footerView,
            ConstraintLayout headerLayout, GroupStyleLinearLayout firstGroup,
            LinearLayout formLayout, GroupStyleLinearLayout secondGroup,
            GroupStyleLinearLayout thirdGroup, LinearLayout bottomLayout,
            ConstraintLayout contentLayout, ConstraintLayout panelLayout,
            MaterialRadioButton optionOneRadio, MaterialRadioButton optionTwoRadio,
            ScrollView scrollView, MaterialToolbar toolbar, TextInputEditText emailInput,
            OtpView otpView, TextInputEditText passwordInput) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.headerLayout = headerLayout;
        this.firstGroup = firstGroup;
        this.formLayout = formLayout;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.otpView = otpView;
        this.passwordInput = passwordInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, the root is added
        // through addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dsva_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in `id` and breaks out to report it.
        int id;
        missingId: {
            // The 23 lookups run from backButton down to passwordInput. The first miss ends the
            // block, so later ids are never checked. If both closeButton and otpView are absent,
            // only closeButton is reported.
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.footerView;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The three group views are resolved as GroupStyleLinearLayout. A view with one of
            // these ids but a different class fails the assignment rather than the null check.
            id = R.id.first_group;
            GroupStyleLinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.form_layout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.second_group;
            GroupStyleLinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.third_group;
            GroupStyleLinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // contentLayout and panelLayout are looked up separately by their own ids. Unlike in
            // some other bindings, neither one is taken from the root.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.panel_layout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            // Each radio button is required on its own. bind does not check how the two relate,
            // such as whether they share a group.
            id = R.id.optionOneRadio;
            MaterialRadioButton optionOneRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionOneRadio == null) {
                break missingId;
            }

            id = R.id.optionTwoRadio;
            MaterialRadioButton optionTwoRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoRadio == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The two text inputs and the OtpView are the last required views. If any of them is
            // missing, bind still throws even though all earlier views were found.
            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.otpView;
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeed. The root cast happens here, so a root of
            // another type fails with ClassCastException at this point.
            return new SettingsFormBinding((LinearLayout) rootView, backButton, closeButton,
                    primaryButton, secondaryButton, titleView, subtitleView, hintView, footerView,
                    headerLayout, firstGroup, formLayout, secondGroup, thirdGroup, bottomLayout,
                    contentLayout, panelLayout, optionOneRadio, optionTwoRadio, scrollView, toolbar,
                    emailInput, otpView, passwordInput);
        }
        // getResourceName turns the failing numeric id into its full package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
