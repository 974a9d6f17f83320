/*
 * Wraps one inflated method row: bind finds its label by id and reuses the root as the container,
 * so callers set a click listener on container and text on labelText. Only the three-argument
 * inflate exists, so a caller always names the parent and whether to attach.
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
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/** One notification method row of the settings (method_row): its root is the tappable container. */
public final class MethodRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView labelText;

    private MethodRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        // container is the root itself, since findChildViewById searches only below the root and
        // would not match the root's own id.
        this.container = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MethodRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done afterwards so the row's root, not parent, is returned; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.method_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MethodRowBinding bind(@NonNull View rootView) {
        int id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MethodRowBinding((LinearLayout) rootView, labelText);
    }
}
