/*
 * Binds an editor screen whose LinearLayout root holds a MaterialButton, a Button, an ImageView, a
 * ConstraintLayout, a RecyclerView, a MaterialToolbar and a TextInputEditText. inflate creates the
 * tree and passes it to bind. bind finds the seven children by id one after another and stops at
 * the first one that is absent. On success it builds a holder whose public final fields let
 * callers reach each view without repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditorScreenBinding implements ViewBinding {
    /**
     * The root is kept private and is exposed only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputEditText textInput;

    /**
     * The constructor is private, so every instance passes through bind and has all seven fields
     * set.
     */
    private EditorScreenBinding(@NonNull LinearLayout root,
            @NonNull MaterialButton materialButton, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
            @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
            @NonNull TextInputEditText textInput) {
        this.root = root;
        this.materialButton = materialButton;
        this.button = button;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textInput = textInput;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The view is attached just when
        // attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(2131558688, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorScreenBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block jumps to the error path with id still holding the id
        // of the lookup that failed.
        missingId: {
            id = 2131362322;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = 2131362356;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The ImageView is required like the other children. If it is absent, the
            // ConstraintLayout, RecyclerView, toolbar and text input are never searched.
            id = 2131363206;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363692;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131363694;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364578;
            // The field is declared as TextInputEditText, so the view found under this id is
            // expected to be one; a view of another type would fail the implicit cast in
            // findChildViewById.
            TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. Otherwise ClassCastException is
            // thrown even though every child was found.
            return new EditorScreenBinding((LinearLayout) rootView, materialButton, button,
                    imageView, constraintLayout, recyclerView, toolbar, textInput);
        }
        // The numeric id is converted to its resource name so the exception message identifies
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
