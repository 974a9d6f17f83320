/*
 * Binds an inflated view tree with a ConstraintLayout root, collecting seven children by ID, one
 * of them as a nested PlayerControlsBinding. Only bind is offered, so the layout must be inflated
 * elsewhere and passed in. bind checks the IDs in field order and builds the nested binding in the
 * middle of the sequence, before the list, footer and summary lookups. A missing view ends the
 * sequence with a NullPointerException that names its ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

public final class ListHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout headerContainer;

    public final ImageView coverImage;

    public final FrameLayout contentContainer;

    /**
     * Holds a binding built from the empty_state view, not the view itself.
     */
    public final PlayerControlsBinding emptyState;

    public final ListView listView;

    public final LinearLayout footerLayout;

    public final TextView summaryText;

    private ListHeaderBinding(ConstraintLayout rootView, FrameLayout headerContainer,
            ImageView coverImage, FrameLayout contentContainer, PlayerControlsBinding emptyState,
            ListView listView, LinearLayout footerLayout, TextView summaryText) {
        this.root = rootView;
        this.headerContainer = headerContainer;
        this.coverImage = coverImage;
        this.contentContainer = contentContainer;
        this.emptyState = emptyState;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.summaryText = summaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListHeaderBinding bind(View rootView) {
        int id;
        // id is set just before each lookup and left unchanged afterwards. When a lookup returns
        // null and breaks out, id still names the view that was missing.
        missingId:
        {
            id = R.id.header_container;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.empty_state;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            // If PlayerControlsBinding.bind throws, the remaining three lookups never run and the
            // missing-ID error below is never reached.
            PlayerControlsBinding binding_emptyState = PlayerControlsBinding.bind(emptyState);

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The root cast comes last, after all seven children have been found.
            return new ListHeaderBinding((ConstraintLayout) rootView, headerContainer, coverImage,
                    contentContainer, binding_emptyState, listView, footerLayout, summaryText);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
