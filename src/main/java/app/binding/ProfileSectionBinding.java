/*
 * Binds an inflated balance card: bind finds the balance text and the top-up button under the root
 * and wraps them with the root cast to ConstraintLayout. No inflate is offered, so the view must
 * come from a layout inflated elsewhere, and a missing child ends in a NullPointerException naming
 * its id.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The account home's stored-value account card: balance and top-up. */
public final class ProfileSectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final MaterialButton topUpButton;

    private ProfileSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceText, @NonNull MaterialButton topUpButton) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.topUpButton = topUpButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static ProfileSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            // Reached only when the balance text exists, so a layout lacking both views reports
            // R.id.balanceText.
            id = R.id.topUpButton;
            MaterialButton topUpButton = ViewBindings.findChildViewById(rootView, id);
            if (topUpButton == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the bound root is not a
            // ConstraintLayout.
            return new ProfileSectionBinding((ConstraintLayout) rootView, balanceText, topUpButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
