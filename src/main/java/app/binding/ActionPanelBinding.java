/*
 * Gives typed access to the views of the action_panel layout. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by id, wraps the included sub-layout in a
 * SearchBarBinding, and returns a holder whose fields never change. A missing child makes bind
 * throw, so a caller gets either a fully filled binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton actionButton;

    /**
     * This is the same object as the root view: bind takes it by casting the root, not by an id
     * lookup, so it can never be reported missing.
     */
    public final LinearLayout contentLayout;

    public final SearchBarBinding includedPanel;

    private ActionPanelBinding(LinearLayout rootView, MaterialButton actionButton,
            LinearLayout contentLayout, SearchBarBinding includedPanel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.includedPanel = includedPanel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params, while false delays
        // attaching until the explicit addView below. For that reason, attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.action_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in `id` and breaks out to report it.
        int id;
        missingId: {
            // Lookups run in this order, so the first absent id is the one reported. If both
            // action_button and included_panel are missing, the message names action_button.
            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.included_panel;
            View includedPanel = ViewBindings.findChildViewById(rootView, id);
            if (includedPanel == null) {
                break missingId;
            }
            // The included view becomes the root passed to SearchBarBinding.bind, which resolves
            // that sub-layout's children itself.
            SearchBarBinding binding_includedPanel = SearchBarBinding.bind(includedPanel);

            return new ActionPanelBinding((LinearLayout) rootView, actionButton, contentLayout,
                    binding_includedPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
