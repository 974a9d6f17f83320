/*
 * View-binding holder for a FrameLayout root with five texts and an icon. inflate builds the
 * layout detached, adds it to the parent only when asked, and calls bind. bind looks up the six
 * views by id in a fixed order and, at the first missing one, throws a NullPointerException naming
 * that id's resource, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    private ItemDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
            @NonNull ImageView iconView, @NonNull TextView valueText,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while false keeps the inflater from attaching; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(2131558814, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always names the view whose absence ends the block.
        int id;
        missingId: {
            // Lookups run in field order, so if none of the views exist the error names the
            // primary text rather than any later one.
            id = 2131362745;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131363017;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131363018;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = 2131364121;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131364614;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131364615;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; a root of another type throws
            // ClassCastException even when every child was found.
            return new ItemDetailBinding((FrameLayout) rootView, primaryText, secondaryText,
                    tertiaryText, iconView, valueText, captionText);
        }
        // getResourceName turns the failed id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
