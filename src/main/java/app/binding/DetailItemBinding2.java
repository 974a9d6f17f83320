/*
 * Binds a FrameLayout-rooted detail item with two material buttons, an image button, a divider,
 * eight text views and two linear layouts. inflate creates the tree and passes its root to bind.
 * bind looks up fourteen children in field order, stops at the first absent id, and only then
 * builds the holder. The binding keeps references only; it sets no text or listeners, so callers
 * fill the views through the public fields after bind returns.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class DetailItemBinding2 implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a FrameLayout, so callers get the concrete root type
     * without casting.
     */
    private final FrameLayout rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final ImageButton moreButton;

    public final MaterialDivider divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView statusText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView noteText;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

    private DetailItemBinding2(FrameLayout rootView,
            MaterialButton firstButton, MaterialButton secondButton,
            ImageButton moreButton, MaterialDivider divider,
            TextView titleText, TextView subtitleText,
            TextView valueText, TextView detailText,
            TextView statusText, TextView dateText, TextView timeText,
            TextView noteText, LinearLayout topLayout,
            LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.moreButton = moreButton;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DetailItemBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps the return value the
        // inflated root. Inflating with true would return the parent instead, which bind could not
        // use as this item's root.
        View root = inflater.inflate(2131558800, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view. If rootView is not a ViewGroup, findChildViewById returns null for the
     * first id and bind throws, naming firstButton.
     */
    public static DetailItemBinding2 bind(View rootView) {
        // On a missing view, breaks out with its resource id in "id".
        int id;
        missingId: {
            // Assigning id before each lookup keeps the error message correct; swapping the two
            // lines would report the previous view's id.
            id = 2131362357;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131362368;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131362372;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = 2131362710;
            // MaterialDivider is a View, so findChildViewById resolves it like the widgets. A
            // plain View under this id would make the typed assignment throw ClassCastException.
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363234;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363262;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363287;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131363293;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131363294;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131363309;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131363349;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131363368;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131363465;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131363497;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups are non-null, so no field of the result is
            // null.
            return new DetailItemBinding2((FrameLayout) rootView, firstButton, secondButton,
                    moreButton, divider, titleText, subtitleText, valueText, detailText, statusText,
                    dateText, timeText, noteText, topLayout, bottomLayout);
        }
        // If timeText is absent, the break comes after ten successful lookups, with id already set
        // for timeText. The message names timeText, and noteText, topLayout and bottomLayout are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
