/*
 * Binds an inflated recent-transactions section: bind checks for the list, the empty view and the
 * loading view, then builds the binding around the root cast to ConstraintLayout. The empty and
 * loading views are exposed only as ViewBinding wrappers, so callers reach them through getRoot().
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The account home's recent transactions: the list, its empty view and its loading view. */
public final class NavSectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final ViewBinding emptyView;

    @NonNull
    public final ViewBinding loadingLayout;

    private NavSectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView transactionList, @NonNull ViewBinding emptyView, @NonNull ViewBinding loadingLayout) {
        this.rootView = rootView;
        this.transactionList = transactionList;
        this.emptyView = emptyView;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static NavSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.transactionList;
            RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
            if (transactionList == null) {
                break missingId;
            }

            id = R.id.emptyView;
            // Kept as a plain View because it is wrapped, not cast, when the binding is built.
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }

            // ViewBinding has one abstract method, getRoot, so each lambda is a wrapper whose
            // getRoot returns the captured view; the captured locals are effectively final, as the
            // lambdas require.
            return new NavSectionBinding((ConstraintLayout) rootView, transactionList, () -> emptyViewView, () -> loadingLayoutView);
        }
        // Here id names whichever of the three lookups failed first, for example R.id.emptyView
        // when only the list was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
