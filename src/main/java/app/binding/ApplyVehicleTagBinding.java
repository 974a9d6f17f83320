/*
 * Inflates the apply_vehicle_tag layout and exposes its LinearLayout root plus a toolbar, a
 * content container and two buttons, which the private constructor looks up once by ID and keeps
 * in final fields.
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

/** The start of a tag application (apply_vehicle_tag, ApplyVehicleTagFragment). */
public final class ApplyVehicleTagBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final LinearLayout layoutContent;
    public final Button btnNext, btnCancel;

    private ApplyVehicleTagBinding(LinearLayout root) {
        rootView = root;
        // Each lookup searches below the root, and nothing checks the result, so an ID that isn't
        // found leaves its field null instead of throwing.
        toolbar = root.findViewById(R.id.toolbar);
        layoutContent = root.findViewById(R.id.layoutContent);
        btnNext = root.findViewById(R.id.btnNext);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyVehicleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException here.
        View root = inflater.inflate(R.layout.apply_vehicle_tag, parent, false);
        if (attachToParent) parent.addView(root);
        return new ApplyVehicleTagBinding((LinearLayout) root);
    }
}
