/*
 * Holds the banner's message text and detail button beside its root. inflate builds the tree from
 * the layout, and bind collects three views by id in this order: inner container, message, button.
 * A missing one raises NullPointerException naming it before any binding object exists, so callers
 * never hold a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/** The landing page's time-varying toll plan banner (layout_landing_toast_time_varying_tollplan). */
public final class LayoutLandingToastTimeVaryingTollplanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTimeVaryingTollPlanRoot;

    @NonNull
    public final TextView tvTimeVaryingTollPlanMessage;

    @NonNull
    public final Button btnTimeVaryingTollPlanDetail;

    private LayoutLandingToastTimeVaryingTollplanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTimeVaryingTollPlanRoot, @NonNull TextView tvTimeVaryingTollPlanMessage, @NonNull Button btnTimeVaryingTollPlanDetail) {
        this.rootView = rootView;
        this.llTimeVaryingTollPlanRoot = llTimeVaryingTollPlanRoot;
        this.tvTimeVaryingTollPlanMessage = tvTimeVaryingTollPlanMessage;
        this.btnTimeVaryingTollPlanDetail = btnTimeVaryingTollPlanDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLandingToastTimeVaryingTollplanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLandingToastTimeVaryingTollplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the banner's own root, and parent only lends
        // layout params; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_landing_toast_time_varying_tollplan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLandingToastTimeVaryingTollplanBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block jumps to the throw with id naming the failed lookup, for example
        // R.id.tvTimeVaryingTollPlanMessage when only the message text is absent.
        missingId: {
            id = R.id.llTimeVaryingTollPlanRoot;
            // findChildViewById searches under the root's children, not the root itself, so this
            // container is a separate LinearLayout nested inside rootView.
            LinearLayout llTimeVaryingTollPlanRoot = ViewBindings.findChildViewById(rootView, id);
            if (llTimeVaryingTollPlanRoot == null) {
                break missingId;
            }

            id = R.id.tvTimeVaryingTollPlanMessage;
            TextView tvTimeVaryingTollPlanMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeVaryingTollPlanMessage == null) {
                break missingId;
            }

            id = R.id.btnTimeVaryingTollPlanDetail;
            Button btnTimeVaryingTollPlanDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeVaryingTollPlanDetail == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new LayoutLandingToastTimeVaryingTollplanBinding((LinearLayout) rootView, llTimeVaryingTollPlanRoot, tvTimeVaryingTollPlanMessage, btnTimeVaryingTollPlanDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
