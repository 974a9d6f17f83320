/*
 * Binds toolbar_button: a LinearLayout root with a MaterialToolbar, a FrameLayout and two Buttons.
 * Both inflate overloads end in bind. The one-argument form passes no parent and does not attach;
 * the three-argument form inflates unattached and adds the root to the parent only on request.
 * bind checks the four children in field order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/** A web page screen (toolbar_button): the toolbar, the frame the page's web view goes in, and the read button a screen reader uses. */
public final class ToolbarButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * MaterialToolbar, so a plain Toolbar with this id fails at the lookup with
     * ClassCastException.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * btnReadWebView and btnOpenBrowser share a type, so only the order of the constructor
     * arguments keeps them apart.
     */
    @NonNull
    public final Button btnReadWebView;

    @NonNull
    public final Button btnOpenBrowser;

    /**
     * Private, and reached only from bind after all four lookups succeed.
     */
    private ToolbarButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout contentLayout, @NonNull Button btnReadWebView, @NonNull Button btnOpenBrowser) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.btnReadWebView = btnReadWebView;
        this.btnOpenBrowser = btnOpenBrowser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes have nothing to build layout params
        // from, so they take effect only once the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the returned view is the root, not the parent.
        View root = inflater.inflate(R.layout.toolbar_button, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarButtonBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, which is what the exception below reports.
        int id;
        missingId: {
            id = R.id.toolbar;
            // The search covers only views beneath rootView; the root itself is not checked.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.btnReadWebView;
            Button btnReadWebView = ViewBindings.findChildViewById(rootView, id);
            if (btnReadWebView == null) {
                break missingId;
            }

            id = R.id.btnOpenBrowser;
            Button btnOpenBrowser = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenBrowser == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ToolbarButtonBinding((LinearLayout) rootView, toolbar, contentLayout, btnReadWebView, btnOpenBrowser);
        }
        // For example, if btnReadWebView is absent, toolbar and contentLayout were found and the
        // message names the R.id.btnReadWebView entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
