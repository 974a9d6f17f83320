/*
 * Binds a ConstraintLayout-rooted tree of fourteen required views: two buttons, two LinearLayout
 * panels, a progress indicator, a scroll view, a toolbar and seven TextViews. inflate creates the
 * tree from a layout resource, optionally attaches it, and passes the root to bind. bind looks
 * each view up by id in declaration order and aborts at the first absent one with a
 * NullPointerException naming that id. Only a fully resolved set of views reaches the private
 * constructor.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FullScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton primaryButton;

    public final Button secondaryButton;

    public final TextView headerText;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final TextView footerText;

    public final LinearProgressIndicator progressBar;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    private FullScreenBinding(ConstraintLayout rootView,
            MaterialButton primaryButton, Button secondaryButton,
            TextView headerText, LinearLayout leftPanel,
            LinearLayout rightPanel, TextView footerText,
            LinearProgressIndicator progressBar, ScrollView scrollView,
            MaterialToolbar toolbar, TextView labelOne,
            TextView labelTwo, TextView labelThree, TextView labelFour,
            TextView labelFive) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerText = headerText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching. Layout attributes on the root that need a
     * parent to produce layout parameters are not applied.
     */
    public static FullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the new root because attachToRoot is false; a true attachToParent then calls
        // addView, so parent must not be null in that case.
        View root = inflater.inflate(2131558682, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed sequence, so with several views absent only the earliest in this
     * order appears in the error.
     */
    public static FullScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362461;
            // Each generic lookup assigns to a typed local, so a view that exists under the id but
            // has another type fails with ClassCastException instead of the missing-view error.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362413;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131363332;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131363430;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = 2131363614;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = 2131363689;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131363864;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Same scroll view id value that DetailScreenBinding2 uses.
            id = 2131364017;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364262;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131364284;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131364317;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131364348;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131364427;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The root is cast last, after all fourteen lookups; a root that is not a
            // ConstraintLayout passes every lookup and only fails here.
            return new FullScreenBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, headerText, leftPanel, rightPanel, footerText, progressBar,
                    scrollView, toolbar, labelOne, labelTwo, labelThree, labelFour, labelFive);
        }
        // Example: if primaryButton and secondaryButton are found but headerText is not, the block
        // exits with id 2131363332 and the exception names that resource; the remaining eleven
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
