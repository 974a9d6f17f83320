/*
 * Wraps the list layout's root together with its recycler view and confirm button, built only
 * through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrevo.ffts.R;

/** The views of layout list: a list to pick from in a bottom sheet, and its confirm button. */
public final class ListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final Button button;

    private ListBinding(LinearLayout rootView, RecyclerView recyclerView, Button button) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the layout params fit parent; attaching
        // happens next only when asked.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both children come from unchecked findViewById calls, so a missing id yields a null
        // field, and a root that is not a LinearLayout fails the cast.
        return new ListBinding((LinearLayout) root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.button));
    }
}
