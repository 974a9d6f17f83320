package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** The data-binding class that the app's mapper builds for bottomsheet_multi_select (the root alone). */
public class ListBindingImpl extends RootDataBinding {
    public ListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
