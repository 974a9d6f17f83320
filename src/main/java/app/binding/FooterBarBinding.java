/*
 * Binds the footer_bar layout: a LinearLayout root holding a close image, a content LinearLayout
 * and a primary button kept as a plain View. inflate builds the tree, attaches it only when asked,
 * and calls bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one missing, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/**
 * The one-time top-up row of a stored-value account without auto top-up (layout footer_bar): its
 * text, the remove button of edit mode and the button that sets up auto top-up.
 */
public final class FooterBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView closeButton;

    public final LinearLayout contentLayout;

    /**
     * Typed as View, so any view class under primaryButton fits; callers needing button methods
     * must cast.
     */
    public final View primaryButton;

    private FooterBarBinding(LinearLayout rootView, ImageView closeButton, LinearLayout contentLayout,
            View primaryButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FooterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterBarBinding bind(@NonNull View rootView) {
        // This order fixes the array positions read in the last line of bind: 0 is closeButton, 1
        // is contentLayout and 2 is primaryButton.
        int[] ids = {R.id.closeButton, R.id.contentLayout, R.id.primaryButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full resource name, so the message points at the
                // exact view the layout lacks.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to LinearLayout and the first two views to their field types; a
        // different type in the layout throws ClassCastException here.
        return new FooterBarBinding((LinearLayout) rootView, (ImageView) views[0], (LinearLayout) views[1], views[2]);
    }
}
