/*
 * Binds a list-detail screen whose LinearLayout root holds a MaterialButton, a Button, a
 * RecyclerView, a MaterialToolbar and four TextViews. inflate builds the tree from one layout
 * resource, optionally attaches it, and passes it to bind. bind looks up the eight children by id
 * in order and, if they are all present, returns an instance that callers use to reach each view
 * directly. If one is absent, it throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ListDetailBinding3 implements ViewBinding {
    /**
     * The root stays private. getRoot returns it typed as LinearLayout so callers can use it as
     * the screen's content view.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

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

    /**
     * The constructor is private, so instances exist only after bind has found every child.
     */
    private ListDetailBinding3(@NonNull LinearLayout root, @NonNull MaterialButton materialButton,
            @NonNull Button button, @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.root = root;
        this.materialButton = materialButton;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListDetailBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent for layout params but attach set to false. Attaching is
        // done below only on request, and then parent must not be null.
        View root = inflater.inflate(2131558631, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListDetailBinding3 bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it holds the first id whose view was
        // not found.
        missingId: {
            id = 2131362398;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = 2131362413;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131363997;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The four text lookups run after the toolbar. A missing toolbar stops bind before any
            // of them is searched.
            id = 2131364264;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131364325;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131364380;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131364414;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout, or ClassCastException is thrown
            // despite every lookup succeeding.
            return new ListDetailBinding3((LinearLayout) rootView, materialButton, button,
                    recyclerView, toolbar, firstText, secondText, thirdText, fourthText);
        }
        // The exception message is built from the resource name of the failing id, so it names the
        // required view the layout does not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
