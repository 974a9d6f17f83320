/*
 * Binds a LinearLayout root that must contain a SwipeRefreshLayout, a RecyclerView, a
 * MaterialToolbar and a TextView. inflate builds the tree from a layout resource, optionally adds
 * it to parent, and passes the root to bind. bind resolves the four ids in order, stopping at the
 * first absent view with a NullPointerException that names it. The returned binding holds all four
 * views plus the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListScreenBinding3 implements ViewBinding {
    private final LinearLayout rootView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final TextView emptyText;

    private ListScreenBinding3(LinearLayout rootView,
            SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
            MaterialToolbar toolbar, TextView emptyText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not parent, because attachToRoot is false; attaching
        // afterward requires a non-null parent.
        View root = inflater.inflate(2131558626, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = 2131363959;
            // findChildViewById looks through the whole subtree below the root, so a view nested
            // inside another, such as inside refreshLayout, is still found.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131363990;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Same toolbar id value that DetailScreenBinding2 and FullScreenBinding look up.
            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364324;
            // Required like the other three: if no TextView has this id, bind throws even though
            // the other views were found.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all lookups, so a root of another type
            // fails here with ClassCastException.
            return new ListScreenBinding3((LinearLayout) rootView, refreshLayout, recyclerView,
                    toolbar, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
