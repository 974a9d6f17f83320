/*
 * Wraps an already inflated ConstraintLayout root that holds twenty-one named children: layouts,
 * cards, an edit field, a button, images, texts and plain views. There is no inflate method, so
 * the caller inflates or includes the layout and hands its root to bind. bind fetches each child
 * by id in the order the fields are declared and passes them all to the private constructor. If a
 * child is absent it throws instead, and no partly filled binding is ever returned.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The driver dashboard's tab content: the pairing by vehicle registration and the driver card. */
public final class SettingsSectionBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root; it is a separate view from rootView, even though
     * both have the same type.
     */
    @NonNull
    public final ConstraintLayout pairingContainer;

    /**
     * cardFirst and cardSecond share a type, so the compiler cannot catch them being swapped in
     * the constructor call; only argument order keeps them apart.
     */
    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final LinearLayout inputRow;

    @NonNull
    public final LinearLayout inputGroup;

    /**
     * The one editable field in the layout, typed EditText, so any EditText subclass with this id
     * satisfies the lookup.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout detailRow;

    /**
     * Typed as plain View, so whatever widget the layout gives this id is accepted without a class
     * check.
     */
    @NonNull
    public final View separatorLine;

    /**
     * errorContainer and errorText are separate views found separately; bind requires both, even
     * if the layout hides one of them.
     */
    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView errorText;

    /**
     * Typed ImageView, so an ImageButton or other ImageView subclass with this id also passes the
     * lookup.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * progressView, loadingView and emptyView are all plain View fields, so their constructor
     * arguments can be reordered without a compile error; the order bind passes them in is what
     * keeps each field on its own view.
     */
    @NonNull
    public final View progressView;

    @NonNull
    public final View loadingView;

    @NonNull
    public final View emptyView;

    /**
     * Another plain View, accepted whatever its actual class.
     */
    @NonNull
    public final View keyboardDismissArea;

    /**
     * The three TextViews at the end of the constructor share a type, so their relative order in
     * bind's call decides which text each field holds.
     */
    @NonNull
    public final TextView cardSummaryText;

    @NonNull
    public final TextView driverCardIdText;

    @NonNull
    public final TextView vehicleClassText;

    /**
     * Takes the views positionally, in the same order bind finds them. Several neighbouring
     * parameters share a type (two cards, two LinearLayouts, several Views and TextViews), so
     * reordering a call compiles and silently misbinds.
     */
    private SettingsSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout pairingContainer, @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond, @NonNull LinearLayout inputRow, @NonNull LinearLayout inputGroup, @NonNull EditText inputField, @NonNull MaterialButton actionButton, @NonNull ImageView statusIcon, @NonNull TextView subtitleText, @NonNull LinearLayout detailRow, @NonNull View separatorLine, @NonNull LinearLayout errorContainer, @NonNull TextView errorText, @NonNull ImageView closeButton, @NonNull View progressView, @NonNull View loadingView, @NonNull View emptyView, @NonNull View keyboardDismissArea, @NonNull TextView cardSummaryText, @NonNull TextView driverCardIdText, @NonNull TextView vehicleClassText) {
        this.rootView = rootView;
        this.pairingContainer = pairingContainer;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.inputRow = inputRow;
        this.inputGroup = inputGroup;
        this.inputField = inputField;
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.detailRow = detailRow;
        this.separatorLine = separatorLine;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.closeButton = closeButton;
        this.progressView = progressView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.keyboardDismissArea = keyboardDismissArea;
        this.cardSummaryText = cardSummaryText;
        this.driverCardIdText = driverCardIdText;
        this.vehicleClassText = vehicleClassText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static SettingsSectionBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup fails it still holds the id that
        // failed.
        int id;
        missingId: {
            id = R.id.pairingContainer;
            // findChildViewById searches only beneath rootView, so the root's own id never
            // matches. A child whose class does not fit the declared type throws
            // ClassCastException here instead of reaching the missing-id message.
            ConstraintLayout pairingContainer = ViewBindings.findChildViewById(rootView, id);
            if (pairingContainer == null) {
                break missingId;
            }

            id = R.id.cardFirst;
            MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.cardSecond;
            MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.inputRow;
            LinearLayout inputRow = ViewBindings.findChildViewById(rootView, id);
            if (inputRow == null) {
                break missingId;
            }

            id = R.id.inputGroup;
            LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
            if (inputGroup == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detailRow;
            LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingId;
            }

            id = R.id.separatorLine;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.keyboardDismissArea;
            View keyboardDismissArea = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDismissArea == null) {
                break missingId;
            }

            id = R.id.cardSummaryText;
            TextView cardSummaryText = ViewBindings.findChildViewById(rootView, id);
            if (cardSummaryText == null) {
                break missingId;
            }

            id = R.id.driverCardIdText;
            TextView driverCardIdText = ViewBindings.findChildViewById(rootView, id);
            if (driverCardIdText == null) {
                break missingId;
            }

            id = R.id.vehicleClassText;
            TextView vehicleClassText = ViewBindings.findChildViewById(rootView, id);
            if (vehicleClassText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException.
            return new SettingsSectionBinding((ConstraintLayout) rootView, pairingContainer, cardFirst, cardSecond, inputRow, inputGroup, inputField, actionButton, statusIcon, subtitleText, detailRow, separatorLine, errorContainer, errorText, closeButton, progressView, loadingView, emptyView, keyboardDismissArea, cardSummaryText, driverCardIdText, vehicleClassText);
        }
        // For example, if cardSecond is absent, pairingContainer and cardFirst have already been
        // found and the message names the R.id.cardSecond entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never sees a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
