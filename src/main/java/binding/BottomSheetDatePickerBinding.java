package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding.RootDataBinding;

/** The data-binding class that the app's mapper builds for bottomsheet_date_picker (the root alone). */
public class BottomSheetDatePickerBinding extends RootDataBinding {
    public BottomSheetDatePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
