/*
 * Gives typed access to a LinearLayout-rooted tree holding a toolbar, a scroll view, a button, a
 * LinearLayoutCompat and six TextViews. inflate builds the tree from a layout resource without
 * attaching it, adds it to parent on request, then passes the root to bind. bind fetches ten
 * descendants one at a time in a fixed order and throws a NullPointerException naming the first id
 * that is absent. A returned binding therefore never holds a null field.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;

public final class DetailScreenBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatButton actionButton;

    public final TextView headerText;

    public final LinearLayoutCompat footerLayout;

    /**
     * bind does not look this up; it assigns the root itself, so bodyLayout and getRoot return the
     * same object.
     */
    public final LinearLayout bodyLayout;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView infoText;

    public final TextView valueText;

    public final TextView statusText;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after all ten
     * lookups have succeeded.
     */
    private DetailScreenBinding2(LinearLayout rootView,
            AppCompatButton actionButton, TextView headerText,
            LinearLayoutCompat footerLayout, LinearLayout bodyLayout,
            ScrollView scrollView, MaterialToolbar toolbar,
            TextView titleText, TextView subtitleText,
            TextView infoText, TextView valueText,
            TextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailScreenBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root, not parent; when attachToParent is true
        // the root is then added by hand, which requires parent to be non-null.
        View root = inflater.inflate(2131558567, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScreenBinding2 bind(View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches below the root and yields null, rather than
            // throwing, when no view has the id; the null checks turn that into the labeled break.
            id = 2131362398;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362462;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131363432;
            LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // This cast sits between lookups. An absent actionButton, headerText or footerLayout
            // is reported first, while a non-LinearLayout root fails here before scrollView is
            // looked up.
            LinearLayout bodyLayout = (LinearLayout) rootView;
            id = 2131364017;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The toolbar id has the same value that ListScreenBinding3 and FullScreenBinding look
            // up.
            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364394;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364403;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131364404;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131364409;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131364410;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new DetailScreenBinding2((LinearLayout) rootView, actionButton, headerText,
                    footerLayout, bodyLayout, scrollView, toolbar, titleText, subtitleText, infoText,
                    valueText, statusText);
        }
        // Example: if every view through subtitleText is found but none has id 2131364404, id
        // still holds 2131364404 at the break and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
