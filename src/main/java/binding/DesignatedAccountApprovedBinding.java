package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding.RootDataBinding;

/** The data-binding class that the app's mapper builds for item_designated_account_approved (the root alone). */
public class DesignatedAccountApprovedBinding extends RootDataBinding {
    public DesignatedAccountApprovedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
