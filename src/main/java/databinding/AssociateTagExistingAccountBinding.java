/*
 * Wraps the associate_tag_existing_account layout in typed fields. inflate creates the view tree
 * and optionally adds it to a parent. The constructor casts the root and then finds the toolbar,
 * the exit view and the three buttons by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** The views of layout associate_tag_existing_account (AssociateTagExistingAccountFragment): its toolbar, exit and three buttons. */
public final class AssociateTagExistingAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final TextView exitButton;

    public final MaterialButton addAccountButton;

    public final MaterialButton skipButton;

    public final MaterialButton loginButton;

    /**
     * The root comes in as a plain View and is cast here, so the layout's root must be a
     * LinearLayout. findViewById searches the root and all of its descendants, and the first match
     * for each id is kept.
     */
    private AssociateTagExistingAccountBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.exitButton = root.findViewById(R.id.exit_button);
        this.addAccountButton = root.findViewById(R.id.add_account_button);
        this.skipButton = root.findViewById(R.id.skip_button);
        this.loginButton = root.findViewById(R.id.login_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssociateTagExistingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to resolve layout params. Adding the view happens below.
        View root = inflater.inflate(R.layout.associate_tag_existing_account, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new AssociateTagExistingAccountBinding(root);
    }
}
