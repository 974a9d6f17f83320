/*
 * Inflates or wraps the recycler_refresh layout and exposes its LinearLayoutCompat root together
 * with a nested container, a SwipeRefreshLayout, a RecyclerView and an empty-state text. The
 * one-argument inflate forwards to the three-argument form with no parent; that form inflates,
 * optionally attaches, and calls bind. bind resolves the four IDs in order and fails on the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

public final class RecyclerRefreshBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    /**
     * Filled from the ID list_container, searched for below the root. It is a separate view from
     * the one getRoot returns, even though both are LinearLayoutCompat.
     */
    public final LinearLayoutCompat container;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    private RecyclerRefreshBinding(LinearLayoutCompat rootView, LinearLayoutCompat container,
            SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyText) {
        this.root = rootView;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflater has no parent to build layout params from,
        // and nothing is attached. This overload can never attach because it always passes false.
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerRefreshBinding bind(View rootView) {
        // id is declared outside the labeled block so the error path can still read it after any
        // break.
        int id;
        missingId:
        {
            id = R.id.list_container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found.
            return new RecyclerRefreshBinding((LinearLayoutCompat) rootView, container, refreshLayout,
                    recyclerView, emptyText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
