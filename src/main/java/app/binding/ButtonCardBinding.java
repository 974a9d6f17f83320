/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout. bind checks five required
 * descendants by id in a fixed order. It then either returns a holder of all five views plus the
 * root, or throws a NullPointerException naming the first id it could not find. There is no
 * inflate method here, so the caller must create the layout and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ButtonCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final ImageView imageView;

    public final MaterialCardView cardView;

    public final TextView textView;

    private ButtonCardBinding(ConstraintLayout rootView, MaterialButton firstButton,
            MaterialButton secondButton, ImageView imageView, MaterialCardView cardView,
            TextView textView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.cardView = cardView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in `id` and breaks out to report it.
        int id;
        missingId: {
            // The order decides which id is reported: a tree that lacks both imageView and
            // textView is reported as missing imageView, because that lookup runs first.
            id = R.id.firstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a root of another view type
            // passes every lookup and then fails with ClassCastException instead of the
            // missing-view message.
            return new ButtonCardBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    imageView, cardView, textView);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
