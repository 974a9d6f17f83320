/*
 * Wraps the fragment_home_sub_menu layout in a toolbar field and a list field. inflate creates the
 * tree, adds it to the parent on request, and passes it to bind. bind checks both ids in order,
 * and only then builds the binding through the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The drawer's sub-menu screen: its toolbar and the list of the entry's child items. */
public final class FragmentHomeSubMenuBinding implements ViewBinding {

    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this constructor, after both views have been found. The constructor stores
     * its arguments and does no checks of its own.
     */
    private FragmentHomeSubMenuBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeSubMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false, so parent only supplies layout params.
        // The view is added below.
        View root = inflater.inflate(R.layout.fragment_home_sub_menu, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing inflate through bind gives new and existing views the same id checks.
        return bind(root);
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static FragmentHomeSubMenuBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id that was not
        // found.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new FragmentHomeSubMenuBinding((LinearLayout) rootView, toolbar, recyclerView);
        }
        // For example, if the list is absent, id is R.id.recyclerView, and getResourceName gives a
        // name in the form package:id/recyclerView, which ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
