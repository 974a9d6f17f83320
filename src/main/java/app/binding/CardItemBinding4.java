/*
 * Wraps the views of R.layout.card_item. inflate builds the view tree, then bind looks up each
 * required child by id and hands all of them to the private constructor. Lookups run in a fixed
 * order and stop at the first absent id, which becomes a NullPointerException naming that
 * resource. Once the binding is built, the root and every public field are final and point at
 * views inside the same tree, so callers reach views through the fields instead of searching the
 * tree themselves.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;

/**
 * Each field is set once in the constructor and never reassigned. The root is private and is
 * exposed only through getRoot, as ViewBinding requires.
 */
public final class CardItemBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    /**
     * Private, so instances come only from bind, which has already found each argument under the
     * root.
     */
    private CardItemBinding4(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton primaryButton, @NonNull Button secondaryButton,
            @NonNull AppCompatButton tertiaryButton, @NonNull TextView titleText,
            @NonNull CardView cardContainer, @NonNull View divider, @NonNull ImageView iconImage,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull RelativeLayout rowLayout,
            @NonNull View separator, @NonNull TextView labelFive, @NonNull TextView labelSix,
            @NonNull TextView labelSeven, @NonNull TextView labelEight) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.cardContainer = cardContainer;
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.rowLayout = rowLayout;
        this.separator = separator;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters, and
        // attachment is done separately below. If attachToParent is true, parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then resolves the children of this new root; a layout missing any required id fails
        // there, not here.
        return bind(root);
    }

    @NonNull
    public static CardItemBinding4 bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was not found. It is declared outside the labeled block so the error path can read
        // it.
        int id;
        // Every failed lookup breaks out of this block to the error path below, skipping the
        // constructor call. Reaching the return means all seventeen views were found.
        missingId: {
            id = R.id.button1;
            // findChildViewById searches the descendants of rootView, and its result type is
            // inferred from the assignment. A view of another class under this id therefore fails
            // with ClassCastException instead of breaking.
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.button2;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.button3;
            AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.card_separator;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.separator1;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.labe8;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            // The argument order must match the constructor parameters exactly; many share the
            // TextView type, so a swapped pair would still compile.
            return new CardItemBinding4((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    tertiaryButton, titleText, cardContainer, divider, iconImage, labelOne,
                    labelTwo, labelThree, labelFour, rowLayout, separator, labelFive, labelSix,
                    labelSeven, labelEight);
        }
        // Example: if label3 is absent, id still holds R.id.label3 here. getResourceName turns it
        // into its full package:type/name string, and the message ends with that string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
