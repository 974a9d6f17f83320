/*
 * Gives typed access to twenty-one child views of the form_screen layout and to its LinearLayout
 * root. inflate builds the view tree without attaching it, attaches it only when asked, and hands
 * the root to bind. bind finds each required child by id in a fixed order, then either builds the
 * binding or throws NullPointerException naming the first id it could not find. The root is stored
 * twice: as the private rootView that getRoot returns, and as the public fifthPanel. Every field
 * is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a scrolling form screen.
 *
 * <p>It exposes text inputs, radio options, group containers, and two OTP code entries.</p>
 */
public final class FormScreenBinding implements ViewBinding {
    /**
     * Same object as fifthPanel, because bind passes the one cast root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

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
     * Third group container.
     */
    @NonNull
    public final GroupStyleLinearLayout thirdGroup;

    /**
     * First inner panel.
     */
    @NonNull
    public final LinearLayout firstPanel;

    /**
     * Second inner panel.
     */
    @NonNull
    public final LinearLayout secondPanel;

    /**
     * Further inner panel.
     */
    @NonNull
    public final LinearLayout fourthPanel;

    /**
     * The root layout itself.
     */
    @NonNull
    public final LinearLayout fifthPanel;

    /**
     * First radio option.
     */
    @NonNull
    public final MaterialRadioButton firstOption;

    /**
     * Radio group for the selectable options.
     */
    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Second radio option.
     */
    @NonNull
    public final MaterialRadioButton secondOption;

    /**
     * Scrolling container of the form.
     */
    @NonNull
    public final ScrollView contentScroll;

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
     * Text input field.
     */
    @NonNull
    public final TextInputEditText inputField;

    /**
     * Toolbar of the screen.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * First label.
     */
    @NonNull
    public final TextView labelOne;

    /**
     * Second label.
     */
    @NonNull
    public final TextView labelTwo;

    /**
     * Third label.
     */
    @NonNull
    public final TextView labelThree;

    /**
     * First OTP field.
     */
    @NonNull
    public final OtpView codeInputOne;

    /**
     * Second OTP field.
     */
    @NonNull
    public final OtpView codeInputTwo;

    /**
     * Title for the page.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Subtitle for the page.
     */
    @NonNull
    public final TextView subtitleText;

    private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull MaterialButton submitButton,
            @NonNull Button cancelButton, @NonNull TextInputEditText inputField,
            @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
            @NonNull GroupStyleLinearLayout firstGroup, @NonNull GroupStyleLinearLayout secondGroup,
            @NonNull GroupStyleLinearLayout thirdGroup, @NonNull LinearLayout fourthPanel,
            @NonNull LinearLayout fifthPanel, @NonNull MaterialRadioButton firstOption,
            @NonNull RadioGroup optionGroup, @NonNull MaterialRadioButton secondOption,
            @NonNull ScrollView contentScroll, @NonNull MaterialToolbar toolbar,
            @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull OtpView codeInputOne,
            @NonNull OtpView codeInputTwo) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.firstOption = firstOption;
        this.optionGroup = optionGroup;
        this.secondOption = secondOption;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.codeInputOne = codeInputOne;
        this.codeInputTwo = codeInputTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind was given, so the binding and the inflated tree share one
        // root.
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout parameters for the root, and addView does any attaching. When attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException. The binding comes from
     * bind, so a layout that lacks a required id fails here too.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is the root of a form_screen tree and is a LinearLayout; otherwise
     * the casts throw ClassCastException. Lookups search the views below rootView in a fixed
     * order, so when two ids are missing only the earlier one is reported. Example: if title_text
     * and subtitle_text are found but submit_button is not, id still holds R.id.submit_button at
     * the break, and the exception names that resource.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // The labeled block gives every failed check one exit: a break skips the return and falls
        // through to the throw, with id left at the failed lookup.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.input_field;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // Panel ids map as follows: panel_a to firstPanel, panel_b to secondPanel, and panel_d
            // to fourthPanel.
            id = R.id.panel_a;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.panel_b;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.container_a;
            GroupStyleLinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.container_b;
            GroupStyleLinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.container_c;
            GroupStyleLinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }

            id = R.id.panel_d;
            LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
            if (fourthPanel == null) {
                break missingId;
            }

            // There is no lookup here because the root itself is the fifth panel. This cast still
            // throws ClassCastException at this point if rootView is not a LinearLayout, before
            // any later id is checked.
            LinearLayout fifthPanel = (LinearLayout) rootView;

            id = R.id.option_a;
            MaterialRadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.option_group;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = R.id.option_b;
            MaterialRadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Field names and ids differ: labelOne is label_k, labelTwo is label_l and labelThree
            // is label_d.
            id = R.id.label_k;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_l;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_d;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.code_input_a;
            OtpView codeInputOne = ViewBindings.findChildViewById(rootView, id);
            if (codeInputOne == null) {
                break missingId;
            }

            id = R.id.code_input_b;
            OtpView codeInputTwo = ViewBindings.findChildViewById(rootView, id);
            if (codeInputTwo == null) {
                break missingId;
            }

            // The arguments follow the private constructor's parameter order, which differs from
            // the order the fields are declared in. The same cast root goes in both as rootView
            // and as fifthPanel.
            return new FormScreenBinding((LinearLayout) rootView, titleText, subtitleText,
                    submitButton, cancelButton, inputField, firstPanel, secondPanel, firstGroup,
                    secondGroup, thirdGroup, fourthPanel, fifthPanel, firstOption, optionGroup,
                    secondOption, contentScroll, toolbar, labelOne, labelTwo, labelThree,
                    codeInputOne, codeInputTwo);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, and throws Resources.NotFoundException if rootView's resources
        // do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
