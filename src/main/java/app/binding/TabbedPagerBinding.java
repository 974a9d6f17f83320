/*
 * Inflates or wraps the tabbed_pager layout and exposes its ConstraintLayout root with an action
 * button, a LinearLayoutCompat container, a ViewPager2, a TabLayout, a MaterialToolbar and a
 * status text. inflate builds the tree without attaching it, adds it to parent on request, and
 * hands it to bind. bind resolves the six IDs in order and throws on the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Typed as a plain Button, so a MaterialButton with this ID is also accepted, since it extends
     * Button.
     */
    public final Button actionButton;

    public final LinearLayoutCompat container;

    public final ViewPager2 viewPager;

    public final TabLayout tabs;

    public final MaterialToolbar toolbar;

    public final TextView statusText;

    private TabbedPagerBinding(ConstraintLayout rootView, Button actionButton,
            LinearLayoutCompat container, ViewPager2 viewPager, TabLayout tabs,
            MaterialToolbar toolbar, TextView statusText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params here; attaching happens once, via addView below.
        View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabbedPagerBinding bind(View rootView) {
        int id;
        // Each null result breaks straight out, so lookups after the first missing ID are skipped
        // and id keeps that ID for the message.
        missingId:
        {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last, so a different root type throws
            // ClassCastException instead of the missing-view NullPointerException.
            return new TabbedPagerBinding((ConstraintLayout) rootView, actionButton, container,
                    viewPager, tabs, toolbar, statusText);
        }
        // The name is resolved through rootView's resources, so the message shows the ID's
        // resource name rather than its integer value.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
