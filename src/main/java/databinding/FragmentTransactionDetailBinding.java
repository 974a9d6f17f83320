/*
 * Wraps the fragment_transaction_detail layout in eighteen typed fields. bind casts the root, and
 * the constructor fills each field through find. find throws as soon as an id is not present, so
 * no binding exists unless all eighteen views were found. inflate creates the tree without a
 * parent, so the caller attaches getRoot itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.calrevo.ffts.R;

/** A transaction's detail screen: its toolbar, the fields of the transaction, its notices and the pay button. */
public final class FragmentTransactionDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView tvTotalAmount;
    @NonNull public final TextView tvTransactionId;
    @NonNull public final TextView tvTransactionDate;
    @NonNull public final TextView tvTollDomain;
    @NonNull public final TextView tvTunnelDirection;
    @NonNull public final TextView tvVrm;
    @NonNull public final TextView tvVehicleClass;
    @NonNull public final TextView tvTollAmount;
    @NonNull public final LinearLayout llFirstDemandNotice;
    @NonNull public final TextView tvFirstDemandNoticeAmount;
    @NonNull public final TextView tvFirstDemandNoticeDate;
    @NonNull public final LinearLayout llSecondDemandNotice;
    @NonNull public final TextView tvSecondDemandNoticeAmount;
    @NonNull public final TextView tvSecondDemandNoticeDate;
    @NonNull public final LinearLayout llRetrievedFromRvo;
    @NonNull public final Button btnPay;

    /**
     * Lookups run in the order of the assignments below. The first absent id throws out of the
     * constructor, and no later field is looked up.
     */
    private FragmentTransactionDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = find(rootView, R.id.toolbar);
        tvStatus = find(rootView, R.id.tvStatus);
        tvTotalAmount = find(rootView, R.id.tvTotalAmount);
        tvTransactionId = find(rootView, R.id.tvTransactionId);
        tvTransactionDate = find(rootView, R.id.tvTransactionDate);
        tvTollDomain = find(rootView, R.id.tvTollDomain);
        tvTunnelDirection = find(rootView, R.id.tvTunnelDirection);
        tvVrm = find(rootView, R.id.tvVrm);
        tvVehicleClass = find(rootView, R.id.tvVehicleClass);
        tvTollAmount = find(rootView, R.id.tvTollAmount);
        llFirstDemandNotice = find(rootView, R.id.llFirstDemandNotice);
        tvFirstDemandNoticeAmount = find(rootView, R.id.tvFirstDemandNoticeAmount);
        tvFirstDemandNoticeDate = find(rootView, R.id.tvFirstDemandNoticeDate);
        llSecondDemandNotice = find(rootView, R.id.llSecondDemandNotice);
        tvSecondDemandNoticeAmount = find(rootView, R.id.tvSecondDemandNoticeAmount);
        tvSecondDemandNoticeDate = find(rootView, R.id.tvSecondDemandNoticeDate);
        llRetrievedFromRvo = find(rootView, R.id.llRetrievedFromRvo);
        btnPay = find(rootView, R.id.btnPay);
    }

    /** The view of this id under the root; a missing one is named in the exception. */
    private static <T extends View> T find(View rootView, int id) {
        // T is inferred from the field being assigned. If the view found has a different class
        // than that field, the assignment fails with a ClassCastException rather than the
        // missing-view error.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives a name in the form package:id/entry. For example, an absent
            // pay button is reported as the package followed by ":id/btnPay".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved and nothing is attached.
        // The result then goes through bind.
        return bind(inflater.inflate(R.layout.fragment_transaction_detail, null, false));
    }

    @NonNull
    public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root element to be a LinearLayout. All the per-view
        // checks happen inside the constructor.
        return new FragmentTransactionDetailBinding((LinearLayout) rootView);
    }
}
