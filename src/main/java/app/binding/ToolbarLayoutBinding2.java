/*
 * View-binding holder for a ConstraintLayout root that contains a MaterialToolbar, a button, two
 * texts and a LinearLayoutCompat menu area. inflate creates the tree detached, attaches it when
 * asked and then calls bind. bind looks up five children in a fixed order, throws naming the first
 * missing one, and uses the root itself for contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarLayoutBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayoutCompat menuLayout;

    /**
     * Not a separate child: bind sets it to the root, so it is the same view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarLayoutBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull LinearLayoutCompat menuLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.menuLayout = menuLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is what bind receives; a null parent is
        // allowed unless attachToParent is true, when addView needs it.
        View root = inflater.inflate(2131558690, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is looked up before the title, so when both are missing the message names
            // the button's id.
            id = 2131362456;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362414;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363369;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363432;
            LinearLayoutCompat menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            // The cast comes after four lookups and before the toolbar lookup, so a root of
            // another type throws ClassCastException only once those four are found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarLayoutBinding2((ConstraintLayout) rootView, primaryButton, titleText,
                    subtitleText, menuLayout, contentLayout, toolbar);
        }
        // id is the last one assigned before the break, so it names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
