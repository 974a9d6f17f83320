package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** The data-binding class that the app's mapper builds for item_common_bottom_sheet (the root alone). */
public class SingleTextBinding extends RootDataBinding {
    public SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
