/*
 * Binds the item_playback_bar layout, a LinearLayout root with two ImageViews and three TextViews.
 * inflate() creates the tree and attaches it if asked. bind() then resolves the five children by
 * id and fails fast, naming the missing id's resource, if any is absent. It passes the views to
 * the private constructor in a fixed order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/**
 * A stored-value account's auto top-up method row (layout item_playback_bar): the remove button,
 * the card's number and description, its default label and the drag handle.
 */
public final class ItemPlaybackBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView durationText;

    public final ImageView nextButton;

    private ItemPlaybackBarBinding(LinearLayout rootView, ImageView backButton, TextView titleText,
            TextView subtitleText, TextView durationText, ImageView nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPlaybackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_playback_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPlaybackBarBinding bind(@NonNull View rootView) {
        // The position of each id sets the views index used by the casts below. If one is
        // reordered without the other, a view goes to the wrong field or the cast throws
        // ClassCastException.
        int[] ids = {R.id.backButton, R.id.titleText, R.id.subtitleText, R.id.durationText, R.id.nextButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first missing id. For example, if titleText is absent, i is 1
            // and the exception names that id without checking the rest.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView is cast without a check, so calling bind() on a root that is not a LinearLayout
        // throws ClassCastException after all five lookups succeed.
        return new ItemPlaybackBarBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (ImageView) views[4]);
    }
}
