package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A section of the account home that no code reads into. */
public final class HelpSectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private HelpSectionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The section has no views of its own that code reads. */
    @NonNull
    public static HelpSectionBinding bind(@NonNull View rootView) {
        return new HelpSectionBinding((ConstraintLayout) rootView);
    }
}
