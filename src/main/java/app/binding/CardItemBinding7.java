/*
 * Binds a LinearLayout row holding a single button. bind is the only way to get an instance, and
 * it has no inflate counterpart, so the row must already exist in a tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The account-type screen's row for a personal account (ToolbarItemsBinding's fourth row). */
public final class CardItemBinding7 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button personalButton;

    private CardItemBinding7(@NonNull LinearLayout rootView, @NonNull Button personalButton) {
        this.rootView = rootView;
        this.personalButton = personalButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding7 bind(@NonNull View rootView) {
        // There is no labelled block because only one view is needed. The single null check throws
        // with personal_button's resource name, and the root cast then requires a LinearLayout.
        Button personalButton = ViewBindings.findChildViewById(rootView, R.id.personal_button);
        if (personalButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.personal_button)));
        }
        return new CardItemBinding7((LinearLayout) rootView, personalButton);
    }
}
