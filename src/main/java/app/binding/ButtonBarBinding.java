/*
 * Wraps the button_bar layout so callers get typed references to its confirm button and action row
 * instead of looking them up by hand. Callers either inflate, which builds the view tree and then
 * binds it, or call bind on an existing tree. Both paths end in the same lookup-and-check
 * sequence, and the binding holds the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton confirmButton;

    public final LinearLayoutCompat actionRow;

    private ButtonBarBinding(LinearLayout rootView, MaterialButton confirmButton,
            LinearLayoutCompat actionRow) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.actionRow = actionRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which is
        // what bind must receive. Attaching is done by hand below, so passing attachToParent as
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break out of this block leaves id
        // naming the first view not found. The confirm button is looked up under
        // R.id.bar_confirm_button.
        missingId: {
            id = R.id.bar_confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.action_row;
            LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException instead of
            // the missing-view message.
            return new ButtonBarBinding((LinearLayout) rootView, confirmButton, actionRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
