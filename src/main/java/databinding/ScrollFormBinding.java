/*
 * Binds the transfer form only while inflating, as there is no bind method. inflate builds
 * scroll_form_transfer, then looks each view up with View.findViewById and passes the results
 * straight to the constructor. The contact section is found by its id and wrapped by
 * OtpRadioBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.binding.OtpRadioBinding;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of layout scroll_form_transfer (TransferOwnershipFragment): the account to transfer to, the
 * email-or-mobile section (an OtpRadioBinding include), submit and cancel.
 */
public final class ScrollFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final TextInputEditText inputText;

    public final OtpRadioBinding sectionBinding;

    public final MaterialButton actionButton;

    public final Button cancelButton;

    private ScrollFormBinding(LinearLayout rootView, MaterialToolbar toolbar, TextInputEditText inputText,
            OtpRadioBinding sectionBinding, MaterialButton actionButton, Button cancelButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inputText = inputText;
        this.sectionBinding = sectionBinding;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps root the form itself; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.scroll_form_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Layout ids differ from field names: transfer_to_input becomes inputText,
        // transfer_contact_section becomes sectionBinding, transfer_submit becomes actionButton
        // and transfer_cancel becomes cancelButton. Each result's type is inferred from the
        // constructor parameter, so a mismatched view class throws ClassCastException.
        return new ScrollFormBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.transfer_to_input),
                OtpRadioBinding.bind(root.findViewById(R.id.transfer_contact_section)), root.findViewById(R.id.transfer_submit),
                root.findViewById(R.id.transfer_cancel));
    }
}
