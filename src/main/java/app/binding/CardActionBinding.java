/*
 * Wraps an already inflated view tree and gives typed references to five child views found by ID,
 * plus the root as a ConstraintLayout. The constructor is private and there is no inflate method,
 * so callers must inflate the layout themselves and pass it to bind. bind runs its lookups in a
 * fixed order and stops at the first view it can't find, reporting that view's resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionBinding implements ViewBinding {
    /**
     * Held privately and reached only through getRoot, which returns it as a ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ImageView iconImage;

    public final MaterialCardView card;

    public final TextView messageText;

    private CardActionBinding(ConstraintLayout rootView, MaterialButton primaryButton,
            MaterialButton secondaryButton, ImageView iconImage, MaterialCardView card,
            TextView messageText) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.card = card;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CardActionBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to the single error path below. Because id
        // always holds the ID last tried, it names the first missing view when control leaves the
        // block.
        missingId:
        {
            id = R.id.primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed. A root of another type therefore
            // fails here with ClassCastException, not with the missing-view error.
            return new CardActionBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    iconImage, card, messageText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
