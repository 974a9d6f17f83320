/*
 * Gives typed access to the refresh_list layout: a ConstraintLayout root holding a
 * SwipeRefreshLayout, a RecyclerView and a MaterialToolbar. inflate creates the tree and then
 * binds it. bind looks up the three children in order and returns them together, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class RefreshListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    private RefreshListBinding(ConstraintLayout rootView, SwipeRefreshLayout refreshLayout,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params. When attachToParent is true,
        // addView then attaches the root, and this requires parent to be non-null.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in `id` and breaks out to report it.
        int id;
        missingId: {
            // The order matters for the error only. A tree that lacks both recyclerView and
            // toolbar is reported as missing recyclerView.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes the three lookups and then fails here
            // with ClassCastException.
            return new RefreshListBinding((ConstraintLayout) rootView, refreshLayout, recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
