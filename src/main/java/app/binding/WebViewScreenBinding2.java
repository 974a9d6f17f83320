package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed holder for R.layout.web_view_screen with four required views. bind is the only path to an
 * instance, so every field is non-null.
 */
public final class WebViewScreenBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton button;

    public final Button secondaryButton;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    /**
     * @param rootView
     *   The root view of your inflated binding.
     * @param button
     *   The {@link android.view.View} with {@code id} {@code R.id.btn_ok}
     *   for {@link WebViewScreenBinding2#button}.
     * @param secondaryButton
     *   The {@link android.view.View} with {@code id} {@code R.id.btn_play}
     *   for {@link WebViewScreenBinding2#secondaryButton}.
     * @param toolbar
     *   The {@link android.view.View} with {@code id} {@code R.id.toolbar}
     *   for {@link WebViewScreenBinding2#toolbar}.
     * @param webView
     *   The {@link android.view.View} with {@code id} {@code R.id.webview}
     *   for {@link WebViewScreenBinding2#webView}.
     */
    private WebViewScreenBinding2(@NonNull final ConstraintLayout rootView,
        @NonNull final MaterialButton button, @NonNull final Button secondaryButton,
        @NonNull final MaterialToolbar toolbar, @NonNull final WebView webView) {
        this.rootView = rootView;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link WebViewScreenBinding2} from layout {@code R.layout.web_view_screen}.
     *
     * @param inflater
     *   The LayoutInflater used to inflate the binding layout.
     * @return
     *   A new inflated instance of {@link WebViewScreenBinding2}.
     */
    @NonNull
    public static WebViewScreenBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // No parent means the root's layout_* attributes get no LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link WebViewScreenBinding2} from layout {@code R.layout.web_view_screen}.
     *
     * @param inflater
     *   The LayoutInflater used to inflate the binding layout.
     * @param parent
     *   An optional parent view that will be used to generate the correct LayoutParams
     *   for the real views.
     * @param attachToParent
     *   Whether the inflated views should be attached to {@code parent}.
     * @return
     *   A new inflated instance of {@link WebViewScreenBinding2}.
     */
    @NonNull
    public static WebViewScreenBinding2 inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root rather than parent. When
        // attachToParent is true, parent must be non-null for addView.
        final View root = inflater.inflate(R.layout.web_view_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates an instance of {@link WebViewScreenBinding2} bound to the given {@code view}.
     *
     * @param view
     *   The view to bind from.
     * @return
     *   A ViewBinding object bound from {@code view}.
     * @throws NullPointerException
     *   Will be thrown if any of the views required by the binding cannot be found.
     */
    @NonNull
    public static WebViewScreenBinding2 bind(@NonNull final View view) {
        // Views to bind: button, secondaryButton, toolbar, webView
        int id;
        // Each ID is stored before its lookup, so breaking out leaves id on the first view that is
        // absent. Later views are then not looked up.
        missingId: {
            id = R.id.btn_ok;
            // This ID must resolve to a MaterialButton. A plain Button here fails the cast with
            // ClassCastException.
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.btn_play;
            // Typed as Button, so a MaterialButton or any other Button subclass with this ID is
            // accepted.
            Button secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new WebViewScreenBinding2((ConstraintLayout) view, button, secondaryButton, toolbar, webView);
        }
        // The message names the first missing ID in full, e.g. "package:id/webview".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
