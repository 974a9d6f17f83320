/*
 * Binds a card item layout under a ConstraintLayout root: two material buttons, a card, an image,
 * four text views and a footer button. inflate builds the view tree, optionally adds it to the
 * parent, and passes the root to bind. bind looks up the nine children in field order and builds
 * the holder. Callers reach the views through the public final fields, which never change after
 * construction.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding9 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView priceText;

    public final TextView dateText;

    public final Button footerButton;

    private CardItemBinding9(ConstraintLayout rootView,
            MaterialButton leftButton, MaterialButton rightButton,
            MaterialCardView cardView, ImageView imageView,
            TextView titleText, TextView descriptionText,
            TextView priceText, TextView dateText,
            Button footerButton) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.footerButton = footerButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardItemBinding9 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        // With false, the inflater accepts a null parent and leaves the root without
        // parent-derived layout params.
        View root = inflater.inflate(2131558678, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding9 bind(View rootView) {
        // On a missing view, breaks out with its resource id in "id".
        int id;
        // Lookups run in field order, and the first null result skips the rest. So a layout
        // missing both imageView and dateText reports only the image view's id.
        missingId: {
            id = 2131362348;
            // findChildViewById searches below rootView and returns a value typed by the
            // assignment. A view with this id but of another class throws ClassCastException
            // instead of breaking out.
            MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = 2131362388;
            MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = 2131362660;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131363061;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363191;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363192;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131364229;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131364230;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131364308;
            Button footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            // Every field is non-null once this constructor runs, because each lookup above leaves
            // the block on null.
            return new CardItemBinding9((ConstraintLayout) rootView, leftButton, rightButton,
                    cardView, imageView, titleText, descriptionText, priceText, dateText,
                    footerButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. An
        // id unknown to these resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
