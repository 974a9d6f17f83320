/*
 * Gives typed access to the card_image layout's photo card, image and caption under a
 * ConstraintLayout root. inflate turns the layout into views and passes the root to bind. bind
 * resolves the three children by ID and either returns a binding holding all of them or throws,
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialCardView photoCard;

    public final ImageView photoImage;

    public final TextView captionLabel;

    private CardImageBinding2(ConstraintLayout rootView, MaterialCardView photoCard,
            ImageView photoImage, TextView captionLabel) {
        this.rootView = rootView;
        this.photoCard = photoCard;
        this.photoImage = photoImage;
        this.captionLabel = captionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Attaching happens through addView, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardImageBinding2 bind(@NonNull View rootView) {
        int id;
        // Order matters for the error report: id is updated before each lookup, so if both the
        // image and the caption are absent, the exception names photo_image.
        missingId: {
            id = R.id.photo_card;
            MaterialCardView photoCard = ViewBindings.findChildViewById(rootView, id);
            if (photoCard == null) {
                break missingId;
            }

            id = R.id.photo_image;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.caption_label;
            TextView captionLabel = ViewBindings.findChildViewById(rootView, id);
            if (captionLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all three lookups have succeeded.
            return new CardImageBinding2((ConstraintLayout) rootView, photoCard, photoImage,
                    captionLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
