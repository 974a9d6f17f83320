/*
 * Inflates the promotion success layout and resolves its eight views in the constructor through a
 * checked helper, so a binding exists only when every view was found. There is no bind method and
 * no parent overload, so callers that need to attach the root add it themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The promotion's success page after a stored-value account was set up: the phone, the auto top-up card, amount and threshold. */
public final class PromotionSuccessDsvaBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final TextView tvPhoneNumber;
    @NonNull public final TextView tvElmeLinMethod;
    @NonNull public final TextView tvCardType;
    @NonNull public final TextView tvCardNo;
    @NonNull public final TextView tvElmeLinAmount;
    @NonNull public final TextView tvElmeLinThreshold;
    @NonNull public final Button btnElmeLinSetting;
    @NonNull public final Button btnClose;

    /**
     * Lookups run in field order; the first missing id throws before later fields are assigned.
     */
    private PromotionSuccessDsvaBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvPhoneNumber = find(rootView, R.id.tvPhoneNumber);
        tvElmeLinMethod = find(rootView, R.id.tvElmeLinMethod);
        tvCardType = find(rootView, R.id.tvCardType);
        tvCardNo = find(rootView, R.id.tvCardNo);
        tvElmeLinAmount = find(rootView, R.id.tvElmeLinAmount);
        tvElmeLinThreshold = find(rootView, R.id.tvElmeLinThreshold);
        btnElmeLinSetting = find(rootView, R.id.btnElmeLinSetting);
        btnClose = find(rootView, R.id.btnClose);
    }

    private static <T extends View> T find(View rootView, int id) {
        // Searches the root's descendants only, so an id placed on the root itself would be
        // reported as missing.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionSuccessDsvaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout attributes get no parent layout params until
        // the root is added to a container.
        return new PromotionSuccessDsvaBinding((LinearLayout) inflater.inflate(R.layout.promotion_success_dsva, null, false));
    }
}
