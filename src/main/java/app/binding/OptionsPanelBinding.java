/*
 * Binds the options_panel layout, a ConstraintLayout root holding a submit button, a title and
 * subtitle, a card, two containers, a scroll view, a toolbar and a RadioGroup with four
 * MaterialRadioButtons. inflate creates the tree detached, optionally attaches it to the non-null
 * parent, and passes the root to bind. bind looks up thirteen ids in a fixed sequence and returns
 * the binding only when all of them exist; otherwise it throws a NullPointerException naming the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.R;

public final class OptionsPanelBinding implements ViewBinding {
    /**
     * Separate from containerLayout: the root is the view passed to bind, while containerLayout is
     * the descendant with id options_container.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayoutCompat linearContainer;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MaterialRadioButton optionOneRadio;

    @NonNull
    public final MaterialRadioButton optionTwoRadio;

    @NonNull
    public final MaterialRadioButton optionThreeRadio;

    @NonNull
    public final MaterialRadioButton optionFourRadio;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView subtitleView;

    /**
     * Private; bind is its only caller and passes the thirteen views it found plus the cast root.
     */
    private OptionsPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton submitButton, @NonNull TextView titleView,
            @NonNull ConstraintLayout containerLayout, @NonNull CardView cardView,
            @NonNull LinearLayoutCompat linearContainer, @NonNull RadioGroup radioGroup,
            @NonNull MaterialRadioButton optionOneRadio,
            @NonNull MaterialRadioButton optionTwoRadio,
            @NonNull MaterialRadioButton optionThreeRadio,
            @NonNull MaterialRadioButton optionFourRadio, @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.linearContainer = linearContainer;
        this.radioGroup = radioGroup;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeRadio = optionThreeRadio;
        this.optionFourRadio = optionFourRadio;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // parent is @NonNull here and is used both for layout parameters and, when attachToParent
        // is true, for addView; the false flag makes the returned view the panel's own root.
        View root = inflater.inflate(R.layout.options_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsPanelBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order starting with submit_button; a break at any step skips the
        // return and reports that step's id.
        missingId: {
            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // containerLayout is filled from id options_container.
            id = R.id.options_container;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.linear_container;
            LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The four radio fields come from ids radio_button_0, radio_button_2, radio_button_4
            // and radio_button_5 in that order, so optionThreeRadio is the view with id
            // radio_button_4; each id must exist, or the lookup stops there.
            id = R.id.radio_button_0;
            MaterialRadioButton optionOneRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionOneRadio == null) {
                break missingId;
            }

            id = R.id.radio_button_2;
            MaterialRadioButton optionTwoRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoRadio == null) {
                break missingId;
            }

            id = R.id.radio_button_4;
            MaterialRadioButton optionThreeRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionThreeRadio == null) {
                break missingId;
            }

            id = R.id.radio_button_5;
            MaterialRadioButton optionFourRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionFourRadio == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The search is limited to rootView's descendants, so only this panel's toolbar
            // matches, even though other layouts use the same id name.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all thirteen lookups succeed, so a
            // wrong root type shows up as ClassCastException rather than as the missing-view
            // error.
            return new OptionsPanelBinding((ConstraintLayout) rootView, submitButton, titleView,
                    containerLayout, cardView, linearContainer, radioGroup, optionOneRadio,
                    optionTwoRadio, optionThreeRadio, optionFourRadio, scrollView, toolbar,
                    subtitleView);
        }
        // Example: if radio_button_4 is absent, the eight earlier lookups through radio_button_2
        // have passed, id is R.id.radio_button_4, and the message ends in id/radio_button_4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
