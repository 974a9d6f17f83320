package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The account home's toolbar section. */
public final class ToolbarSectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private ToolbarSectionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The section has no views of its own that code reads. */
    @NonNull
    public static ToolbarSectionBinding bind(@NonNull View rootView) {
        return new ToolbarSectionBinding((ConstraintLayout) rootView);
    }
}
