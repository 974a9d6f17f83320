/*
 * Inflates or binds the new-version screen, whose root is itself a ScrollView holding a button.
 * Both inflate overloads end in bind, which checks only the button and fails with the missing id's
 * resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/** The new-version screen (new_version_available): the message and the button to the app store. */
public final class NewVersionAvailableBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button button;

    private NewVersionAvailableBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull Button button) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.button = button;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewVersionAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach means the root receives no layout params from a parent
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewVersionAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached so that attachment is controlled by the flag below; a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.new_version_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewVersionAvailableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is passed twice, so rootView and scrollView are the same ScrollView object;
            // a root of another type fails this cast.
            return new NewVersionAvailableBinding((ScrollView) rootView, (ScrollView) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
