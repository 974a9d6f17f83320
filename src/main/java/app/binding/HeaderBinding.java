/*
 * Binds a header layout whose LinearLayout root contains a MaterialButton, two TextViews and a
 * MaterialToolbar. inflate, either the one-argument form or the form taking parent and attach,
 * creates the tree and passes it to bind. bind resolves the four children in a fixed order and
 * either returns a holder with every field set or throws an exception naming the first id it did
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final MaterialToolbar toolbar;

    private HeaderBinding(@NonNull LinearLayout root, @NonNull MaterialButton materialButton,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.materialButton = materialButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and does not attach, so the root gets no
        // layout params from a parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is added to it just when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(2131558573, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so a break leaves id at the failing lookup, and none of the
        // later children are searched.
        missingId: {
            id = 2131362398;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = 2131363283;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131364128;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only after all four lookups succeed. The cast requires rootView to
            // be a LinearLayout.
            return new HeaderBinding((LinearLayout) rootView, materialButton, firstText, secondText,
                    toolbar);
        }
        // A missing child is reported as a NullPointerException that carries the resource name of
        // the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
