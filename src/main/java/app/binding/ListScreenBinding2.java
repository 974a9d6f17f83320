/*
 * Binds a LinearLayout list screen holding a toolbar, a title, a RecyclerView, a footer layout and
 * three buttons of different classes. inflate creates the tree and passes the root to bind. bind
 * looks up seven children in order and builds the holder only if all are present; the first absent
 * id becomes the text of a NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding2 implements ViewBinding {
    /**
     * The root type is LinearLayout, and bind casts the inflated root to it. A layout whose top
     * view is another class fails at that cast.
     */
    private final LinearLayout rootView;

    /**
     * The three button fields differ in class (AppCompatButton, MaterialButton and Button), and
     * each lookup requires its view to match its own declared type.
     */
    public final AppCompatButton appButton;

    public final MaterialButton materialButton;

    public final Button cancelButton;

    public final TextView titleText;

    public final LinearLayout footerLayout;

    public final RecyclerView listView;

    public final MaterialToolbar toolbar;

    private ListScreenBinding2(LinearLayout rootView, AppCompatButton appButton,
            MaterialButton materialButton, Button cancelButton,
            TextView titleText, LinearLayout footerLayout,
            RecyclerView listView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appButton = appButton;
        this.materialButton = materialButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added, so parent must be non-null only when
        // attachToParent is true.
        View root = inflater.inflate(2131558565, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding2 bind(View rootView) {
        // On a missing view, breaks out with its resource id in "id".
        int id;
        missingId: {
            id = 2131362364;
            AppCompatButton appButton = ViewBindings.findChildViewById(rootView, id);
            if (appButton == null) {
                break missingId;
            }

            id = 2131362398;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = 2131362413;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131363255;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363453;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131363694;
            // The RecyclerView is only referenced here. No adapter or layout manager is set, so
            // that is left to whoever holds this binding.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListScreenBinding2((LinearLayout) rootView, appButton, materialButton,
                    cancelButton, titleText, footerLayout, listView, toolbar);
        }
        // Example: with the toolbar absent, six lookups succeed and id ends on the toolbar's id.
        // The message is the prefix followed by that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
