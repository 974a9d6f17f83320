/*
 * Binds toolbar_layout_error at inflation time only: inflate builds the tree, optionally adds it
 * to parent, and looks up the toolbar and the button with View.findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** The views of layout toolbar_layout_error (TransferOwnershipErrorFragment): its toolbar and its one button. */
public final class ToolbarLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final MaterialButton primaryButton;

    private ToolbarLayoutBinding(LinearLayout rootView, MaterialToolbar toolbar, MaterialButton primaryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null; inflating unattached makes root the
        // layout's own top view.
        View root = inflater.inflate(R.layout.toolbar_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The button's layout id is transfer_error_button, and the cast requires the layout's root
        // to be a LinearLayout.
        return new ToolbarLayoutBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.transfer_error_button));
    }
}
