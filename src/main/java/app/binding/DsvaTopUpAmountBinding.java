/*
 * Resolves the fourteen views of the dsva_top_up_amount layout into final typed fields. inflate
 * builds the tree, attaches it only when asked, and delegates to bind. bind looks each id up under
 * the given root and stops with a NullPointerException naming the first id it cannot find.
 * Otherwise it passes the found views as one array to the private constructor, which reads the
 * array by position, so its order must match the ids array in bind.
 */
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
 * The one-time top-up's amount page (layout dsva_top_up_amount, DSVATopUpAmountFragment): a tap on
 * topUpScroll or topUpContent closes the keyboard, topUpSuggest1 to 3 are the suggested amounts,
 * topUpAmountGroup shows the amount's error, topUpFocus takes the focus, topUpHowToPay is the
 * how-to-pay link.
 */
public final class DsvaTopUpAmountBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton topUpNext;
    public final ScrollView topUpScroll;
    public final MaterialButton topUpSuggest1;
    public final MaterialButton topUpSuggest2;
    public final MaterialButton topUpSuggest3;
    public final MaterialButton topUpCancel;
    public final TextView topUpMax;
    public final TextView topUpMin;
    public final GroupStyleLinearLayout topUpAmountGroup;
    public final LinearLayout topUpContent;
    public final LinearLayout topUpFocus;
    public final MaterialToolbar topUpToolbar;
    public final TextView topUpHowToPay;
    public final TextInputEditText topUpAmount;

    /**
     * v must hold the views in the order of the ids array in bind: index 0 is topUpNext, 8 is
     * topUpAmountGroup and 13 is topUpAmount. Each cast throws ClassCastException if the view
     * under that id has another type.
     */
    private DsvaTopUpAmountBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        topUpNext = (MaterialButton) v[0];
        topUpScroll = (ScrollView) v[1];
        topUpSuggest1 = (MaterialButton) v[2];
        topUpSuggest2 = (MaterialButton) v[3];
        topUpSuggest3 = (MaterialButton) v[4];
        topUpCancel = (MaterialButton) v[5];
        topUpMax = (TextView) v[6];
        topUpMin = (TextView) v[7];
        topUpAmountGroup = (GroupStyleLinearLayout) v[8];
        topUpContent = (LinearLayout) v[9];
        topUpFocus = (LinearLayout) v[10];
        topUpToolbar = (MaterialToolbar) v[11];
        topUpHowToPay = (TextView) v[12];
        topUpAmount = (TextInputEditText) v[13];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DsvaTopUpAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters without adding
        // the view; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dsva_top_up_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsvaTopUpAmountBinding bind(@NonNull View rootView) {
        // Adding, removing or reordering an id here needs the same change to the constructor's
        // indices, and the length of this array sets the size of views.
        int[] ids = {R.id.topUpNext, R.id.topUpScroll, R.id.topUpSuggest1, R.id.topUpSuggest2, R.id.topUpSuggest3,
                R.id.topUpCancel, R.id.topUpMax, R.id.topUpMin, R.id.topUpAmountGroup, R.id.topUpContent,
                R.id.topUpFocus, R.id.topUpToolbar, R.id.topUpHowToPay, R.id.topUpAmount};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            // The loop ends at the first missing id, so a layout lacking both topUpMax and
            // topUpMin reports only topUpMax, which comes first in ids. getResourceName turns the
            // int id into its full package:type/name string for the message.
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[n])));
            }
        }
        // bind casts the given view itself to LinearLayout, so it works only on a root of that
        // type.
        return new DsvaTopUpAmountBinding((LinearLayout) rootView, views);
    }
}
