/*
 * Wraps an inflated card_item3 view tree and exposes nine of its descendant views as final fields
 * next to the root. inflate builds the tree with LayoutInflater and passes its root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every one is found.
 * The first missing id stops the lookup and becomes a NullPointerException that names that
 * resource. The fields hold the same view objects that live in the hierarchy, so changes made
 * through them show on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;

import app.R;

/**
 * Holds the views of the card_item3 layout, whose root must be a LinearLayout. All nine children
 * are required.
 */
public final class CardItemBinding3 implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the passed root to this type; a root of another
     * class fails with ClassCastException after all nine child lookups succeed.
     */
    private final LinearLayout rootView;

    @NonNull
    public final MaterialDivider separatorView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final ConstraintLayout cardLayoutOne;

    @NonNull
    public final ConstraintLayout cardLayoutTwo;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView captionView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CardItemBinding3(@NonNull LinearLayout rootView,
            @NonNull MaterialDivider separatorView, @NonNull MaterialCheckBox checkBox,
            @NonNull ConstraintLayout cardLayoutOne, @NonNull ConstraintLayout cardLayoutTwo,
            @NonNull MaterialCardView cardView, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull TextView captionView) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.checkBox = checkBox;
        this.cardLayoutOne = cardLayoutOne;
        this.cardLayoutTwo = cardLayoutTwo;
        this.cardView = cardView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own root instead of parent, while
        // parent still supplies layout parameters; attaching by hand afterwards keeps bind
        // receiving the card root.
        View root = inflater.inflate(R.layout.card_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that was
        // not found, and that is what the error message reports.
        int id;
        // Each break jumps past the return to the throw below, so lookups stop at the first absent
        // view, and the order of the steps decides which id is reported when several are missing.
        missingId: {
            id = R.id.separator_view;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id.
            MaterialDivider separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.check_box;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.card_layout_one;
            ConstraintLayout cardLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (cardLayoutOne == null) {
                break missingId;
            }

            id = R.id.card_layout_two;
            ConstraintLayout cardLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardLayoutTwo == null) {
                break missingId;
            }

            id = R.id.material_card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.card_icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.card_icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.card_icon_three;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.caption_view;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            return new CardItemBinding3((LinearLayout) rootView, separatorView, checkBox, cardLayoutOne,
                    cardLayoutTwo, cardView, iconOne, iconTwo, iconThree, captionView);
        }
        // getResourceName gives the full package:type/entry form, so a missing check box yields a
        // message ending in id/check_box.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
