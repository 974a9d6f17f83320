/*
 * Wraps the header layout's two tabs, each with a text and an indicator view, in one object with
 * typed final fields. bind is the only way to build it: it finds six children under the given root
 * and either returns a binding holding them or throws naming the first absent one. getRoot hands
 * back the same root view that was passed to bind, cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The driver dashboard's two tabs: pairing and driver card. */
public final class HeaderSectionBinding implements ViewBinding {

    /**
     * Held privately and exposed only through getRoot, unlike the six child views, which are
     * public fields.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout pairingTab;

    @NonNull
    public final ConstraintLayout driverCardTab;

    @NonNull
    public final TextView firstTabText;

    @NonNull
    public final TextView secondTabText;

    @NonNull
    public final View firstTabIndicator;

    @NonNull
    public final View secondTabIndicator;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private HeaderSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout pairingTab, @NonNull ConstraintLayout driverCardTab, @NonNull TextView firstTabText, @NonNull TextView secondTabText, @NonNull View firstTabIndicator, @NonNull View secondTabIndicator) {
        this.rootView = rootView;
        this.pairingTab = pairingTab;
        this.driverCardTab = driverCardTab;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabIndicator = secondTabIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static HeaderSectionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id of the view that came back null.
        int id;
        // The labeled block lets every failed lookup jump past the return straight to the throw
        // below, without nesting six ifs.
        missingId: {
            id = R.id.pairingTab;
            ConstraintLayout pairingTab = ViewBindings.findChildViewById(rootView, id);
            if (pairingTab == null) {
                break missingId;
            }

            id = R.id.driverCardTab;
            ConstraintLayout driverCardTab = ViewBindings.findChildViewById(rootView, id);
            if (driverCardTab == null) {
                break missingId;
            }

            id = R.id.firstTabText;
            TextView firstTabText = ViewBindings.findChildViewById(rootView, id);
            if (firstTabText == null) {
                break missingId;
            }

            id = R.id.secondTabText;
            TextView secondTabText = ViewBindings.findChildViewById(rootView, id);
            if (secondTabText == null) {
                break missingId;
            }

            id = R.id.firstTabIndicator;
            View firstTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (firstTabIndicator == null) {
                break missingId;
            }

            id = R.id.secondTabIndicator;
            View secondTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (secondTabIndicator == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root itself must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new HeaderSectionBinding((ConstraintLayout) rootView, pairingTab, driverCardTab, firstTabText, secondTabText, firstTabIndicator, secondTabIndicator);
        }
        // getResourceName returns the full package:type/entry form of the id, so the message names
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
