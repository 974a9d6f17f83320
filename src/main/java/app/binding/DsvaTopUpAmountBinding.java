package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The one-time top-up's amount page (layout dsva_top_up_amount, DSVATopUpAmountFragment), under the
 * field names its fragment uses: b next, c and k the page (a tap closes the keyboard), d e f the
 * suggested amounts, g cancel, h the maximum, i the minimum, j the amount's group (its error), m the
 * view that takes the focus, q the toolbar, r the how-to-pay link, s the amount.
 */
public final class DsvaTopUpAmountBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton b;
    public final ScrollView c;
    public final MaterialButton d;
    public final MaterialButton e;
    public final MaterialButton f;
    public final MaterialButton g;
    public final TextView h;
    public final TextView i;
    public final GroupStyleLinearLayout j;
    public final LinearLayout k;
    public final LinearLayout m;
    public final MaterialToolbar q;
    public final TextView r;
    public final TextInputEditText s;

    private DsvaTopUpAmountBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        b = (MaterialButton) v[0];
        c = (ScrollView) v[1];
        d = (MaterialButton) v[2];
        e = (MaterialButton) v[3];
        f = (MaterialButton) v[4];
        g = (MaterialButton) v[5];
        h = (TextView) v[6];
        i = (TextView) v[7];
        j = (GroupStyleLinearLayout) v[8];
        k = (LinearLayout) v[9];
        m = (LinearLayout) v[10];
        q = (MaterialToolbar) v[11];
        r = (TextView) v[12];
        s = (TextInputEditText) v[13];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DsvaTopUpAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dsva_top_up_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsvaTopUpAmountBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.topUpNext, R.id.topUpScroll, R.id.topUpSuggest1, R.id.topUpSuggest2, R.id.topUpSuggest3,
                R.id.topUpCancel, R.id.topUpMax, R.id.topUpMin, R.id.topUpAmountGroup, R.id.topUpContent,
                R.id.topUpFocus, R.id.topUpToolbar, R.id.topUpHowToPay, R.id.topUpAmount};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[n])));
            }
        }
        return new DsvaTopUpAmountBinding((LinearLayout) rootView, views);
    }
}
