/*
 * Binds web_page2: a LinearLayout root and nine children, namely a CheckBox, a TextView, four
 * Buttons, a WebView, a MaterialToolbar and a MaterialButton. inflate creates the root unattached,
 * adds it to the parent only on request, and then calls bind. bind looks up the children one at a
 * time in field order. It either builds the binding from all nine or throws naming the first id
 * that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/**
 * Binds the stored-value account's terms page (DSVATermsFragment): the terms in a web view, the agree
 * box with its sentence and policy links, the read-aloud and quit buttons, and the agree button.
 */
public final class WebPageBinding2 implements ViewBinding {

    /**
     * Set from the cast root passed to bind, and returned by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * These fields carry no nullness annotations, but bind rejects a null for each one, so every
     * field is set once an instance exists.
     */
    public final CheckBox checkBox;
    public final TextView txtIAgree;
    /**
     * The four Button fields share a type, so the constructor tells them apart only by position;
     * bind must pass them in the same order they are declared.
     */
    public final Button btnLinkPrivacy;
    public final Button btnLinkPics;
    public final Button btnReadWebView;
    public final Button btnQuit;
    /**
     * Typed WebView, so a layout using a WebView subclass with this id also satisfies the lookup.
     */
    public final WebView webview;
    public final MaterialToolbar toolbar;
    public final MaterialButton primaryButton;

    /**
     * Private, so bind is the only way an instance is made.
     */
    private WebPageBinding2(LinearLayout rootView, CheckBox checkBox, TextView txtIAgree, Button btnLinkPrivacy, Button btnLinkPics, Button btnReadWebView, Button btnQuit, WebView webview, MaterialToolbar toolbar, MaterialButton primaryButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.txtIAgree = txtIAgree;
        this.btnLinkPrivacy = btnLinkPrivacy;
        this.btnLinkPics = btnLinkPics;
        this.btnReadWebView = btnReadWebView;
        this.btnQuit = btnQuit;
        this.webview = webview;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        // Not annotated, but always non-null, since bind casts and stores the root it was given.
        return rootView;
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only lends layout params and the root itself comes
        // back.
        View root = inflater.inflate(R.layout.web_page2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the first view the layout lacks. */
    @NonNull
    public static WebPageBinding2 bind(@NonNull View rootView) {
        // id tracks the last id tried, so the exception below can name the missing view.
        int id;
        missingId: {
            id = R.id.checkBox;
            // The search runs beneath rootView only. A child of the wrong class throws
            // ClassCastException here, not the missing-id exception.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.txtIAgree;
            TextView txtIAgree = ViewBindings.findChildViewById(rootView, id);
            if (txtIAgree == null) {
                break missingId;
            }
            id = R.id.btnLinkPrivacy;
            Button btnLinkPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnLinkPrivacy == null) {
                break missingId;
            }
            id = R.id.btnLinkPics;
            Button btnLinkPics = ViewBindings.findChildViewById(rootView, id);
            if (btnLinkPics == null) {
                break missingId;
            }
            id = R.id.btnReadWebView;
            Button btnReadWebView = ViewBindings.findChildViewById(rootView, id);
            if (btnReadWebView == null) {
                break missingId;
            }
            id = R.id.btnQuit;
            Button btnQuit = ViewBindings.findChildViewById(rootView, id);
            if (btnQuit == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new WebPageBinding2((LinearLayout) rootView, checkBox, txtIAgree, btnLinkPrivacy, btnLinkPics, btnReadWebView, btnQuit, webview, toolbar, primaryButton);
        }
        // For example, if btnQuit is absent, the first five lookups succeeded and the message
        // names the R.id.btnQuit entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
