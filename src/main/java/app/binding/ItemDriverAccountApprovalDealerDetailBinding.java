package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** The data-binding class that the app's mapper builds for item_driver_account_approval_dealer_detail (the root alone). */
public class ItemDriverAccountApprovalDealerDetailBinding extends RootDataBinding {
    public ItemDriverAccountApprovalDealerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
