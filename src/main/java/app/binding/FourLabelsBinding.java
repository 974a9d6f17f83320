/*
 * Gives typed access to four TextViews inside the four_labels layout, whose root must be a
 * ConstraintLayout. inflate creates the tree, attaches it only when asked, and passes the root to
 * bind. bind looks up label_m, label_d, label_n and label_o in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout with four labels.
 *
 * <p>It only exposes the four labels.</p>
 */
public final class FourLabelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First label.
     */
    @NonNull
    public final TextView labelOne;

    /**
     * Second label.
     */
    @NonNull
    public final TextView labelTwo;

    /**
     * Third label.
     */
    @NonNull
    public final TextView labelThree;

    /**
     * Fourth label.
     */
    @NonNull
    public final TextView labelFour;

    /**
     * Only bind calls this, and only once all four lookups have succeeded.
     */
    private FourLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent only lends layout parameters. If attachToParent is
     * true and parent is null, addView throws NullPointerException.
     */
    @NonNull
    public static FourLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.four_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fields follow lookup order, not id letters: labelOne is label_m, labelTwo is label_d,
     * labelThree is label_n and labelFour is label_o.
     */
    @NonNull
    public static FourLabelsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.label_m;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_d;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_n;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_o;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after all four labels were found.
            return new FourLabelsBinding((ConstraintLayout) rootView, labelOne, labelTwo,
                    labelThree, labelFour);
        }
        // getResourceName gives the full package:type/entry name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
