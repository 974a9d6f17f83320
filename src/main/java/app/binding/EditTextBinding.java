/*
 * Binds the dialog_edit_text layout: inflate builds the view tree and bind finds its one required
 * child, an EditText, returning a holder whose root and container are the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevo.ffts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout container;

    private EditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.editText = editText;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand below, so when attachToParent is
        // true the parent must be non-null.
        View view = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View view) {
        int id = R.id.edittext;
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            // The root itself must be a LinearLayout or the cast throws ClassCastException;
            // rootView and container end up referring to this one view.
            @NonNull LinearLayout container = (LinearLayout) view;
            return new EditTextBinding((LinearLayout) view, editText, container);
        }
        // Reached only when the EditText lookup returns null; the thrown message names that id's
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
