/*
 * Binds an inflated section showing two counters, one for pending approvals and one for pairing
 * requests, each inside its own container layout. bind looks up the four views in a fixed order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The containers and the count texts are exposed separately, so
 * callers can hide a whole row or just update its number.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** A designated vehicle account's pending driver approvals and pairing requests on the account home. */
public final class PairingRequestsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout pendingApprovalLayout;

    @NonNull
    public final TextView pendingApprovalCount;

    @NonNull
    public final ConstraintLayout pairingRequestLayout;

    @NonNull
    public final TextView pairingRequestCount;

    private PairingRequestsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout pendingApprovalLayout, @NonNull TextView pendingApprovalCount, @NonNull ConstraintLayout pairingRequestLayout, @NonNull TextView pairingRequestCount) {
        this.rootView = rootView;
        this.pendingApprovalLayout = pendingApprovalLayout;
        this.pendingApprovalCount = pendingApprovalCount;
        this.pairingRequestLayout = pairingRequestLayout;
        this.pairingRequestCount = pairingRequestCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static PairingRequestsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; each break leaves it at the id that failed.
        int id;
        missingId: {
            id = R.id.pendingApprovalLayout;
            ConstraintLayout pendingApprovalLayout = ViewBindings.findChildViewById(rootView, id);
            if (pendingApprovalLayout == null) {
                break missingId;
            }

            id = R.id.pendingApprovalCount;
            TextView pendingApprovalCount = ViewBindings.findChildViewById(rootView, id);
            if (pendingApprovalCount == null) {
                break missingId;
            }

            // Looked up only after both pending-approval views were found, so a layout missing
            // views from both rows reports a pending-approval id.
            id = R.id.pairingRequestLayout;
            ConstraintLayout pairingRequestLayout = ViewBindings.findChildViewById(rootView, id);
            if (pairingRequestLayout == null) {
                break missingId;
            }

            id = R.id.pairingRequestCount;
            TextView pairingRequestCount = ViewBindings.findChildViewById(rootView, id);
            if (pairingRequestCount == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // so the root is used directly and cast to ConstraintLayout here.
            return new PairingRequestsBinding((ConstraintLayout) rootView, pendingApprovalLayout, pendingApprovalCount, pairingRequestLayout, pairingRequestCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
