/*
 * Binds the views of the tag application's one-time-password layout. inflate builds the view tree.
 * The private constructor then looks up each view by id once and keeps it in a final field. The
 * included header is wrapped in a binding of its own.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.binding.IncludeHeaderBinding;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/** The one-time password page of a tag application (fragment_apply_vehicle_tag_verification, ApplyVehicleTagVerificationFragment). */
public final class FragmentApplyVehicleTagVerificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final Button moreButton, nextButton;
    public final LinearLayout contentLayout, llStep;
    public final IncludeHeaderBinding llBaseOtp;
    public final TextView loginNameItem;

    private FragmentApplyVehicleTagVerificationBinding(LinearLayout root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        moreButton = root.findViewById(R.id.moreButton);
        nextButton = root.findViewById(R.id.nextButton);
        contentLayout = root.findViewById(R.id.contentLayout);
        llStep = root.findViewById(R.id.llStep);
        // The include gets a binding of its own, so the header's inner views are reached through
        // llBaseOtp rather than by their own ids here.
        llBaseOtp = IncludeHeaderBinding.bind(root.findViewById(R.id.llBaseOtp));
        loginNameItem = root.findViewById(R.id.loginNameItem);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyVehicleTagVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the layout's own root comes back
        // rather than the parent. It is added by hand below when asked, and that path needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_apply_vehicle_tag_verification, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentApplyVehicleTagVerificationBinding((LinearLayout) root);
    }
}
