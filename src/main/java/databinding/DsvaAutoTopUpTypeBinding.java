/*
 * Wraps the dsva_auto_top_up_type layout in typed fields. inflate creates the tree and passes it
 * to bind, which checks eleven child ids in a fixed order and wraps the included panel in its own
 * ItemImageButtonBinding. bind only builds the binding once every view is found. On the first
 * missing view it throws, naming that view's resource id. The private constructor just stores the
 * views it is given, so all checking happens in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemImageButtonBinding;
import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of layout dsva_auto_top_up_type (DSVAElmeLinTypeFragment): a note panel (an
 * ItemImageButtonBinding include), the reminder's range, the choice of a low-balance reminder
 * (one_time, with its amount) or none (do_not_want), save, and the amount picker.
 */
public final class DsvaAutoTopUpTypeBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This is a nested binding for the included panel, not a plain view. Its inner views are
     * reached through it.
     */
    public final ItemImageButtonBinding includedPanel;

    public final MaterialToolbar toolbar;

    public final TextView summaryLabel;

    public final TextView titleLabel;

    public final RadioGroup choiceGroup;

    public final LinearLayout choiceRow;

    public final GroupStyleLinearLayout styledGroup;

    public final TextInputEditText inputField;

    public final LinearLayout optionsRow;

    public final MaterialButton saveButton;

    public final Button cancelButton;

    /**
     * This constructor is called only from bind, after all eleven lookups have succeeded. The
     * arguments are in the same order as the fields.
     */
    private DsvaAutoTopUpTypeBinding(LinearLayout rootView, ItemImageButtonBinding includedPanel, MaterialToolbar toolbar, TextView summaryLabel, TextView titleLabel, RadioGroup choiceGroup, LinearLayout choiceRow, GroupStyleLinearLayout styledGroup, TextInputEditText inputField, LinearLayout optionsRow, MaterialButton saveButton, Button cancelButton) {
        this.rootView = rootView;
        this.includedPanel = includedPanel;
        this.toolbar = toolbar;
        this.summaryLabel = summaryLabel;
        this.titleLabel = titleLabel;
        this.choiceGroup = choiceGroup;
        this.choiceRow = choiceRow;
        this.styledGroup = styledGroup;
        this.inputField = inputField;
        this.optionsRow = optionsRow;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsvaAutoTopUpTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false, so parent only supplies layout params.
        // The view is added explicitly below.
        View root = inflater.inflate(R.layout.dsva_auto_top_up_type, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Sending inflate through bind means a freshly inflated tree and an existing view go
        // through the same id checks.
        return bind(root);
    }

    @NonNull
    public static DsvaAutoTopUpTypeBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. After a break it therefore names the
        // view that was not found.
        int id;
        // A break out of this labelled block skips the return and lands on the throw below.
        // Reaching the return means every lookup found its view.
        missingId: {
            id = R.id.includedPanel;
            View includedPanel = ViewBindings.findChildViewById(rootView, id);
            if (includedPanel == null) {
                break missingId;
            }
            // The include's root view is wrapped with ItemImageButtonBinding.bind before the
            // toolbar is looked up. The panel's own views are then reached through this nested
            // binding rather than through fields of this class.
            ItemImageButtonBinding binding_includedPanel = ItemImageButtonBinding.bind(includedPanel);
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.summaryLabel;
            TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (summaryLabel == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.choiceGroup;
            RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
            if (choiceGroup == null) {
                break missingId;
            }
            id = R.id.choiceRow;
            LinearLayout choiceRow = ViewBindings.findChildViewById(rootView, id);
            if (choiceRow == null) {
                break missingId;
            }
            id = R.id.styledGroup;
            GroupStyleLinearLayout styledGroup = ViewBindings.findChildViewById(rootView, id);
            if (styledGroup == null) {
                break missingId;
            }
            id = R.id.inputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.optionsRow;
            LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
            if (optionsRow == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a LinearLayout. All other
            // arguments are non-null here, because each was checked above.
            return new DsvaAutoTopUpTypeBinding((LinearLayout) rootView, binding_includedPanel, toolbar, summaryLabel, titleLabel, choiceGroup, choiceRow, styledGroup, inputField, optionsRow, saveButton, cancelButton);
        }
        // getResourceName returns the full name in the form package:type/entry. For example, if
        // the save button is absent, id is R.id.saveButton and the message ends with the package
        // followed by ":id/saveButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
