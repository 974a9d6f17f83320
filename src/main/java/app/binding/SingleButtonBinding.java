/*
 * Gives typed access to the single_button layout. inflate creates the tree, and bind requires
 * exactly one descendant button before returning the holder; if that button is absent, it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton button;

    private SingleButtonBinding(ConstraintLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleButtonBinding bind(@NonNull View rootView) {
        // Only one view is required, so a direct null check replaces the labeled block and throws
        // as soon as continue_button is absent.
        int id = R.id.continue_button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the button is found, so a root of the wrong type fails with
        // ClassCastException.
        return new SingleButtonBinding((ConstraintLayout) rootView, button);
    }

}
