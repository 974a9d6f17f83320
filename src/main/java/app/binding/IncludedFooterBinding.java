package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

/**
 * Binding for a list's included empty-state footer; the list only shows or hides it as a whole.
 */
public final class IncludedFooterBinding implements ViewBinding {
    private final View rootView;

    private IncludedFooterBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedFooterBinding bind(View rootView) {
        return new IncludedFooterBinding(rootView);
    }
}
