/*
 * Inflates fragment_filter_vehicle_type and looks up its four children by id once, in the
 * constructor, so callers use fields instead of findViewById. A missing child stops construction
 * with an exception naming the resource, so a layout that lacks one of these ids fails at inflate
 * time rather than on first use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.calrevo.ffts.R;

/** The transaction filter's vehicle types: toolbar, select all, the checkable classes and apply. */
public final class FragmentFilterVehicleTypeBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final Button button;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final MaterialButton materialButton;

    private FragmentFilterVehicleTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = find(rootView, R.id.toolbar);
        button = find(rootView, R.id.button);
        recyclerView = find(rootView, R.id.recyclerView);
        materialButton = find(rootView, R.id.materialButton);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the id's full resource name in package:type/entry form.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterVehicleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent only supplying layout params, and is attached
        // by hand afterwards. attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filter_vehicle_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentFilterVehicleTypeBinding((LinearLayout) root);
    }
}
