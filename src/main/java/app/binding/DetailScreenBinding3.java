/*
 * Holds typed references to a detail screen's views: a LinearLayout root, a MaterialButton, a
 * plain Button, four LinearLayout groups, a ScrollView, a MaterialToolbar and seven TextViews.
 * inflate builds the tree from one layout resource without attaching it, optionally adds it to the
 * parent, and then passes the root to bind. bind looks up the fifteen children by id in a fixed
 * order. It either returns an instance with every field filled or throws an exception naming the
 * first id it could not find, so a caller never gets a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class DetailScreenBinding3 implements ViewBinding {
    /**
     * The root is private and is reached through getRoot, which returns it typed as LinearLayout
     * rather than as a plain View.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout linearFirst;

    @NonNull
    public final LinearLayout linearSecond;

    @NonNull
    public final LinearLayout linearThird;

    @NonNull
    public final LinearLayout linearFourth;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded. The arguments are stored as given, with no further checks.
     */
    private DetailScreenBinding3(@NonNull LinearLayout root, @NonNull MaterialButton materialButton,
            @NonNull Button button, @NonNull LinearLayout linearFirst,
            @NonNull LinearLayout linearSecond, @NonNull LinearLayout linearThird,
            @NonNull LinearLayout linearFourth, @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText) {
        this.root = root;
        this.materialButton = materialButton;
        this.button = button;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.linearThird = linearThird;
        this.linearFourth = linearFourth;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailScreenBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent with attach set to false, so it takes layout params
        // from the parent without adding the view. When attachToParent is true the view is added
        // here instead, which requires parent to be non-null.
        View root = inflater.inflate(2131558687, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding3 bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the error path after the block can
        // still read the last id tried.
        int id;
        missingId: {
            // The order matters for reporting. If several children are missing, the exception
            // names the earliest one in this sequence, and the later ones are never searched.
            id = 2131362322;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = 2131362340;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131363442;
            LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
            if (linearFirst == null) {
                break missingId;
            }

            id = 2131363528;
            LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
            if (linearSecond == null) {
                break missingId;
            }

            id = 2131363565;
            LinearLayout linearThird = ViewBindings.findChildViewById(rootView, id);
            if (linearThird == null) {
                break missingId;
            }

            id = 2131363648;
            LinearLayout linearFourth = ViewBindings.findChildViewById(rootView, id);
            if (linearFourth == null) {
                break missingId;
            }

            // Every lookup searches below rootView, not inside the earlier groups, so how deeply
            // the ScrollView is nested in the layout does not affect whether it is found.
            id = 2131364014;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364503;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131364520;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131364540;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131364560;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131364580;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131364597;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = 2131364598;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            // This line is reached only when all fifteen lookups succeeded. The cast requires
            // rootView itself to be a LinearLayout; otherwise ClassCastException is thrown.
            return new DetailScreenBinding3((LinearLayout) rootView, materialButton, button,
                    linearFirst, linearSecond, linearThird, linearFourth, scrollView, toolbar,
                    firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText
                    );
        }
        // A missing view is reported as a NullPointerException with the resource name, so the
        // failure shows up at bind time rather than later as a null dereference on a field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
