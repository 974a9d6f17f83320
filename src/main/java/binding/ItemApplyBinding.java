package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding.RootDataBinding;

/** The data-binding class that the app's mapper builds for item_apply (the root alone). */
public class ItemApplyBinding extends RootDataBinding {
    public ItemApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
