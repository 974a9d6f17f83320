/*
 * Wraps the fragment_apply_vehicle_tag_confirmation layout in typed fields. inflate creates the
 * tree, optionally adds it to a parent, and casts the root for the private constructor. The
 * constructor looks up the seven child views by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/** The confirmation of a tag application (fragment_apply_vehicle_tag_confirmation): the vehicle, its class, the owner and three buttons. */
public final class FragmentApplyVehicleTagConfirmationBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button cancelButton;
    @NonNull public final Button confirmButton;
    @NonNull public final TextView email;
    @NonNull public final Button resultButton;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView vehicleClass;
    @NonNull public final TextView vrm;

    /**
     * Each of the seven fields is filled with View.findViewById, which searches the whole tree
     * under the root. The fields keep whatever view that search returns for each id.
     */
    private FragmentApplyVehicleTagConfirmationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.email = rootView.findViewById(R.id.email);
        this.resultButton = rootView.findViewById(R.id.resultButton);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.vehicleClass = rootView.findViewById(R.id.vehicleClass);
        this.vrm = rootView.findViewById(R.id.vrm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyVehicleTagConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false, so parent only supplies layout params.
        // The view is added in the next step when requested.
        View root = inflater.inflate(R.layout.fragment_apply_vehicle_tag_confirmation, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast holds only while the layout's root element is a LinearLayout.
        return new FragmentApplyVehicleTagConfirmationBinding((LinearLayout) root);
    }
}
