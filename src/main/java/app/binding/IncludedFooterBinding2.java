/*
 * Binds the included top-up settings layout, whose root is a LinearLayout with seven required
 * children. bind fetches the children from an id array into a parallel view array, throwing on the
 * first id not found, then casts each slot to the type of its field. The array positions are the
 * only link between ids and fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/**
 * The top-up setting section that detail_screen includes (layout included_footer2): the edit button,
 * the auto top-up threshold and amount, or the one-time top-up reminder level when there is no auto
 * top-up.
 */
public final class IncludedFooterBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView editButton;

    public final TextView statusText;

    /**
     * Container view. The text fields inside it are bound separately, so showing or hiding it is
     * done on this view.
     */
    public final LinearLayout listContainer;

    public final TextView elmeLinThresholdText;

    public final TextView elmeLinAmountText;

    public final LinearLayout emptyContainer;

    public final TextView oneTimeThresholdText;

    private IncludedFooterBinding2(LinearLayout rootView, TextView editButton, TextView statusText,
            LinearLayout listContainer, TextView elmeLinThresholdText, TextView elmeLinAmountText,
            LinearLayout emptyContainer, TextView oneTimeThresholdText) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.statusText = statusText;
        this.listContainer = listContainer;
        this.elmeLinThresholdText = elmeLinThresholdText;
        this.elmeLinAmountText = elmeLinAmountText;
        this.emptyContainer = emptyContainer;
        this.oneTimeThresholdText = oneTimeThresholdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedFooterBinding2 bind(@NonNull View rootView) {
        // Order matters: index 0 is editButton through index 6 is oneTimeThresholdText, matching
        // the casts below. Reordering one list without the other puts views in the wrong fields.
        int[] ids = {R.id.editButton, R.id.statusText, R.id.listContainer, R.id.elmeLinThresholdText,
                R.id.elmeLinAmountText, R.id.emptyContainer, R.id.oneTimeThresholdText};
        View[] views = new View[ids.length];
        // Stops at the first null, so only the first missing id is reported, e.g. a missing
        // listContainer throws at i = 2.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the view's real class; a view with the right id but another type
        // throws ClassCastException here.
        return new IncludedFooterBinding2((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
                (LinearLayout) views[2], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5],
                (TextView) views[6]);
    }
}
