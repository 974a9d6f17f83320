package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The account home's in-progress payments bar: its count. */
public final class ProgressSectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCount;

    private ProgressSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static ProgressSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new ProgressSectionBinding((ConstraintLayout) rootView, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
