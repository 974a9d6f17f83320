/*
 * Declares the four views of a data-binding layout as final fields that a generated subclass fills
 * in. There are two action buttons and two text views, with no variables or binding logic here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of bottomsheet_apply_vehicle_tag_application_receipt that ButtonsBinding, the data-
 * binding class the app's mapper builds for it, hands up.
 */
public abstract class ButtonsDataBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    protected ButtonsDataBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton primaryButton,
            Button secondaryButton,
            TextView titleText,
            TextView messageText) {
        // The superclass uses localFieldCount to size its tracking of observed fields. The views
        // are stored only after it returns, in the order the subclass passes them.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
