/*
 * Gives typed access to the list_detail layout: a header TextView, a ScrollView, a MaterialToolbar
 * and ten TextViews under a LinearLayout root. inflate builds a detached tree, attaches it to
 * parent on request, and passes the root to bind. bind casts the root early, then checks thirteen
 * ids one after another and throws NullPointerException naming the first one it cannot find. The
 * root is exposed twice: through getRoot and through the public contentPanel field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a detail screen with a header text and ten text labels.
 */
public final class ListDetailBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same cast view in contentPanel.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root layout itself.
     */
    @NonNull
    public final LinearLayout contentPanel;

    /**
     * Scrolling content area.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Toolbar of the screen.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * First detail label.
     */
    @NonNull
    public final TextView labelOne;

    /**
     * Second detail label.
     */
    @NonNull
    public final TextView labelTwo;

    /**
     * Third detail label.
     */
    @NonNull
    public final TextView labelThree;

    /**
     * Fourth detail label.
     */
    @NonNull
    public final TextView labelFour;

    /**
     * Fifth detail label.
     */
    @NonNull
    public final TextView labelFive;

    /**
     * Sixth detail label.
     */
    @NonNull
    public final TextView labelSix;

    /**
     * Seventh detail label.
     */
    @NonNull
    public final TextView labelSeven;

    /**
     * Eighth detail label.
     */
    @NonNull
    public final TextView labelEight;

    /**
     * Ninth detail label.
     */
    @NonNull
    public final TextView labelNine;

    /**
     * Header text.
     */
    @NonNull
    public final TextView headerText;

    /**
     * Tenth detail label.
     */
    @NonNull
    public final TextView labelTen;

    /**
     * Only bind calls this, after all thirteen lookups succeed. Parameters run headerText,
     * contentPanel, scrollView, toolbar, then labelOne to labelTen, which is not the field order.
     */
    private ListDetailBinding2(@NonNull LinearLayout rootView, @NonNull TextView headerText,
            @NonNull LinearLayout contentPanel, @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
            @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.contentPanel = contentPanel;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false and adding afterwards gives the root the parent's layout
     * parameters either way. A null parent with attachToParent true throws NullPointerException at
     * addView.
     */
    @NonNull
    public static ListDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Preconditions: rootView is a LinearLayout and contains every id below. Lookups search its
     * descendants in a fixed order, so with two ids missing only the earlier one is reported.
     */
    @NonNull
    public static ListDetailBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // A break leaves the block with id still naming the failed lookup and drops to the throw.
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // Unlike the other views, contentPanel is the root itself, cast before scroll_view is
            // looked up. A root of another class throws ClassCastException here even if
            // header_text was found, and no later id is checked.
            LinearLayout contentPanel = (LinearLayout) rootView;

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The ten labels map in order, label_a to labelOne through label_j to labelTen, so
            // label_d is labelFour here. FormScreenBinding and FourLabelsBinding read their own
            // label_d into labelThree and labelTwo.
            id = R.id.label_a;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_b;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_c;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_d;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_e;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_f;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_g;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.label_h;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_i;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_j;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            // This cast repeats the one made for contentPanel, so both fields end up holding the
            // same view.
            return new ListDetailBinding2((LinearLayout) rootView, headerText, contentPanel,
                    scrollView, toolbar, labelOne, labelTwo, labelThree, labelFour, labelFive,
                    labelSix, labelSeven, labelEight, labelNine, labelTen);
        }
        // getResourceName expands the numeric id into its full package:type/entry name; if label_g
        // failed, the message ends in id/label_g.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
