/*
 * Finds the card's button and text under a given root and holds them with that root; bind throws
 * when either is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.R;

/**
 * Binding for the transaction list's info card (main_card in content_list): its text and its close
 * button. It has no inflate method; the card comes with the list's layout.
 */
public final class ActionCardBinding2 implements ViewBinding {
    /**
     * The view that bind was given, returned by getRoot.
     */
    private final View rootView;

    public final Button actionButton;

    public final TextView titleText;

    private ActionCardBinding2(View rootView, Button actionButton, TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up card_action, then card_text. The labelled block breaks at the first one missing,
     * leaving id at that view's ID.
     */
    public static ActionCardBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.card_action;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.card_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ActionCardBinding2(rootView, actionButton, titleText);
        }
        // getResourceName turns that ID into its full resource name for the message. For example,
        // the message shows the card_text name when only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
