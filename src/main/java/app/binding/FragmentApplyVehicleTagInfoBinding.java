/*
 * Binds fragment_apply_vehicle_tag_info: a LinearLayout root with a toolbar, a TextInputLayout and
 * a TextInputEditText, and next and cancel buttons. inflate builds the tree and attaches it only
 * when asked. The private constructor then fills each field once by findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The vehicle registration mark of a tag application (fragment_apply_vehicle_tag_info, ApplyVehicleTagInfoFragment). */
public final class FragmentApplyVehicleTagInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout clBackground;
    public final MaterialToolbar toolbar;
    public final TextInputLayout tilVRM;
    public final TextInputEditText tvVRM;
    public final Button btnNext, btnCancel;

    private FragmentApplyVehicleTagInfoBinding(LinearLayout root) {
        rootView = root;
        // clBackground is the root itself, not a separate child, so changes made through it, such
        // as a background, apply to the whole screen.
        clBackground = root;
        toolbar = root.findViewById(R.id.toolbar);
        // tilVRM holds the TextInputLayout and tvVRM the TextInputEditText; findViewById leaves
        // either one null if its id is absent, and nothing checks this.
        tilVRM = root.findViewById(R.id.tilVRM);
        tvVRM = root.findViewById(R.id.tvVRM);
        btnNext = root.findViewById(R.id.btnNext);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyVehicleTagInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_vehicle_tag_info, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new FragmentApplyVehicleTagInfoBinding((LinearLayout) root);
    }
}
