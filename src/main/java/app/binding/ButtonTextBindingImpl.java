package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** The data-binding class that the app's mapper builds for layout_landing_toast_time_varying_tollplan (the root alone). */
public class ButtonTextBindingImpl extends RootDataBinding {
    public ButtonTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
