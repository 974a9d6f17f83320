/*
 * Binds a ConstraintLayout-rooted layout that contains a button, a divider view, a frame
 * container, a toolbar and an included layout. inflate builds the tree and calls bind. bind finds
 * each child in turn and wraps the included layout's root view in a nested HeaderRowBinding, so
 * that layout's children are reached through includedCard. If any looked-up view is absent, bind
 * throws a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarFrameBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Typed as plain View, so any view class found under that id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A nested binding rather than a view; its root is the view found under the include's id in
     * bind.
     */
    @NonNull
    public final HeaderRowBinding includedCard;

    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarFrameBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull View divider, @NonNull HeaderRowBinding includedCard,
            @NonNull FrameLayout frameContainer, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.includedCard = includedCard;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarFrameBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the inflated root and not the parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(2131558635, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarFrameBinding2 bind(@NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = 2131362413;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362416;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363578;
            // Found as a plain View because only its presence is checked here; the include's own
            // children are resolved by the nested bind on the next line.
            View includedCard = ViewBindings.findChildViewById(rootView, id);
            if (includedCard == null) {
                break missingId;
            }
            // Runs before frameContainer and toolbar are checked, so anything the nested bind
            // throws surfaces ahead of a missing frame or toolbar.
            HeaderRowBinding binding_includedCard = HeaderRowBinding.bind(includedCard);

            id = 2131363654;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarFrameBinding2((ConstraintLayout) rootView, button, divider,
                    binding_includedCard, frameContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
