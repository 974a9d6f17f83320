/*
 * Binds one payment-method row, created either by inflate for a new row or by bind for an existing
 * view. bind looks up the type, description and number texts in that order and builds the binding
 * only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/**
 * Binds one row of payment/PaymentMethodAdapter (a stored-value account's top-up method): its type,
 * its description and its masked number.
 */
public final class PaymentMethodItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView typeText;

    public final TextView descText;

    public final TextView numberText;

    private PaymentMethodItemBinding(LinearLayout rootView, TextView typeText, TextView descText,
            TextView numberText) {
        this.rootView = rootView;
        this.typeText = typeText;
        this.descText = descText;
        this.numberText = numberText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so the row gets layout params suited to
        // parent; attaching follows only when requested.
        View root = inflater.inflate(R.layout.payment_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMethodItemBinding bind(@NonNull View rootView) {
        // Nested checks take the place of a labelled block; id is updated before each lookup so
        // that falling out of the nesting leaves it at the failing one.
        int id = R.id.typeText;
        TextView typeText = ViewBindings.findChildViewById(rootView, id);
        if (typeText != null) {
            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
                id = R.id.numberText;
                TextView numberText = ViewBindings.findChildViewById(rootView, id);
                if (numberText != null) {
                    return new PaymentMethodItemBinding((LinearLayout) rootView, typeText, descText, numberText);
                }
            }
        }
        // Example: typeText found but descText missing leaves id at R.id.descText, which is the
        // name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
