/*
 * Binds the form_screen layout into an object holding typed references to its text fields,
 * buttons, radio controls, containers and one included section. inflate creates the layout,
 * optionally attaches it to a parent, and then passes its root to bind. bind resolves each id
 * beneath the root in declaration order and keeps the id of the current lookup in one variable.
 * The first lookup that returns null jumps straight to an error path that names that id in a
 * NullPointerException. When nothing is missing, the private constructor receives every view and
 * the root, cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Fields are final and assigned once, so an instance always describes the hierarchy it was bound
 * from. Binding the same root again yields a new object pointing at the same views.
 */
public final class FormScreenBinding5 implements ViewBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Declared as AppCompatButton, while cancelButton below is a plain Button. The layout's views
     * must match these types or the lookup in bind throws ClassCastException.
     */
    public final AppCompatButton actionButton;

    public final Button cancelButton;

    /**
     * Declared among the public fields, but it is the constructor's first parameter and is read
     * only through getRoot. bind casts the passed root to ConstraintLayout to fill it.
     */
    private final ConstraintLayout rootView;

    /**
     * The address and contact inputs are typed as EditText, so any EditText subclass placed in the
     * layout under these ids binds without change.
     */
    public final EditText nameInput;

    public final EditText emailInput;

    public final EditText phoneInput;

    public final EditText addressInput;

    public final EditText cityInput;

    public final EditText stateInput;

    public final EditText zipInput;

    public final EditText countryInput;

    public final EditText notesInput;

    /**
     * Needs a TextInputEditText specifically, unlike the other inputs, which accept any EditText.
     */
    public final TextInputEditText passwordInput;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextView hintText;

    public final LinearProgressIndicator progressIndicator;

    public final LinearLayout contentLayout;

    public final LinearLayoutCompat optionsLayout;

    /**
     * A custom container type from the app. The view under this id must be that class or a
     * subclass, or the lookup throws ClassCastException.
     */
    public final GroupStyleLinearLayout firstGroupLayout;

    public final LinearLayoutCompat secondOptionsLayout;

    public final GroupStyleLinearLayout thirdGroupLayout;

    public final LinearLayout fourthLayout;

    /**
     * A nested binding made from the view with id includedSection, not the view itself. Inner
     * views are reached through its fields.
     */
    public final IncludedFormSectionBinding includedSection;

    public final GroupStyleLinearLayout groupLayoutA;

    public final LinearLayout footerLayout;

    public final ConstraintLayout bottomLayout;

    public final LinearLayout sideLayout;

    public final LinearLayout extraLayout;

    public final TextView errorText;

    public final MaterialRadioButton primaryRadio;

    /**
     * Bound independently of primaryRadio and secondaryRadio. Each control is found by its own id
     * anywhere below the root, whether or not the radio buttons sit inside this group.
     */
    public final RadioGroup radioGroup;

    public final MaterialRadioButton secondaryRadio;

    /**
     * Looked up by id like every other view, so views inside the scroll container are still found
     * directly from the root.
     */
    public final ScrollView scrollContainer;

    public final TextView captionText;

    public final MaterialToolbar toolbar;

    public final TextView infoText;

    public final TextView summaryText;

    public final TextView detailText;

    /**
     * Private, so instances come only from bind, which passes non-null views. The parameter order
     * here must line up with the argument list in bind, because many parameters share a type and a
     * swap would still compile.
     */
    private FormScreenBinding5(
            
            final ConstraintLayout rootView,
            
            final TextView titleText,
            
            final TextView subtitleText,
            
            final AppCompatButton actionButton,
            
            final Button cancelButton,
            
            final EditText nameInput,
            
            final EditText emailInput,
            
            final EditText phoneInput,
            
            final EditText addressInput,
            
            final EditText cityInput,
            
            final EditText stateInput,
            
            final EditText zipInput,
            
            final EditText countryInput,
            
            final EditText notesInput,
            
            final TextInputEditText passwordInput,
            
            final ImageView leadingIcon,
            
            final ImageView trailingIcon,
            
            final TextView hintText,
            
            final LinearProgressIndicator progressIndicator,
            
            final LinearLayout contentLayout,
            
            final LinearLayoutCompat optionsLayout,
            
            final GroupStyleLinearLayout firstGroupLayout,
            
            final LinearLayoutCompat secondOptionsLayout,
            
            final GroupStyleLinearLayout thirdGroupLayout,
            
            final LinearLayout fourthLayout,
            
            final IncludedFormSectionBinding includedSection,
            
            final GroupStyleLinearLayout groupLayoutA,
            
            final LinearLayout footerLayout,
            
            final ConstraintLayout bottomLayout,
            
            final LinearLayout sideLayout,
            
            final LinearLayout extraLayout,
            
            final TextView errorText,
            
            final MaterialRadioButton primaryRadio,
            
            final RadioGroup radioGroup,
            
            final MaterialRadioButton secondaryRadio,
            
            final ScrollView scrollContainer,
            
            final TextView captionText,
            
            final MaterialToolbar toolbar,
            
            final TextView infoText,
            
            final TextView summaryText,
            
            final TextView detailText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.notesInput = notesInput;
        this.passwordInput = passwordInput;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.hintText = hintText;
        this.progressIndicator = progressIndicator;
        this.contentLayout = contentLayout;
        this.optionsLayout = optionsLayout;
        this.firstGroupLayout = firstGroupLayout;
        this.secondOptionsLayout = secondOptionsLayout;
        this.thirdGroupLayout = thirdGroupLayout;
        this.fourthLayout = fourthLayout;
        this.includedSection = includedSection;
        this.groupLayoutA = groupLayoutA;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.extraLayout = extraLayout;
        this.errorText = errorText;
        this.primaryRadio = primaryRadio;
        this.radioGroup = radioGroup;
        this.secondaryRadio = secondaryRadio;
        this.scrollContainer = scrollContainer;
        this.captionText = captionText;
        this.toolbar = toolbar;
        this.infoText = infoText;
        this.summaryText = summaryText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind, the top of the bound hierarchy.
        return rootView;
    }

    @NonNull
    public static FormScreenBinding5 inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup,
            final boolean attachToParent
    ) {
        // The parent is given only so the inflater can build fitting layout parameters. With
        // attachToRoot false, the returned view is the layout's root, not the parent.
        final View view = layoutInflater.inflate(R.layout.form_screen, viewGroup, false);
        // A true flag needs a non-null viewGroup, since addView is called on it here.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding follows the optional attach, so a missing view throws after the layout is
        // already in the parent.
        return bind(view);
    }

    @NonNull
    public static FormScreenBinding5 bind(@NonNull final View rootView) {
        // Tracks the id being resolved. When a lookup fails, it is left holding that id for the
        // error path.
        int id;
        // Every break targets this label and skips the return, landing on the shared error path
        // after the block.
        missingId: {
        id = R.id.titleText;
        // findChildViewById searches below rootView and returns null when nothing has the id. Its
        // result is cast to the declared type, so a view of the wrong class throws
        // ClassCastException instead of the missing-view error.
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // The checks run top to bottom and stop at the first gap. For example, if titleText is
            // found but subtitleText is not, id is R.id.subtitleText at the break, and the lookups
            // for actionButton and beyond never run.
            break missingId;
        }

        id = R.id.subtitleText;
        final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = R.id.actionButton;
        final AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            break missingId;
        }

        id = R.id.cancelButton;
        // Declared as Button, so any Button subclass with this id, AppCompatButton included,
        // satisfies the cast.
        final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            break missingId;
        }

        id = R.id.nameInput;
        // Each input id must be present even if the field is not used by callers, since any single
        // gap aborts the whole bind.
        final EditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput == null) {
            break missingId;
        }

        id = R.id.emailInput;
        final EditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            break missingId;
        }

        id = R.id.phoneInput;
        final EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
        if (phoneInput == null) {
            break missingId;
        }

        id = R.id.addressInput;
        final EditText addressInput = ViewBindings.findChildViewById(rootView, id);
        if (addressInput == null) {
            break missingId;
        }

        id = R.id.cityInput;
        final EditText cityInput = ViewBindings.findChildViewById(rootView, id);
        if (cityInput == null) {
            break missingId;
        }

        id = R.id.stateInput;
        final EditText stateInput = ViewBindings.findChildViewById(rootView, id);
        if (stateInput == null) {
            break missingId;
        }

        id = R.id.zipInput;
        final EditText zipInput = ViewBindings.findChildViewById(rootView, id);
        if (zipInput == null) {
            break missingId;
        }

        id = R.id.countryInput;
        final EditText countryInput = ViewBindings.findChildViewById(rootView, id);
        if (countryInput == null) {
            break missingId;
        }

        id = R.id.notesInput;
        final EditText notesInput = ViewBindings.findChildViewById(rootView, id);
        if (notesInput == null) {
            break missingId;
        }

        id = R.id.passwordInput;
        // The view under this id must be a TextInputEditText. A plain EditText here fails the cast
        // rather than the null check.
        final TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) {
            break missingId;
        }

        id = R.id.leadingIcon;
        final ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon == null) {
            break missingId;
        }

        id = R.id.trailingIcon;
        final ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
        if (trailingIcon == null) {
            break missingId;
        }

        id = R.id.hintText;
        final TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            break missingId;
        }

        id = R.id.progressIndicator;
        // Requires the material LinearProgressIndicator class or a subclass under this id.
        final LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            break missingId;
        }

        id = R.id.contentLayout;
        final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = R.id.optionsLayout;
        // optionsLayout and secondOptionsLayout expect LinearLayoutCompat, while contentLayout and
        // fourthLayout expect a framework LinearLayout. These types are not interchangeable for
        // the cast.
        final LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (optionsLayout == null) {
            break missingId;
        }

        id = R.id.firstGroupLayout;
        // The custom group layouts under firstGroupLayout, thirdGroupLayout and groupLayoutA are
        // all resolved here as GroupStyleLinearLayout.
        final GroupStyleLinearLayout firstGroupLayout = ViewBindings.findChildViewById(rootView, id);
        if (firstGroupLayout == null) {
            break missingId;
        }

        id = R.id.secondOptionsLayout;
        final LinearLayoutCompat secondOptionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (secondOptionsLayout == null) {
            break missingId;
        }

        id = R.id.thirdGroupLayout;
        final GroupStyleLinearLayout thirdGroupLayout = ViewBindings.findChildViewById(rootView, id);
        if (thirdGroupLayout == null) {
            break missingId;
        }

        id = R.id.fourthLayout;
        final LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
        if (fourthLayout == null) {
            break missingId;
        }

        id = R.id.includedSection;
        final View includedSection = ViewBindings.findChildViewById(rootView, id);
        if (includedSection == null) {
            break missingId;
        }
        // The included section is bound right after its root is found, so anything
        // IncludedFormSectionBinding.bind throws appears before groupLayoutA and the later ids are
        // checked.
        final IncludedFormSectionBinding includedSectionBinding = IncludedFormSectionBinding.bind(includedSection);

        id = R.id.groupLayoutA;
        final GroupStyleLinearLayout groupLayoutA = ViewBindings.findChildViewById(rootView, id);
        if (groupLayoutA == null) {
            break missingId;
        }

        id = R.id.footerLayout;
        final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            break missingId;
        }

        id = R.id.bottomLayout;
        final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            break missingId;
        }

        id = R.id.sideLayout;
        final LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
        if (sideLayout == null) {
            break missingId;
        }

        id = R.id.extraLayout;
        final LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
        if (extraLayout == null) {
            break missingId;
        }

        id = R.id.errorText;
        final TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            break missingId;
        }

        id = R.id.primaryRadio;
        final MaterialRadioButton primaryRadio = ViewBindings.findChildViewById(rootView, id);
        if (primaryRadio == null) {
            break missingId;
        }

        id = R.id.radioGroup;
        // Looked up between the two radio buttons, following the declaration order. Because each
        // id is searched from the root, this order does not depend on where the buttons sit in the
        // tree.
        final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
        if (radioGroup == null) {
            break missingId;
        }

        id = R.id.secondaryRadio;
        final MaterialRadioButton secondaryRadio = ViewBindings.findChildViewById(rootView, id);
        if (secondaryRadio == null) {
            break missingId;
        }

        id = R.id.scrollContainer;
        final ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
        if (scrollContainer == null) {
            break missingId;
        }

        id = R.id.captionText;
        final TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            break missingId;
        }

        id = R.id.toolbar;
        // Like every other id, the toolbar is required, so a layout variant without it cannot be
        // bound by this class.
        final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        id = R.id.infoText;
        final TextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
            break missingId;
        }

        id = R.id.summaryText;
        final TextView summaryText = ViewBindings.findChildViewById(rootView, id);
        if (summaryText == null) {
            break missingId;
        }

        id = R.id.detailText;
        final TextView detailText = ViewBindings.findChildViewById(rootView, id);
        // The last check; passing it means every one of the preceding lookups returned a view.
        if (detailText == null) {
            break missingId;
        }

        // All views are known to be non-null here. Only the cast of the root to ConstraintLayout
        // can still fail, if the layout's top element has another type.
        return new FormScreenBinding5((ConstraintLayout) rootView, titleText, subtitleText, actionButton, cancelButton, nameInput, emailInput, phoneInput, addressInput, cityInput, stateInput, zipInput, countryInput, notesInput, passwordInput, leadingIcon, trailingIcon, hintText, progressIndicator, contentLayout, optionsLayout, firstGroupLayout, secondOptionsLayout, thirdGroupLayout, fourthLayout, includedSectionBinding, groupLayoutA, footerLayout, bottomLayout, sideLayout, extraLayout, errorText, primaryRadio, radioGroup, secondaryRadio, scrollContainer, captionText, toolbar, infoText, summaryText, detailText);
        }
        // Reached only through a break, with id holding the first missing view. getResourceName
        // turns it into a readable resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // Every missing view surfaces as this NullPointerException, whichever lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
