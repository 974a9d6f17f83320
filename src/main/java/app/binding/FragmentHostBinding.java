/*
 * Binds a host layout made of a LinearLayout root that contains one FragmentContainerView. Both
 * inflate overloads end in bind, which finds the container by id or throws an exception naming
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding(@NonNull LinearLayout root,
            @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // This shorthand uses no parent and no attach, so the root gets no layout params from a
        // parent and the caller must add it to a container, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added here, so the parent must not be null in
        // that case.
        View root = inflater.inflate(2131558435, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363712;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Only one child is checked, so the only id the error path can report is the
            // container's.
            return new FragmentHostBinding((LinearLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
