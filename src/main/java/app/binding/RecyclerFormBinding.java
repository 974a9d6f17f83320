/*
 * Collects typed references to the forty-two required child views of a layout whose root is a
 * LinearLayout, among them a RecyclerView, a NestedScrollView and five TextInputEditText fields.
 * inflate builds the tree from a fixed layout resource and hands the root to bind, which can also
 * be called on a root inflated elsewhere. bind searches for each child by a fixed resource id in a
 * set sequence, stops at the first that is absent and throws a NullPointerException naming it, and
 * otherwise passes every view to the private constructor. An instance therefore exists only with
 * all views present.
 */
package app.binding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Final and constructed only inside bind, so each field is set once and never reassigned; no
 * listeners, adapters or text are applied here.
 */
public final class RecyclerFormBinding implements ViewBinding {
    /**
     * The root given to bind; it is cast to LinearLayout only in the final constructor call, so a
     * ViewGroup root of another class gets through all forty-two lookups and then fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain Button here: any Button subclass under this id, such as AppCompatButton or
     * MaterialButton, satisfies the assignment in bind.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Four separate check boxes, each with its own id and each required; none is grouped or linked
     * by this class.
     */
    @NonNull
    public final MaterialCheckBox optionOne;

    @NonNull
    public final MaterialCheckBox optionTwo;

    @NonNull
    public final MaterialCheckBox optionThree;

    @NonNull
    public final MaterialCheckBox optionFour;

    /**
     * Plain EditText, unlike the five TextInputEditText fields, so a view of either class under
     * this id is accepted.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    /**
     * Shares its id with the other form binding's contentGroup field; for bind only the id and the
     * declared class LinearLayoutCompat matter.
     */
    @NonNull
    public final LinearLayoutCompat compatGroupOne;

    /**
     * GroupStyleLinearLayout is used only as a declared type here; bind requires the view under
     * this id to be of that class.
     */
    @NonNull
    public final GroupStyleLinearLayout styledGroupOne;

    @NonNull
    public final GroupStyleLinearLayout styledGroupTwo;

    @NonNull
    public final LinearLayoutCompat compatGroupTwo;

    @NonNull
    public final GroupStyleLinearLayout styledGroupThree;

    @NonNull
    public final GroupStyleLinearLayout styledGroupFour;

    @NonNull
    public final GroupStyleLinearLayout styledGroupFive;

    @NonNull
    public final GroupStyleLinearLayout styledGroupSix;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayoutCompat compatGroupThree;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * Only the reference is kept; no adapter or layout manager is set in this class, so whatever
     * receives the binding must supply them before any items show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    /**
     * Typed NestedScrollView; a plain ScrollView under this id would fail the assignment in bind,
     * since NestedScrollView extends FrameLayout rather than ScrollView.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final TextView labelThirteen;

    @NonNull
    public final TextView labelFourteen;

    @NonNull
    public final TextView labelFifteen;

    /**
     * TextInputEditText extends AppCompatEditText, so these fields can also be used wherever an
     * EditText is expected.
     */
    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputEditText inputTwo;

    @NonNull
    public final TextInputEditText inputThree;

    @NonNull
    public final TextInputEditText inputFour;

    @NonNull
    public final TextInputEditText inputFive;

    /**
     * Stores the forty-three references without checks; bind is its only caller and supplies them
     * in this exact order.
     */
    private RecyclerFormBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull MaterialCheckBox optionOne,
            @NonNull MaterialCheckBox optionTwo, @NonNull MaterialCheckBox optionThree,
            @NonNull MaterialCheckBox optionFour, @NonNull EditText searchInput,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull LinearLayoutCompat compatGroupOne,
            @NonNull GroupStyleLinearLayout styledGroupOne,
            @NonNull GroupStyleLinearLayout styledGroupTwo,
            @NonNull LinearLayoutCompat compatGroupTwo,
            @NonNull GroupStyleLinearLayout styledGroupThree,
            @NonNull GroupStyleLinearLayout styledGroupFour,
            @NonNull GroupStyleLinearLayout styledGroupFive,
            @NonNull GroupStyleLinearLayout styledGroupSix, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayoutCompat compatGroupThree, @NonNull LinearLayout listContainer,
            @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull RecyclerView recyclerView, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView labelSix,
            @NonNull TextView labelSeven, @NonNull MaterialToolbar toolbar,
            @NonNull TextView labelEight, @NonNull TextView labelNine,
            @NonNull TextView labelTen, @NonNull TextView labelEleven,
            @NonNull TextView labelTwelve, @NonNull TextView labelThirteen,
            @NonNull TextView labelFourteen, @NonNull TextView labelFifteen,
            @NonNull TextInputEditText inputOne, @NonNull TextInputEditText inputTwo,
            @NonNull TextInputEditText inputThree, @NonNull TextInputEditText inputFour,
            @NonNull TextInputEditText inputFive) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.searchInput = searchInput;
        this.progressIndicator = progressIndicator;
        this.compatGroupOne = compatGroupOne;
        this.styledGroupOne = styledGroupOne;
        this.styledGroupTwo = styledGroupTwo;
        this.compatGroupTwo = compatGroupTwo;
        this.styledGroupThree = styledGroupThree;
        this.styledGroupFour = styledGroupFour;
        this.styledGroupFive = styledGroupFive;
        this.styledGroupSix = styledGroupSix;
        this.headerLayout = headerLayout;
        this.compatGroupThree = compatGroupThree;
        this.listContainer = listContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.recyclerView = recyclerView;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.nestedScrollView = nestedScrollView;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.toolbar = toolbar;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
    }

    /**
     * Returns the root as LinearLayout rather than View, and it is what a caller adds to a
     * hierarchy after inflating with attachToParent false.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, because only then does the inflater
        // return the layout root rather than parent; parent is still used to build the root's
        // layout params.
        View root = inflater.inflate(2131558664, parent, false);
        // Manual attach keeps the layout root for bind; reaching this branch with a null parent
        // fails on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child throws with the root already in
        // parent's hierarchy.
        return bind(root);
    }

    /**
     * Tries each child in turn, updating id before every lookup; a null result breaks out of the
     * labelled block, skipping the return, and the throw below reads id to name the view that was
     * missing. Views found before the missing one are simply dropped.
     */
    @NonNull
    public static RecyclerFormBinding bind(@NonNull View rootView) {
        // Kept outside the block so its last value survives the break.
        int id;
        // The block can only be left by a break or by its closing return, so control reaches the
        // throw solely when a lookup failed.
        missingId: {
            id = 2131362398;
            // The generic lookup result is cast to Button on assignment; a view of an unrelated
            // class under this id raises ClassCastException here, before the null check runs.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362413;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Example: with both buttons found and this check box absent, id is this check box's
            // id when the break runs, so the message names it and not either button.
            id = 2131362511;
            MaterialCheckBox optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = 2131362513;
            MaterialCheckBox optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = 2131362514;
            MaterialCheckBox optionThree = ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) {
                break missingId;
            }

            id = 2131362515;
            MaterialCheckBox optionFour = ViewBindings.findChildViewById(rootView, id);
            if (optionFour == null) {
                break missingId;
            }

            id = 2131362798;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131363390;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = 2131363432;
            LinearLayoutCompat compatGroupOne = ViewBindings.findChildViewById(rootView, id);
            if (compatGroupOne == null) {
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

            id = 2131363505;
            LinearLayoutCompat compatGroupTwo = ViewBindings.findChildViewById(rootView, id);
            if (compatGroupTwo == null) {
                break missingId;
            }

            id = 2131363533;
            GroupStyleLinearLayout styledGroupThree = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupThree == null) {
                break missingId;
            }

            id = 2131363546;
            GroupStyleLinearLayout styledGroupFour = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupFour == null) {
                break missingId;
            }

            id = 2131363568;
            GroupStyleLinearLayout styledGroupFive = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupFive == null) {
                break missingId;
            }

            id = 2131363577;
            GroupStyleLinearLayout styledGroupSix = ViewBindings.findChildViewById(rootView, id);
            if (styledGroupSix == null) {
                break missingId;
            }

            id = 2131363598;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // Lookups keep field order, not id order: this id is higher than the one tried next
            // for listContainer, so a report names the first missing view in field order.
            id = 2131363678;
            LinearLayoutCompat compatGroupThree = ViewBindings.findChildViewById(rootView, id);
            if (compatGroupThree == null) {
                break missingId;
            }

            id = 2131363615;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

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

            // Required like the rest: a layout without the list fails bind rather than leaving
            // recyclerView null.
            id = 2131363694;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363851;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131363852;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131363922;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131364017;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = 2131364123;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = 2131364128;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Eight consecutive text labels follow; each is mandatory, and a layout variant
            // missing any one ends bind at that step.
            id = 2131364227;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = 2131364319;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = 2131364337;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = 2131364366;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = 2131364367;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = 2131364368;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            id = 2131364369;
            TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFourteen == null) {
                break missingId;
            }

            id = 2131364370;
            TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFifteen == null) {
                break missingId;
            }

            // The five text inputs come last; a root lacking any of them is still rejected after
            // all earlier views were found, since nothing is returned until every lookup passes.
            id = 2131364509;
            TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = 2131364510;
            TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = 2131364542;
            TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = 2131364559;
            TextInputEditText inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }

            // Final lookup; passing it means all forty-two children were found.
            id = 2131364564;
            TextInputEditText inputFive = ViewBindings.findChildViewById(rootView, id);
            if (inputFive == null) {
                break missingId;
            }

            // The only cast of the root happens in this call; arguments must follow the
            // constructor's parameter order, and with long runs of same-typed TextView and
            // GroupStyleLinearLayout arguments the compiler would not flag a swap.
            return new RecyclerFormBinding((LinearLayout) rootView, primaryButton, secondaryButton,
                    optionOne, optionTwo, optionThree, optionFour, searchInput, progressIndicator,
                    compatGroupOne, styledGroupOne, styledGroupTwo, compatGroupTwo, styledGroupThree,
                    styledGroupFour, styledGroupFive, styledGroupSix, headerLayout, compatGroupThree,
                    listContainer, labelOne, labelTwo, recyclerView, labelThree, labelFour, labelFive,
                    nestedScrollView, labelSix, labelSeven, toolbar, labelEight, labelNine, labelTen,
                    labelEleven, labelTwelve, labelThirteen, labelFourteen, labelFifteen, inputOne,
                    inputTwo, inputThree, inputFour, inputFive);
        }
        // Reached only after a break; getResourceName converts the saved id into its
        // package:type/entry name so the message identifies the layout child that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
