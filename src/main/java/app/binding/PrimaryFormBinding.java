/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout, so callers
 * use fields instead of repeated id lookups. inflate builds the tree from a fixed layout resource
 * and passes its root to bind, and bind may also be called directly on a root inflated elsewhere.
 * bind looks up thirty-five child views by fixed resource ids in a fixed sequence and builds the
 * holder only when every one is found. The first lookup that returns null ends bind with a
 * NullPointerException naming that id, so an instance never has a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Final, with a private constructor, so instances come only from bind and every view field is
 * fixed once set; the class holds references and changes no view state itself.
 */
public final class PrimaryFormBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts the given view to LinearLayout before
     * storing it, so a root of another type cannot end up here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AppCompatButton because bind assigns the lookup result to that type; a view with this
     * id of an unrelated class makes bind throw ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialCheckBox optionCheckBox;

    /**
     * Declared as plain View, so any view class carrying this id satisfies bind.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText valueInput;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final LinearLayoutCompat contentGroup;

    @NonNull
    public final GroupStyleLinearLayout styledGroupOne;

    @NonNull
    public final GroupStyleLinearLayout styledGroupTwo;

    @NonNull
    public final GroupStyleLinearLayout styledGroupThree;

    @NonNull
    public final LinearLayoutCompat compatGroupOne;

    @NonNull
    public final GroupStyleLinearLayout styledGroupFour;

    @NonNull
    public final LinearLayoutCompat compatGroupTwo;

    @NonNull
    public final GroupStyleLinearLayout styledGroupFive;

    @NonNull
    public final LinearLayoutCompat compatGroupThree;

    /**
     * Not a separate child: bind assigns the cast root to this field as well as to rootView, so
     * both refer to one view object.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayoutCompat compatGroupFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final EditText editTextOne;

    @NonNull
    public final EditText editTextTwo;

    @NonNull
    public final EditText editTextThree;

    @NonNull
    public final EditText editTextFour;

    /**
     * Only stores references and checks nothing; bind is the sole caller and must pass the views
     * in exactly this parameter order.
     */
    private PrimaryFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
            @NonNull TextView messageText, @NonNull MaterialCheckBox optionCheckBox,
            @NonNull View separatorView, @NonNull EditText nameInput, @NonNull EditText valueInput,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull LinearLayoutCompat contentGroup,
            @NonNull GroupStyleLinearLayout styledGroupOne,
            @NonNull GroupStyleLinearLayout styledGroupTwo,
            @NonNull GroupStyleLinearLayout styledGroupThree,
            @NonNull LinearLayoutCompat compatGroupOne,
            @NonNull GroupStyleLinearLayout styledGroupFour,
            @NonNull LinearLayoutCompat compatGroupTwo,
            @NonNull GroupStyleLinearLayout styledGroupFive,
            @NonNull LinearLayoutCompat compatGroupThree, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayoutCompat compatGroupFour, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
            @NonNull TextView labelEight, @NonNull ScrollView scrollView,
            @NonNull TextView labelNine, @NonNull TextView labelTen,
            @NonNull MaterialToolbar toolbar, @NonNull TextView titleLabel,
            @NonNull TextView subtitleLabel, @NonNull EditText editTextOne,
            @NonNull EditText editTextTwo, @NonNull EditText editTextThree,
            @NonNull EditText editTextFour) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.optionCheckBox = optionCheckBox;
        this.separatorView = separatorView;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.progressIndicator = progressIndicator;
        this.contentGroup = contentGroup;
        this.styledGroupOne = styledGroupOne;
        this.styledGroupTwo = styledGroupTwo;
        this.styledGroupThree = styledGroupThree;
        this.compatGroupOne = compatGroupOne;
        this.styledGroupFour = styledGroupFour;
        this.compatGroupTwo = compatGroupTwo;
        this.styledGroupFive = styledGroupFive;
        this.compatGroupThree = compatGroupThree;
        this.footerLayout = footerLayout;
        this.compatGroupFour = compatGroupFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.scrollView = scrollView;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.editTextOne = editTextOne;
        this.editTextTwo = editTextTwo;
        this.editTextThree = editTextThree;
        this.editTextFour = editTextFour;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast;
     * it is the view to add to a hierarchy when inflate was told not to attach.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimaryFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater but with attach false: the parent still supplies
        // layout params for the root, while the call returns the layout's own root; with attach
        // true LayoutInflater would return the parent instead, and bind would search under the
        // wrong view.
        View root = inflater.inflate(2131558610, parent, false);
        // Attaching by hand afterwards keeps the layout root for bind; this branch needs a
        // non-null parent, since parent is dereferenced directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so when a required view is missing the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any root already inflated from this layout, not only one from inflate. Each step
     * writes the id it is about to try into id before the lookup, which lets the throw at the end
     * name the failing view without a separate variable per step.
     */
    @NonNull
    public static PrimaryFormBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after the block can still read the last
        // id tried.
        int id;
        // Any break leaves this block and falls through to the throw; the block otherwise ends in
        // a return, so completing it normally cannot happen.
        missingId: {
            id = 2131362398;
            // findChildViewById is generic, so its result is cast to the local's declared type on
            // assignment, and that type sets what each field may hold.
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362462;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Worked case: if the button and message text are found but this check box is not, id
            // still holds this check box's id when the break runs, and the exception message
            // carries its resource name.
            id = 2131362525;
            MaterialCheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (optionCheckBox == null) {
                break missingId;
            }

            id = 2131362710;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = 2131363010;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131363011;
            EditText valueInput = ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            id = 2131363390;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = 2131363432;
            LinearLayoutCompat contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = 2131363450;
            GroupStyleLinearLayout styledGroupOne = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupOne == null) {
                break missingId;
            }

            id = 2131363451;
            GroupStyleLinearLayout styledGroupTwo = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupTwo == null) {
                break missingId;
            }

            id = 2131363533;
            GroupStyleLinearLayout styledGroupThree = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupThree == null) {
                break missingId;
            }

            // Lookups follow field order, not ascending id order (this id is higher than the next
            // one), so a report always names the first missing view in this sequence.
            id = 2131363673;
            LinearLayoutCompat compatGroupOne = ViewBindings.findChildViewById(rootView, id);
            if (compatGroupOne == null) {
                break missingId;
            }

            id = 2131363568;
            GroupStyleLinearLayout styledGroupFour = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupFour == null) {
                break missingId;
            }

            id = 2131363674;
            LinearLayoutCompat compatGroupTwo = ViewBindings.findChildViewById(rootView, id);
            if (compatGroupTwo == null) {
                break missingId;
            }

            id = 2131363577;
            GroupStyleLinearLayout styledGroupFive = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupFive == null) {
                break missingId;
            }

            id = 2131363675;
            LinearLayoutCompat compatGroupThree = ViewBindings.findChildViewById(rootView, id);
            if (compatGroupThree == null) {
                break missingId;
            }

            // The root view itself is also exposed as this field.
            LinearLayout footerLayout = (LinearLayout) rootView;

            // The root was cast to LinearLayout for footerLayout just before this, so a ViewGroup
            // root of another class that yields all sixteen earlier views fails there with
            // ClassCastException rather than the missing-view exception.
            id = 2131363678;
            LinearLayoutCompat compatGroupFour = ViewBindings.findChildViewById(rootView, id);
            if (compatGroupFour == null) {
                break missingId;
            }

            // The text labels are required like every other view: a layout variant lacking any of
            // them fails bind instead of leaving a field null.
            id = 2131363688;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131363689;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131363786;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131363850;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131363851;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131363852;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = 2131363878;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = 2131363922;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = 2131364017;
            // Looked up as ScrollView; a NestedScrollView under this id would not satisfy the
            // assignment, since NestedScrollView extends FrameLayout rather than ScrollView.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131364123;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = 2131364128;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364367;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = 2131364368;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            // The four edit texts close the sequence; their ids differ from those of nameInput and
            // valueInput, so all six inputs must exist in the layout.
            id = 2131364509;
            EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
            if (editTextOne == null) {
                break missingId;
            }

            id = 2131364510;
            EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (editTextTwo == null) {
                break missingId;
            }

            id = 2131364559;
            EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
            if (editTextThree == null) {
                break missingId;
            }

            // Last check; getting past it means all thirty-five lookups found a view.
            id = 2131364564;
            EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
            if (editTextFour == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as footerLayout. Arguments must line up with
            // the constructor's parameters one for one, and because many neighbours share a type,
            // such as the runs of TextView and EditText, a swap would still compile.
            return new PrimaryFormBinding((LinearLayout) rootView, actionButton, messageText,
                    optionCheckBox, separatorView, nameInput, valueInput, progressIndicator,
                    contentGroup, styledGroupOne, styledGroupTwo, styledGroupThree, compatGroupOne,
                    styledGroupFour, compatGroupTwo, styledGroupFive, compatGroupThree, footerLayout,
                    compatGroupFour, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
                    labelSeven, labelEight, scrollView, labelNine, labelTen, toolbar, titleLabel,
                    subtitleLabel, editTextOne, editTextTwo, editTextThree, editTextFour);
        }
        // Reached only through a break, with id set to the lookup that returned null;
        // getResourceName turns it into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
