/*
 * Wraps a layout whose root is itself a TextView, so the binding has no children to look up and
 * holds only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull private final TextView root;

    private SingleTextBinding2(@NonNull final TextView root) {
        this.root = root;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558770, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull final View rootView) {
        // The explicit check makes a null argument fail with a NullPointerException naming
        // rootView, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new SingleTextBinding2((TextView) rootView);
    }
}
