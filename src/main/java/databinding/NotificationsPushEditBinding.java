/*
 * Gives a notification method's page typed access to its toolbar, method text, action button and
 * list. inflate builds the tree, and bind collects the four views by id in that order. Each lookup
 * searches the root's descendants, and the first one missing ends bind with a NullPointerException
 * carrying its resource name, so no binding exists with a null field.
 */
package databinding;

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
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/** A notification method's page (notifications_push_edit): toolbar, the method, select or remove all, the items. */
public final class NotificationsPushEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView methodText;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    private NotificationsPushEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView methodText, @NonNull Button button, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.methodText = methodText;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsPushEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsPushEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, and parent supplies layout
        // params; attachToParent true needs parent non-null.
        View root = inflater.inflate(R.layout.notifications_push_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsPushEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share one throw: id keeps the last id tried,
        // so if only recyclerView is absent the message ends in id/recyclerView.
        missingId: {
            id = R.id.toolbar;
            // The generic lookup takes its type from the variable, so a view of another class
            // under this id raises ClassCastException here.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.methodText;
            TextView methodText = ViewBindings.findChildViewById(rootView, id);
            if (methodText == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new NotificationsPushEditBinding((LinearLayout) rootView, toolbar, methodText, button, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
