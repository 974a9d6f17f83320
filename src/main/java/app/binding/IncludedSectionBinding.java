/*
 * Binds the included monthly-statement section, a LinearLayout root holding a single required
 * RecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The monthly-statement section that detail_screen includes (layout included_section): its list. */
public final class IncludedSectionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView statementRecyclerView;

    private IncludedSectionBinding(LinearLayout rootView, RecyclerView statementRecyclerView) {
        this.rootView = rootView;
        this.statementRecyclerView = statementRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedSectionBinding bind(@NonNull View rootView) {
        RecyclerView statementRecyclerView = ViewBindings.findChildViewById(rootView, R.id.statementRecyclerView);
        // The only required child; its absence throws with the full resource name of
        // statementRecyclerView.
        if (statementRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.statementRecyclerView)));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new IncludedSectionBinding((LinearLayout) rootView, statementRecyclerView);
    }
}
