/*
 * Binds an existing FrameLayout root that holds a Button, an ImageView and a TextView. bind checks
 * the three ids in order and stops at the first one absent, throwing a NullPointerException that
 * names it. Only when all three are found does it cast the root and build the binding.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardHeaderBinding2 implements ViewBinding {
    private final FrameLayout rootView;

    public final Button actionButton;

    public final ImageView iconImage;

    public final TextView titleText;

    private CardHeaderBinding2(FrameLayout rootView, Button actionButton,
            ImageView iconImage, TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CardHeaderBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = 2131362361;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363097;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363307;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root of the wrong type
            // passes all lookups and then fails here with ClassCastException.
            return new CardHeaderBinding2((FrameLayout) rootView, actionButton, iconImage,
                    titleText);
        }
        // If the actionButton lookup fails, id still holds that first value, so the message names
        // that view and no later one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
