/*
 * Wraps an existing CardView root that must hold a MaterialButton. Only bind is offered, so the
 * caller supplies a view that is already inflated.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

public final class CardButtonBinding implements ViewBinding {
    private final CardView rootView;

    public final MaterialButton actionButton;

    public final CardView cardContainer;

    private CardButtonBinding(CardView rootView, MaterialButton actionButton,
            CardView cardContainer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardContainer = cardContainer;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // The button lookup comes before the root cast, so an absent button is reported even
            // if the root would also fail the CardView cast.
            id = 2131362377;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // cardContainer is the root itself under a public name, the same object getRoot
            // returns.
            CardView cardContainer = (CardView) rootView;
            return new CardButtonBinding((CardView) rootView, actionButton, cardContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
