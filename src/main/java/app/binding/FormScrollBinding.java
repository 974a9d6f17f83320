/*
 * Binds the form_scroll layout, whose root is a ScrollView, to typed fields for its title and
 * subtitle rows, two buttons, checkbox, ten text inputs, icon, labels, four groups, divider and
 * two radio buttons. Callers may use the one-argument inflate, the three-argument inflate, or bind
 * on an existing tree; each path ends in bind. bind looks up thirty child views by ID in a fixed
 * order and builds the binding only if each one is found. The root is recorded twice, as rootView
 * and as scrollView, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class FormScrollBinding implements ViewBinding {
    /**
     * Holds the ScrollView returned by getRoot; the same instance is also exposed publicly as
     * scrollView.
     */
    private final ScrollView rootView;

    public final TextView titleLabel;

    public final LinearLayoutCompat titleRow;

    public final TextView subtitleLabel;

    public final LinearLayoutCompat subtitleRow;

    public final LinearLayout optionsContainer;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final CheckBox enabledCheckBox;

    public final ConstraintLayout contentLayout;

    /**
     * Not looked up by ID: bind fills it by casting the root, so it is identical to getRoot() and
     * is never a ScrollView nested inside the form.
     */
    public final ScrollView scrollView;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final EditText emailInput;

    public final EditText addressInput;

    public final EditText cityInput;

    public final EditText zipInput;

    public final EditText noteInput;

    public final EditText amountInput;

    public final EditText codeInput;

    public final ImageView iconImage;

    public final TextView hintLabel;

    public final GroupStyleLinearLayout groupFirst;

    public final GroupStyleLinearLayout groupSecond;

    /**
     * Typed as a plain LinearLayout, unlike the other three groups, so only LinearLayout members
     * are available on it without a cast; the lookup in bind uses the same type.
     */
    public final LinearLayout groupThird;

    public final GroupStyleLinearLayout groupFourth;

    public final MaterialDivider divider;

    public final MaterialRadioButton radioOne;

    public final MaterialRadioButton radioTwo;

    public final TextView valueLabel;

    public final TextView footerLabel;

    public final EditText extraInput;

    /**
     * Takes the root and 31 views by position. Several neighbours share a type (ten EditText, five
     * TextView, two MaterialButton, two MaterialRadioButton), so swapping two arguments of the
     * same type still compiles and binds the wrong view to a field.
     */
    private FormScrollBinding(ScrollView rootView, TextView titleLabel,
            LinearLayoutCompat titleRow, TextView subtitleLabel, LinearLayoutCompat subtitleRow,
            LinearLayout optionsContainer, MaterialButton saveButton, MaterialButton cancelButton,
            CheckBox enabledCheckBox, ConstraintLayout contentLayout, ScrollView scrollView,
            EditText nameInput, EditText phoneInput, EditText emailInput, EditText addressInput,
            EditText cityInput, EditText zipInput, EditText noteInput, EditText amountInput,
            EditText codeInput, ImageView iconImage, TextView hintLabel,
            GroupStyleLinearLayout groupFirst, GroupStyleLinearLayout groupSecond,
            LinearLayout groupThird, GroupStyleLinearLayout groupFourth, MaterialDivider divider,
            MaterialRadioButton radioOne, MaterialRadioButton radioTwo, TextView valueLabel,
            TextView footerLabel, EditText extraInput) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.titleRow = titleRow;
        this.subtitleLabel = subtitleLabel;
        this.subtitleRow = subtitleRow;
        this.optionsContainer = optionsContainer;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.enabledCheckBox = enabledCheckBox;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.noteInput = noteInput;
        this.amountInput = amountInput;
        this.codeInput = codeInput;
        this.iconImage = iconImage;
        this.hintLabel = hintLabel;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
        this.groupFourth = groupFourth;
        this.divider = divider;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.valueLabel = valueLabel;
        this.footerLabel = footerLabel;
        this.extraInput = extraInput;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a tree that is not placed in any parent. It passes null and false,
     * which also keeps the null parent away from addView.
     */
    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the ScrollView root, not the parent, is returned for bind.
        // The addView below attaches it only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.form_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so the break leaves id naming the first absent view.
        // If both phone_input and zip_input were missing, the message would name phone_input
        // because it is checked first.
        missingId: {
            // The title, subtitle, cancel, value and footer lookups use form_-prefixed IDs, not
            // the title_label, subtitle_label, cancel_button and footer_label IDs that
            // DialogDetailBinding looks up.
            id = R.id.form_title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.title_row;
            LinearLayoutCompat titleRow = ViewBindings.findChildViewById(rootView, id);
            if (titleRow == null) {
                break missingId;
            }

            id = R.id.form_subtitle_label;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.subtitle_row;
            LinearLayoutCompat subtitleRow = ViewBindings.findChildViewById(rootView, id);
            if (subtitleRow == null) {
                break missingId;
            }

            id = R.id.options_container;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.form_cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.enabled_check_box;
            CheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (enabledCheckBox == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The scrollView field is the root itself. This cast runs before the remaining
            // lookups, so a root that is not a ScrollView throws ClassCastException here even when
            // every later child exists.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.address_input;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.city_input;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.zip_input;
            EditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            id = R.id.note_input;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.hint_label;
            TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }

            // Each lookup's result is assigned with the type requested here:
            // GroupStyleLinearLayout for first, second and fourth, and LinearLayout for third. A
            // view of the wrong class therefore fails with ClassCastException rather than with the
            // missing-view message.
            id = R.id.group_first;
            GroupStyleLinearLayout groupFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = R.id.group_second;
            GroupStyleLinearLayout groupSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = R.id.group_third;
            LinearLayout groupThird = ViewBindings.findChildViewById(rootView, id);
            if (groupThird == null) {
                break missingId;
            }

            id = R.id.group_fourth;
            GroupStyleLinearLayout groupFourth = ViewBindings.findChildViewById(rootView, id);
            if (groupFourth == null) {
                break missingId;
            }

            id = R.id.divider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.radio_one;
            MaterialRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_two;
            MaterialRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.form_value_label;
            TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            id = R.id.form_footer_label;
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            id = R.id.extra_input;
            // extra_input is the last lookup, so it is checked only after all 29 earlier views
            // have resolved.
            EditText extraInput = ViewBindings.findChildViewById(rootView, id);
            if (extraInput == null) {
                break missingId;
            }

            // The root is cast to ScrollView a second time and passed as rootView, while
            // scrollView holds the earlier cast of the same object.
            return new FormScrollBinding((ScrollView) rootView, titleLabel, titleRow, subtitleLabel,
                    subtitleRow, optionsContainer, saveButton, cancelButton, enabledCheckBox,
                    contentLayout, scrollView, nameInput, phoneInput, emailInput, addressInput,
                    cityInput, zipInput, noteInput, amountInput, codeInput, iconImage, hintLabel,
                    groupFirst, groupSecond, groupThird, groupFourth, divider, radioOne, radioTwo,
                    valueLabel, footerLabel, extraInput);
        }
        // Resource names come back in package:type/entry form, so the message carries the full ID
        // name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
