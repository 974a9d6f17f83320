/*
 * Binds the login_form layout, whose root is a LinearLayout, and exposes twenty views: two
 * buttons, six text inputs, two icons, two labels, two LinearLayoutCompat rows, a body layout, two
 * captions, a toolbar and two footers. inflate creates the tree detached, optionally attaches it,
 * and calls bind. bind checks nineteen ids one by one and then builds the binding. bodyLayout is
 * not looked up by id but taken from the root itself. A missing id aborts with a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class LoginFormBinding implements ViewBinding {
    /**
     * This field and bodyLayout refer to the same LinearLayout object, because bind passes the
     * cast root for both.
     */
    private final LinearLayout rootView;

    /**
     * saveButton is filled from the view with id submit_button, and cancelButton from
     * confirm_button; field names and ids differ, so search the layout by id, not by field name.
     */
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    @NonNull
    public final EditText inputThree;

    @NonNull
    public final EditText inputFour;

    @NonNull
    public final EditText inputFive;

    @NonNull
    public final EditText inputSix;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayoutCompat firstRow;

    @NonNull
    public final LinearLayoutCompat secondRow;

    /**
     * Never looked up by id: bind assigns the root view here, so it equals getRoot(), and the
     * layout's root must stay a LinearLayout.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView captionOne;

    @NonNull
    public final TextView captionTwo;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView footerOne;

    @NonNull
    public final TextView footerTwo;

    /**
     * Private; bind is its only caller and supplies twenty non-null views in this exact positional
     * order.
     */
    private LoginFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton saveButton,
            @NonNull Button cancelButton, @NonNull EditText inputOne, @NonNull EditText inputTwo,
            @NonNull EditText inputThree, @NonNull EditText inputFour, @NonNull EditText inputFive,
            @NonNull EditText inputSix, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
            @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull LinearLayoutCompat firstRow, @NonNull LinearLayoutCompat secondRow,
            @NonNull LinearLayout bodyLayout, @NonNull TextView captionOne,
            @NonNull TextView captionTwo, @NonNull MaterialToolbar toolbar,
            @NonNull TextView footerOne, @NonNull TextView footerTwo) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.bodyLayout = bodyLayout;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.toolbar = toolbar;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the form's own root, which lets bind cast it
        // to LinearLayout; parent still supplies layout parameters and must be non-null for
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        int id;
        // A break at the first null lookup leaves the block, and control falls to the throw with
        // id still set to the id of that lookup.
        missingId: {
            id = R.id.submit_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The six inputs are required in order from one to six; a gap at any of them stops the
            // lookup there.
            id = R.id.input_one;
            EditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.input_two;
            EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.input_three;
            EditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = R.id.input_four;
            EditText inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }

            id = R.id.input_five;
            EditText inputFive = ViewBindings.findChildViewById(rootView, id);
            if (inputFive == null) {
                break missingId;
            }

            id = R.id.input_six;
            EditText inputSix = ViewBindings.findChildViewById(rootView, id);
            if (inputSix == null) {
                break missingId;
            }

            id = R.id.icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.first_row;
            LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            // This cast runs partway through the sequence, so a root that is not a LinearLayout
            // throws ClassCastException before caption_one, caption_two, toolbar and the footers
            // are checked.
            LinearLayout bodyLayout = (LinearLayout) rootView;

            id = R.id.caption_one;
            TextView captionOne = ViewBindings.findChildViewById(rootView, id);
            if (captionOne == null) {
                break missingId;
            }

            id = R.id.caption_two;
            TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId;
            }

            // The id name toolbar is also used by the options panel and settings form; the search
            // is limited to rootView's descendants, so only this form's toolbar can match.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.footer_one;
            TextView footerOne = ViewBindings.findChildViewById(rootView, id);
            if (footerOne == null) {
                break missingId;
            }

            id = R.id.footer_two;
            TextView footerTwo = ViewBindings.findChildViewById(rootView, id);
            if (footerTwo == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order; the root is passed twice, once
            // as the binding root and once as bodyLayout.
            return new LoginFormBinding((LinearLayout) rootView, saveButton, cancelButton, inputOne,
                    inputTwo, inputThree, inputFour, inputFive, inputSix, iconOne, iconTwo, labelOne,
                    labelTwo, firstRow, secondRow, bodyLayout, captionOne, captionTwo, toolbar,
                    footerOne, footerTwo);
        }
        // Example: if input_three is absent after inputs one and two were found, id equals
        // R.id.input_three and the message ends in id/input_three.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
