/*
 * Gives typed access to the single MaterialButton of the single_button layout, whose root must be
 * a ConstraintLayout. inflate builds the tree and attaches it only when asked. bind finds
 * continue_button or throws NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout that contains a single action button.
 */
public final class SingleButtonBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only button of the layout.
     */
    @NonNull
    public final MaterialButton submitButton;

    private SingleButtonBinding3(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent is only allowed with attachToParent false, because otherwise addView is called
     * on it.
     */
    @NonNull
    public static SingleButtonBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleButtonBinding3 bind(@NonNull View rootView) {
        // The field is named submitButton, but the id looked up is continue_button.
        int id = R.id.continue_button;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ConstraintLayout cast runs after the button is found, so a wrong root type surfaces
        // as ClassCastException rather than the missing-view message.
        return new SingleButtonBinding3((ConstraintLayout) rootView, submitButton);
    }
}
