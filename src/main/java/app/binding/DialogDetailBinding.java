/*
 * Binds the dialog_detail layout, whose root is a ConstraintLayout, to typed fields for its
 * buttons, labels, content container and toolbar, plus a nested binding for an included row.
 * inflate builds the tree and passes the root to bind. bind resolves each child by ID in a fixed
 * order and constructs the binding only if all of them are found. The included row is wrapped in
 * its own IncludeHeaderBinding before the later lookups run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class DialogDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton confirmButton;

    public final Button cancelButton;

    public final TextView titleLabel;

    /**
     * Holds the view found under R.id.subtitle_label, which the constructor receives as
     * subtitleLabel and stores here.
     */
    public final TextView lblVerificationDesc;

    /**
     * Holds not a view but the IncludeHeaderBinding built from the view under R.id.included_row,
     * so access to that row goes through this binding object.
     */
    public final IncludeHeaderBinding llBaseOtp;

    /**
     * Holds the LinearLayout found under R.id.content_container; it is not the binding's root,
     * which getRoot returns.
     */
    public final LinearLayout llRootView;

    public final TextView footerLabel;

    public final MaterialToolbar toolbar;

    /**
     * Parameter names differ from the fields they fill: subtitleLabel, includedRow and
     * contentContainer go to lblVerificationDesc, llBaseOtp and llRootView.
     */
    private DialogDetailBinding(ConstraintLayout rootView, MaterialButton confirmButton,
            Button cancelButton, TextView titleLabel, TextView subtitleLabel,
            IncludeHeaderBinding includedRow, LinearLayout contentContainer, TextView footerLabel,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleLabel = titleLabel;
        this.lblVerificationDesc = subtitleLabel;
        this.llBaseOtp = includedRow;
        this.llRootView = contentContainer;
        this.footerLabel = footerLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root for bind. Attaching is
        // done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.subtitle_label;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.included_row;
            // The included row is fetched as a plain View because it is handed to
            // IncludeHeaderBinding.bind rather than stored. If the row is absent, the block still
            // breaks out with id set to R.id.included_row.
            View includedRow = ViewBindings.findChildViewById(rootView, id);
            if (includedRow == null) {
                break missingId;
            }
            IncludeHeaderBinding includedRowBinding = IncludeHeaderBinding.bind(includedRow);

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.footer_label;
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root
            // type surfaces as ClassCastException rather than a missing-view error.
            return new DialogDetailBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
                    titleLabel, subtitleLabel, includedRowBinding, contentContainer,
                    footerLabel, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
