package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding.RootDataBinding;

/** The data-binding class that the app's mapper builds for item_my_vehicle_v2 (the root alone). */
public class ItemMyVehicleV2Binding extends RootDataBinding {
    public ItemMyVehicleV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
